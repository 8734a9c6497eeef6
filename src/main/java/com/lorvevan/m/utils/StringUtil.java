/*
 * String helpers for prices and the user's phone number.
 */
package com.lorvevan.m.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class StringUtil {

    public static double parseString2Double(String price) {
        // Throws NumberFormatException on unparseable text and NullPointerException on null,
        // unlike NumUtli.strToDouble.
        return Double.parseDouble(price);
    }

    public static String parseDouble2String(double price) {
        // Exact zero is special-cased. "0.00" keeps the leading zero below 1: 0.5 gives "0.50", and
        // 3.5 gives "3.50".
        if (price == 0) {
            return "0.00";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }

    public static String getEndNumber(){

        // Returns the last four characters of the saved user's phone, or "" when none is saved.
        String userPhone= SpUtil.getUser().getPhone();
       if(TextUtils.isEmpty(userPhone)){
           return "";
       }else{
           int len=userPhone.length();
           return  userPhone.substring(len-4,len);
       }
    }
    /**
     * 获取手机号码MD5
     *
     */
    public static String getPhoneMd5Content(String phone){
     if(TextUtils.isEmpty(phone)){
         return "";
     }
     int len= phone.length();
     // Builds the source for Tools.getMD5Str from the first three and last three characters plus a
     // fixed suffix; for "abcdefgh" the source is "abc", then "fgh", then the suffix.
     String md5Source=String.format("%s%s%s",phone.substring(0,3),phone.substring(len-3,len),"youjia");
     String resStr=Tools.getMD5Str(md5Source);
        Logger.logE("mds",resStr);
     return resStr;
    }



}
