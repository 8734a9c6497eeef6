// Stand-in for Android-PickerView: a DatePickerDialog (then a TimePickerDialog if hours or minutes are asked for); keeps the last pick.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder mOptions;
    private final Calendar mDate = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(mOptions.context, (picker, y, m, d) -> {
            mDate.set(y, m, d);
            // Only hours or minutes lead on to the time dialog, seconds are never asked, and the
            // date dialog shows whatever type[0..2] hold, unlike Android-PickerView, whose wheels
            // follow each type flag.
            if (mOptions.type[3] || mOptions.type[4]) {
                pickTime();
            } else {
                mOptions.listener.onTimeSelect(mDate.getTime(), picker);
            }
        }, mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH));
        buttons(dialog, dialog);
    }

    private void pickTime() {
        TimePickerDialog dialog = new TimePickerDialog(mOptions.context, (picker, h, min) -> {
            mDate.set(Calendar.HOUR_OF_DAY, h);
            mDate.set(Calendar.MINUTE, min);
            mOptions.listener.onTimeSelect(mDate.getTime(), picker);
        }, mDate.get(Calendar.HOUR_OF_DAY), mDate.get(Calendar.MINUTE), true);
        buttons(dialog, dialog);
    }

    // The dialogs handle their own buttons; only the texts and colours come from the options.
    private void buttons(AlertDialog dialog, DialogInterface.OnClickListener handler) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, mOptions.submitText, handler);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mOptions.cancelText, handler);
        dialog.show();
        if (mOptions.submitColor != 0) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mOptions.submitColor);
        if (mOptions.cancelColor != 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mOptions.cancelColor);
    }
}
