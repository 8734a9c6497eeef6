/*
 * Builds and shows the app's modal UI: centered AlertDialogs inflated from layouts, and
 * bottom-anchored PopupWindow or EasyPopup sheets. Each dialog method follows the same order:
 * inflate the layout, create the dialog, wire button listeners that dismiss first and then forward
 * to the caller's callback, call show(), and only then restyle the window to a background drawable
 * at 80% of screen width. showDialog is the shared core behind the four convenience wrappers. The
 * payment sheet hands the chosen method to PayUtil, the share sheet hands off to WxUtil, and
 * agreement links open NormalWebActivity through goH5. Every call builds fresh views and shares no
 * state with other calls.
 */
package com.lorvevan.m.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.NormalWebActivity;
import com.lorvevan.m.adapter.CenterStringAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.widget.ColorDividerItemDecoration;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;

public class DialogUtil {
    AlertDialog alertDialog;
    Context context;

    /**
     * Shows a confirm/cancel dialog from dialog_normal. Null or empty button texts keep the
     * layout's own labels. The literal cancelText "gone" hides the cancel button and its divider,
     * giving a one-button dialog. Both buttons dismiss before running their listener, so a
     * listener may safely open another dialog. Null listeners make a button a plain close.
     */
    public static void showDialog(final Context context, String message, String OkText, final View.OnClickListener OkClick, String cancelText, final View.OnClickListener CancelClick, boolean isCancelable) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_normal, null);
        builder.setView(view);
        final AlertDialog aDialog = builder.create();

        TextView msg = view.findViewById(R.id.tv_msg);
        final TextView ok = view.findViewById(R.id.tv_ok);
        final TextView cancel = view.findViewById(R.id.tv_cancel);
        View line = view.findViewById(R.id.line);
        msg.setText(message);
        // TextUtils.isEmpty is true for both null and "", so either value falls back to the label
        // defined in the layout.
        if (!TextUtils.isEmpty(OkText)) {
            ok.setText(OkText);
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                if (OkClick != null)
                    OkClick.onClick(v);
            }
        });
        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                if (CancelClick != null)
                    CancelClick.onClick(v);
            }
        });
        // "gone" is also set as the cancel button's text just above, but the view is hidden here,
        // so that text is never seen.
        if ("gone".equals(cancelText)) {
            cancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        // When false, the back key and taps outside cannot close the dialog, so the user must
        // press one of the buttons.
        aDialog.setCancelable(isCancelable);
        aDialog.show();
        // Window styling comes after show(), once the dialog's window is set up. The width is
        // multiplied before dividing: a 1080 px screen gives 1080*8/10 = 864 px. Writing 8/10
        // first in int math would give 0.
        Window window = aDialog.getWindow();
        window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_confrimorder));
        window.setLayout((ScreenUtils.getScreenWidth() * 8) / 10, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Opens NormalWebActivity with the page title under "web_name" and the address under "url".
     * The agreement links in showDialogForOtherText use it.
     */
    private static void goH5(Context context, String title, String url) {
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.putExtra("web_name", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Variant of showDialog for the agreement prompt. The message shown is a fixed text with two
     * tappable ranges that open the user agreement and privacy policy pages under
     * BaseUrl.getH5Host(). Unlike showDialog, the cancel button does not dismiss: it only runs
     * CancelClick, so closing or leaving is up to the caller. The ok button dismisses, then
     * forwards.
     */
    public static void showDialogForOtherText(final Context context, SpannableString msg, String OkText, final View.OnClickListener OkClick, String cancelText, final View.OnClickListener CancelClick, boolean isCancelable) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Set on the builder before create(), so the dialog starts non-cancelable: the back key
        // and outside taps do nothing.
        builder.setCancelable(false);
        View view = View.inflate(context, R.layout.dialog_normal, null);
        builder.setView(view);
        final AlertDialog aDialog = builder.create();

        TextView msgTv = view.findViewById(R.id.tv_msg);
        // Adds 1.01 px of extra spacing on top of a 1.2x line-height multiplier, because the
        // message wraps over three lines.
        msgTv.setLineSpacing(1.01f, 1.2f);
        final TextView ok = view.findViewById(R.id.tv_ok);
        final TextView cancel = view.findViewById(R.id.tv_cancel);
        View line = view.findViewById(R.id.line);

        // Opens the user-agreement web page. The second span below does the same for the
        // privacy-policy page.
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goH5(context, "用户协议", BaseUrl.getH5Host() + "/#/userAgreements");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3CDCA9"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        ClickableSpan clickableSpan4 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goH5(context, "隐私政策", BaseUrl.getH5Host() + "/#/privacyPolicy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3CDCA9"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        //setSpan
        SpannableString span = new SpannableString("请仔细阅读星河示例购物中心\n用户协议 和 隐私政策\n同意后才能正常使用（阅读需要联网）");
        // The offsets are hard-coded char indices into the literal above. Counting from 0, the
        // first line plus its '\n' fills 0–13, so 14–18 covers the four characters of the first
        // link, and 21–25 covers the second link after the " 和 " separator. Any change to the text
        // must recount both ranges.
        span.setSpan(clickableSpan3, 14, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(clickableSpan4, 21, 25, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        msgTv.setText(span);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod. Without it
        // the links render but do nothing.
        msgTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Makes the press highlight transparent, so a tapped link does not flash a background
        // block.
        msgTv.setHighlightColor(context.getResources().getColor(android.R.color.transparent));


        if (!TextUtils.isEmpty(OkText)) {
            ok.setText(OkText);
        }
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                if (OkClick != null)
                    OkClick.onClick(v);
            }
        });
        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss here: the dialog stays up until the ok button is pressed or the
                // callback closes it.
                if (CancelClick != null)
                    CancelClick.onClick(v);
            }
        });
        if ("gone".equals(cancelText)) {
            cancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        aDialog.show();
        Window window = aDialog.getWindow();
        window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_confrimorder));
        window.setLayout((ScreenUtils.getScreenWidth() * 8) / 10, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * One-button, non-cancelable dialog. Passing "gone" as cancelText triggers the hiding branch
     * in showDialog.
     */
    public static void showSingleButtonDialog(Context context, String msg, String btnText, final View.OnClickListener click) {
        showDialog(context, msg, btnText, click, "gone", null, false);
    }

    /**
     * Two-button, non-cancelable dialog that keeps the layout's default button labels, because ""
     * counts as empty.
     */
    public static void showNormalDoubleButtonDialog(Context context, String msg, final View.OnClickListener okClick, final View.OnClickListener cancelClick) {
        showDialog(context, msg, "", okClick, "", cancelClick, false);
    }

    /**
     * Two-button dialog with no callbacks; either button just closes it.
     */
    public static void showNoFunctionDoubleNormalDialog(Context context, String msg) {
        showDialog(context, msg, "", null, "", null, false);
    }

    /**
     * One-button dialog with no callback; the button only closes it.
     */
    public static void showNoFunctionSingleNormalDialog(Context context, String msg) {
        showDialog(context, msg, "", null, "gone", null, false);
    }

    /**
     * Shows two item counts from dialog_youdian_warm with ok/cancel buttons. counts must hold at
     * least two entries: counts[0] fills tv_can_num and counts[1] fills tv_no_num. A null or
     * shorter array throws before the dialog is shown.
     */
    public static void showYouWarmDialog(final Context context, String OkText, final View.OnClickListener OkClick, String cancelText, final View.OnClickListener CancelClick, int[] counts) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_youdian_warm, null);
        builder.setView(view);
        final AlertDialog aDialog = builder.create();

        TextView canNoTV = view.findViewById(R.id.tv_can_num);
        TextView noTv = view.findViewById(R.id.tv_no_num);
        final TextView cancel = view.findViewById(R.id.tv_cancel);
        final TextView ok = view.findViewById(R.id.tv_ok);

        // Each count gets the suffix "件"; for example, counts {3, 1} shows "3件" and "1件".
        canNoTV.setText(counts[0] + "件");
        noTv.setText(counts[1] + "件");
        if (!TextUtils.isEmpty(OkText)) {
            ok.setText(OkText);
        }

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                if (OkClick != null)
                    OkClick.onClick(v);
            }
        });
        if (!TextUtils.isEmpty(cancelText)) {
            cancel.setText(cancelText);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                if (CancelClick != null)
                    CancelClick.onClick(v);
            }
        });
        builder.setCancelable(true);
        aDialog.show();
        Window window = aDialog.getWindow();
        window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_confrimorder));
        window.setLayout((ScreenUtils.getScreenWidth() * 8) / 10, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shows the dialog_jdgoods_warm notice. Only the ok button forwards to the caller, after
     * dismissing.
     */
    public static void showJDGoodsWarm(final Context context, final View.OnClickListener ok) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_jdgoods_warm, null);
        builder.setView(view);
        final AlertDialog aDialog = builder.create();

        final TextView cancel = view.findViewById(R.id.tv_cancel);
        final TextView ok1 = view.findViewById(R.id.tv_ok);

        ok1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                if (ok != null)
                    ok.onClick(v);
            }
        });
        // Cancel has no callback; it only closes the dialog.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });
        builder.setCancelable(true);
        aDialog.show();
        Window window = aDialog.getWindow();
        window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_confrimorder));
        window.setLayout((ScreenUtils.getScreenWidth() * 8) / 10, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Shows a full-screen payment sheet at the bottom of the activity and returns the PopupWindow
     * so the caller can dismiss it later. The activity window is dimmed to 0.7 alpha while the
     * sheet is up and restored to 1 on dismiss. Payment starts only when the activity is a
     * BaseActivity.
     */
    public static PopupWindow showPayDialog(Activity activity, String orderId, String money, View.OnClickListener ok) {
        View view = View.inflate(activity, R.layout.pop_pay, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // MATCH_PARENT on both axes lets the sheet cover the whole screen. A non-focusable,
        // non-outside-touchable window keeps outside taps from closing it.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // Swallows the back key while the view has focus, so the sheet cannot be closed that way.
        // Every other key passes through.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }

            }
        });

        final LinearLayout wxLl = (LinearLayout) view.findViewById(R.id.ll_wx);
        final LinearLayout aliLl = (LinearLayout) view.findViewById(R.id.ll_ali);
        CheckBox wxCB = (CheckBox) view.findViewById(R.id.cb_wx);
        CheckBox aliCB = (CheckBox) view.findViewById(R.id.cb_ali);
        Button btn = (Button) view.findViewById(R.id.btn);

        TextView moneyTv = view.findViewById(R.id.tv_money);
        // Shows an empty string for a null or empty amount rather than leaving the layout's
        // placeholder text.
        moneyTv.setText(TextUtils.isEmpty(money) ? "" : money);

        ImageView close = (ImageView) view.findViewById(R.id.img_close);
        final LinearLayout contentLL = (LinearLayout) view.findViewById(R.id.ll);

        // If the caller passed an ok listener, the close icon only calls it, with a null View, and
        // leaves dismissing to that listener. The popup dismisses itself only when no listener is
        // given.
        close.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                if (ok != null) {
                    ok.onClick(null);
                } else {
                    popupWindow.dismiss();
                }
            }
        });

        //点击内容阻止默认关闭事件
        contentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // aliCB being checked selects aliPay. In every other case, including neither box checked,
        // wechatPay is used with the same orderId.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof BaseActivity) {
                    if (aliCB.isChecked())
                        new PayUtil<>(((BaseActivity) activity)).aliPay(orderId);
                    else
                        new PayUtil<>(((BaseActivity) activity)).wechatPay(orderId);
                }
            }
        });
        // The two row listeners keep the checkboxes mutually exclusive by setting one and clearing
        // the other.
        wxLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxCB.setChecked(true);
                aliCB.setChecked(false);
            }
        });
        aliLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aliCB.setChecked(true);
                wxCB.setChecked(false);
            }
        });

        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Dims the activity while the sheet is up. The dismiss listener below restores full
        // opacity, so every dismissal path undoes the dim.
        bgAlpha(0.7f, activity);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f, activity);
            }
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The returned window is the caller's handle for closing the sheet, for example from the
        // ok listener the close icon calls.
        return popupWindow;
    }

    //底部列表弹框
    public static void showBottomListPop(Activity activity, List<String> list, BaseAdapter.OnItemClickListener<String> itemClick) {
        // Shows a full-width bottom list of strings with a dimmed background. Tapping an item
        // dismisses the popup and then reports the item and its position to itemClick, which may
        // be null.
        View popView = LayoutInflater.from(activity).inflate(R.layout.pop_list, null);
        EasyPopup easyPopup = EasyPopup.create(activity)
                .setContentView(popView)
                .setBackgroundDimEnable(true)
                .setDimValue(0.7f)
                .setWidth(ScreenUtils.getScreenWidth());
        // The popup is shown before the RecyclerView gets its adapter. The views are already
        // inflated, so wiring them afterwards still fills the visible list.
        easyPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        RecyclerView listRV = popView.findViewById(R.id.rv);
        TextView cancelTV = popView.findViewById(R.id.tv_cancel);

        CenterStringAdapter adapter = new CenterStringAdapter(activity, list);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // Dismisses before forwarding, so the caller's handler runs with the list already gone.
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int pos) {
                easyPopup.dismiss();
                if (itemClick != null) {
                    itemClick.onItemClick(item, pos);
                }
            }
        });
        listRV.setLayoutManager(manager);
        listRV.setAdapter(adapter);
        listRV.addItemDecoration(new ColorDividerItemDecoration(Color.parseColor("#cccccc"), SystemUtil.dp2px(0.5f)));
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check avoids dismissing an already-closed popup when cancel is
                // tapped twice.
                if (easyPopup.isShowing())
                    easyPopup.dismiss();
            }
        });
    }

    /**
     * Sets the activity window's alpha, for example 0.7f to fade it behind a popup or 1f to
     * restore it. FLAG_DIM_BEHIND is added each time and never cleared here. setAttributes must be
     * called again, because changes to the fetched LayoutParams only take effect once they are
     * written back.
     */
    public static void bgAlpha(float f, Activity activity) {
        WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
        localLayoutParams.alpha = f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(localLayoutParams);
    }

    /**
     * Shows a share sheet at the bottom of the screen: full width, 220 dp tall, dimmed to 0.6,
     * with the popupwindow_anim_style animation. Each of the two share rows dismisses the sheet,
     * then calls WxUtil.share with the same link, image, title and description.
     */
    public static void showShare(Activity activity, String targetUrl, String imgUrl, String title, String des) {


        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_share, null);
        LinearLayout wx1 = contentView.findViewById(R.id.ll_wx1);
        LinearLayout wx2 = contentView.findViewById(R.id.ll_wx2);
        LinearLayout dis = contentView.findViewById(R.id.ll_dis);

        // Width, height, dim and animation are all set before showAtLocation at the end of this
        // method.
        EasyPopup easyPopup = EasyPopup.create().setContentView(contentView).setWidth(ScreenUtils.getScreenWidth()).setHeight(SystemUtil.dp2px(220f)).setDimValue(0.6f).setBackgroundDimEnable(true).setAnimationStyle(R.style.popupwindow_anim_style);
        // The two rows differ only in the final boolean passed to WxUtil.share: true for ll_wx2,
        // false for ll_wx1.
        wx2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
                WxUtil.share(activity, targetUrl, imgUrl, title, des, true);
            }
        });
        wx1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyPopup.dismiss();
                WxUtil.share(activity, targetUrl, imgUrl, title, des, false);
            }
        });
        dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (easyPopup != null && easyPopup.isShowing())
                    easyPopup.dismiss();
            }
        });
        easyPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Shows the dialog_img_code dialog with a fixed image decoded from an embedded base64 string,
     * and returns the dialog so the caller can close it. Both buttons only dismiss.
     */
    public static AlertDialog showImageCodeDialog(Context context, String code) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_img_code, null);
        builder.setView(view);
        final AlertDialog aDialog = builder.create();

        TextView okTV = view.findViewById(R.id.tv_ok);
        TextView cancelTV = view.findViewById(R.id.tv_cancel);
        ImageView imageView = view.findViewById(R.id.img_code);
        EditText codeET = view.findViewById(R.id.et_code);
        // ImgUtil.base64ToImage turns the inline base64 text into the Bitmap shown in img_code.
        imageView.setImageBitmap(ImgUtil.base64ToImage("/9j/4AAQSkZJRgABAgAAAQABAAD/2wBDAAgGBgcGBQgHBwcJCQgKDBQNDAsLDBkSEw8UHRofHh0aHBwgJC4nICIsIxwcKDcpLDAxNDQ0Hyc5PTgyPC4zNDL/2wBDAQkJCQwLDBgNDRgyIRwhMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjIyMjL/wAARCAA8AKADASIAAhEBAxEB/8QAHwAAAQUBAQEBAQEAAAAAAAAAAAECAwQFBgcICQoL/8QAtRAAAgEDAwIEAwUFBAQAAAF9AQIDAAQRBRIhMUEGE1FhByJxFDKBkaEII0KxwRVS0fAkM2JyggkKFhcYGRolJicoKSo0NTY3ODk6Q0RFRkdISUpTVFVWV1hZWmNkZWZnaGlqc3R1dnd4eXqDhIWGh4iJipKTlJWWl5iZmqKjpKWmp6ipqrKztLW2t7i5usLDxMXGx8jJytLT1NXW19jZ2uHi4+Tl5ufo6erx8vP09fb3+Pn6/8QAHwEAAwEBAQEBAQEBAQAAAAAAAAECAwQFBgcICQoL/8QAtREAAgECBAQDBAcFBAQAAQJ3AAECAxEEBSExBhJBUQdhcRMiMoEIFEKRobHBCSMzUvAVYnLRChYkNOEl8RcYGRomJygpKjU2Nzg5OkNERUZHSElKU1RVVldYWVpjZGVmZ2hpanN0dXZ3eHl6goOEhYaHiImKkpOUlZaXmJmaoqOkpaanqKmqsrO0tba3uLm6wsPExcbHyMnK0tPU1dbX2Nna4uPk5ebn6Onq8vP09fb3+Pn6/9oADAMBAAIRAxEAPwDtrW1ga1hZoIySikkoOeKsCztv+feL/vgU2z/484P+ua/yqyKiMY8q0IjGPKtCIWdr/wA+0P8A3wKeLK1/59of+/YqUU7IHWnyx7D5Y9iIWVp/z6w/9+xThY2n/PrB/wB+xWdrfiTTfD9i11fTbQPuxry7n0A/yKzvCnjvTvFLSxRI1vcx8+TIwJZfUf1rpjga0qLrxh7i3dtBe5ex0osLP/n1g/79inCws/8An0g/79ipl5p4rm5Y9h8sexCNPsv+fS3/AO/Y/wAKcNOsv+fO3/79L/hT2mjjxvdVz0ycVy3iT4jaL4clSB5DdXLdYoCDsHqx7fTrW1DCVMRNU6UOZ+SE1Bas6kadY/8APnb/APfpf8KcNNsf+fK3/wC/S/4U3T72LULG3u4c+VPGsiZGDhhkZH41cFZOmk7ND5Y9iuNMsP8Anytv+/S/4U8aZYf8+Nt/36X/AAqwKcWCjmlyx7Byx7FcaXp//Pjbf9+V/wAKeNK0/wD58LX/AL8r/hXFax8WNB0bXhpjiWcK22eeHBWI+nvjvjpXdWl3DeW8c8EiyRSKGR1PBB710VsFVoRjOrCyltdbiSg9hg0rTv8Anwtf+/K/4U4aTp3/AED7X/vyv+FWhTxXPyx7D5Y9iqNJ03/oH2n/AH5X/Cq2p6Xp8ekXrpY2qusDlWEKgg7TyOK1hVXVv+QLf/8AXvJ/6CaUox5XoKUY8r0OSs/+POD/AK5r/KrIqvZ/8ecH/XNf5VZFOPwocfhQornfGV3cQeG777KxWfy/lK9ff9M10YHFYHiK3aS1bHpWtOfJNTtezuN6o8O0VxqGqCTUZGuFiXcElbcGP49qdc6r/Z/ildR08iMxsG+TgH1FUtRto4tVeCBiuW2kf3c9qjuLH7Owb5mi/iIHIr9KjVw0sVGpUm0qkLRg1ZW6+V307/ccdny2S26n0xo1+uoadb3A/wCWsav+YzWhLII0JryPTfEv9peF7iy0S6mttStI1khGAC23HGOQQemD6iqr/F+7fRzby6cv9pAbDJuwhPqV659q+JhkmLqykqcdU7NPRpPZu/R/odPtIrcxPiDq13qXjGWATOscJEcahiAOOtWNOtNC0mIDVHSa4uOGeXnA9vQe9c/r73NxNb6nPG0dxIi+buXB3jjOO2cCrGn6NFqtlJc3E7m4kzsPZcevrX09WVOOAo81Xkpr3Zcu7kvPto35mKvzPS7PoLQ5I4tNhCsBCkYCnPG0Djn6VQtviT4XuNaOlx6ivm52rKVxE7egfp+PQ9ia858CeJfO0u48MalksEeOMMeqYwyfhz+H0rLvbPwpHK+h+U8FzHgC5fIYtjPJ6HPpjHp2r59ZZSo16lHEqTa1Tirrl/mflt/ma87aTR7jrnifSvDlj9r1K6ESHhFAyzn0UDrXN6n4qt/FXg++bw5eH7SybMfdkjJPcduM815SmkWGlOLzXr03iINsMRLc46d8/h0rf8L2WmXWtR6toUqwqAY7m1Ofun09OQD6HHah4TCUaXtacpScdVLl9xtfZ769w5pN2f8AwSHULHS9A8NSWE8cbtKpDSsvzPJ659jWr8F9fui91pM0jNbxKJIwf4cnkVkfE+zcwWtwmSkbEOPTPQ/pj8RVz4S26KJJ4zl3fa/tjt+td0pxlklStVk5SnL7nf8ADT9ET/y8SXQ95jO5QalFQW4PlDPpVgV8mbjhVXVv+QJf/wDXtJ/6Catiqur/APIEv/8Ar2k/9BNTL4WTL4WclZ/8eUH/AFzX+VWRVey/48oP+ua/yqyKI/Cgj8KHCqeoxeZbsMdquih0DqQaoo8E8V+HpW1Zri2ABc/MDxz61mx3Eum4g1SAsjD5JBz+B9a9r1Pw+lyxYLzXL6l4X82IxSRB09CK9mlm7lSjh8VBThHbpJej8v8AgGbp63juee+FbeaTWjcWwKxJkZ9j2rtl8PLNfC7Nqhn6+Zt5z6/X3rZ8PeGRbMoEQRB0AFd3b6dEij5RWOZZnPGYh1Y+6rW31t5vrfqOEFFWPKdY8MvNbt5ikgjmuOjsNc0nzIrYK8WSQTg19EXWmxzRFdorlNS8LFwxRajB5jUw0JU+VSi+kldX7+oSgpanha3dwmsRXIUx3KSAkDj5ga9J1vw/aaxEZZIds5XAmUYYf41LH4M/4mSTPCGZGyCRXodnoatbKrrziu3MM6eIdKdCPs5QVrp/gvL/ADJhTtdPW54vYeDitx5l/IbkLwicgY9/8Kt3Pgrz7hZdNnaydvldedpHtjkfT+VeyReHIVbO0VN/wj8QYEKK5v7ax3tPae012tpb/wAB2/Ar2cbWscPNoDnQ7e0kle58qIRmRwMtgY5H+fxrnPCup2nhTxhHpT2Fwj3kqozh9yc52sq4zyTzzxz1xXsx0xBBtx2rCGhxrqqXf2dDMgKrIVG5QeoBrnoYpR51VTaknonbXo9NNH0sNx2sdrbkGMYqcVUs1KxAGrgrjKHCqur/APIEv/8Ar2k/9BNWxVXV/wDkCX//AF7Sf+gmpl8LJl8LOSsv+PK3/wCua/yqyK5mLWrmKJI1SIhFCjIPb8ak/t+6/wCecP8A3yf8ayjWjZGcasbI6UU4VzP/AAkN3/zzg/75P+NL/wAJFd/884P++T/jVe2iP20Tp9oNMa1R+qiuc/4SS8/55Qf98n/Gl/4SW8/55Qf98n/Gj20Q9tE6aK2SPoBVgDFcl/wk97/zyt/++W/xpf8AhKL3/nlb/wDfLf40e2iHtonXgUGJW6iuR/4Sq+/55W//AHy3+NL/AMJXff8APK2/75b/ABo9tEPbROqFnHuztFWUjCjAFcb/AMJbf/8APG2/75b/ABpf+Ev1D/njbf8AfLf/ABVHtoh7aJ2wFPArh/8AhMNQ/wCeNr/3y3/xVL/wmWo/88bX/vlv/iqPbRD20TudoIpvkKTnFcT/AMJnqP8Azxtf++G/+Kpf+E11L/nhaf8AfDf/ABVHtoh7aJ3iKAKkFcB/wm2pf88LT/vhv/iqX/hONT/54Wn/AHw3/wAVR7aIe2iegiqur/8AID1D/r2k/wDQTXFf8Jzqf/PC0/74b/4qo7nxnqN1azW7w2oSVGRiqtkAjHHzVMq0bMUqsbM//9k="));

        imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {

            }
        });
        // Ok and cancel behave the same: each only dismisses the dialog.
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });
        aDialog.show();
        Window window = aDialog.getWindow();
        window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_confrimorder));
        window.setLayout((ScreenUtils.getScreenWidth() * 8) / 10, WindowManager.LayoutParams.WRAP_CONTENT);

        // Returned after show() and window sizing, so the caller gets a dialog that is already
        // visible.
        return aDialog;
    }
}
