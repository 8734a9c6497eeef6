/*
 * Six-digit numeric password entry made of two layers stacked in a FrameLayout: a row of six equal
 * bordered TextView boxes, and a transparent EditText above them that takes the focus and
 * keystrokes. After every edit a TextWatcher redraws the boxes, putting a dot in box i when the
 * text is longer than i, then hands the whole text to the registered listener. Editor actions from
 * the EditText are forwarded to the same listener.
 */
package com.lorvevan.m.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvevan.m.utils.SystemUtil;

/**
 * 6位支付密码输入：透明的输入框et叠在6个格子上，格子里显示圆点
 */
public class IdentifyingCodeView extends FrameLayout {
    private static final int COUNT = 6;
    /**
     * Public, so callers can reach the input directly; getTextContent and clearAllText are the
     * wrapped way to read and reset it.
     */
    public EditText et;
    private final TextView[] mBoxes = new TextView[COUNT];
    private OnEditorActionListener mListener;

    public IdentifyingCodeView(Context context) {
        this(context, null);
    }

    public IdentifyingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout ll = new LinearLayout(context);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable bg = new GradientDrawable();
            bg.setStroke(SystemUtil.dp2px(1), Color.parseColor("#CCCCCC"));
            box.setBackground(bg);
            // Width 0 with weight 1 splits the row into six equal boxes. The 45dp height matches
            // the EditText added later, so the two layers overlap exactly.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, SystemUtil.dp2px(45), 1);
            lp.leftMargin = lp.rightMargin = SystemUtil.dp2px(3);
            ll.addView(box, lp);
            mBoxes[i] = box;
        }
        addView(ll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        et = new EditText(context);
        // No background, transparent text and no cursor leave only the boxes visible, while the
        // EditText still receives focus and input.
        et.setBackground(null);
        et.setTextColor(Color.TRANSPARENT);
        et.setCursorVisible(false);
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at COUNT characters, so a seventh digit cannot be entered.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        addView(et, new LayoutParams(LayoutParams.MATCH_PARENT, SystemUtil.dp2px(45)));
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // Boxes show a dot, not the digit. For example, with text "123" boxes 0 to 2
                    // get the dot and boxes 3 to 5 are cleared.
                    mBoxes[i].setText(i < s.length() ? "●" : "");
                }
                // The listener is optional; with none set the boxes still update.
                if (mListener != null) mListener.onTextChanged(s.toString());
            }
        });
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns false when no listener is set, so the action is left unconsumed and the
                // EditText's default handling applies.
                return mListener != null && mListener.onEditorAction(v, actionId, event);
            }
        });
    }

    public void setOnEditorActionListener(OnEditorActionListener listener) {
        mListener = listener;
    }

    public String getTextContent() {
        return et.getText().toString();
    }

    public void clearAllText() {
        // Setting empty text fires afterTextChanged, which clears all six boxes and notifies the
        // listener with an empty string.
        et.setText("");
    }

    /**
     * One callback interface serves both editor actions and every text change.
     */
    public interface OnEditorActionListener {
        boolean onEditorAction(TextView v, int actionId, KeyEvent event);

        void onTextChanged(String content);
    }
}
