/*
 * Sets a spec label's text and shows it, or hides it when the text is null or empty.
 */
package com.lorvevan.m.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class CommonViewUtil {
    /**
     * 设置商品规格文字,为空时隐藏
     * @param tv_guige
     * @param guigeText
     */
    public static void isGuigeViewGoneOrShowMsg(TextView tv_guige, String guigeText){
        if(TextUtils.isEmpty(guigeText)){
            // A null text becomes "", so setText never receives null.
            guigeText="";
            tv_guige.setVisibility(View.GONE);
        }else{
            tv_guige.setVisibility(View.VISIBLE);
        }
        tv_guige.setText(guigeText);
    }
}
