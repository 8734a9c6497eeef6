package com.lorvevan.m.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class CommonUtil {

    //上次点击的时间
    private static long lastClickTime;
    //两次点击间隔不能少于400ms
    private static final int FAST_CLICK_DELAY_TIME = 400;

    /**
     * 将url 的参数转换成map
     * @param url
     * @return
     */
    public static Map<String,String> getParamsFromUrl(String url){
        //参数转换成map
        Map<String,String> map=new HashMap<>();
        // url must not be null, because trim runs before the empty check.
        String value=url.trim();
        if(TextUtils.isEmpty(value)){
            return map;
        }
        // Only text between the first and second '?' is parsed, and values are not URL-decoded.
        // For example, "a?x=1&y" gives {x="1", y=""}, and "a?" gives an empty map.
        String[] split=value.split("\\?");
        if(split.length==1){
            return map;
        }
        String[] split1=split[1].split("&");
        for(String meed:split1){
           String[] meed1=meed.split("=");
           if(meed1.length==1){
               map.put(meed1[0],"");
           }else{
               // Text after a second '=' is dropped ("k=a=b" keeps "a"). A repeated key keeps its
               // last value.
               map.put(meed1[0],meed1[1]);
           }
        }
       return map;
    }

    /**
     * 获取去掉参数后的 url
     * @param url
     * @return
     */
    public static String getNoParamsUrl(String url){
        String value=url.trim();
        if(TextUtils.isEmpty(value)){
            return "";
        }
        String[] split=value.split("\\?");
        // Everything from the first '?' on is cut, e.g. "a?b" gives "a".
        return split[0];
    }
    
    /**
     * 防连点 400ms内只接受一次点击
     * @return
     */
    public static boolean isFastClick() {

        long time = System.currentTimeMillis();
        // lastClickTime is static, so all callers share one timer. A rejected click does not move
        // the timer.
        if ( time - lastClickTime >=FAST_CLICK_DELAY_TIME) {
            lastClickTime = time;
            return false;
        }
        return true;
    }

    /**
     * 限制输入是 1-99的正整数
     */
    public static InputFilter getMaxValueInputFilter(){
        return  new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,int dstart, int dend) {
                try{
                    if(".".equals(source.toString())){ //禁止输入.
                        return "";
                    }
                    // The new text is put in place of the replaced range of the current text. For
                    // example, "9"+"9" gives 99, which is kept, while "10"+"0" gives 100, which is
                    // rejected. A deletion passes an empty source, so only the remaining text is parsed.
                    int input=Integer.parseInt(dest.subSequence(0, dstart).toString()
                            + source.subSequence(start, end).toString()
                            + dest.subSequence(dend, dest.length()).toString());
                    if(input>=1&&input<=99){
                        return source;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // A non-numeric result throws here, and returning "" rejects the input.
                    return "";
                }
                return "";
            }
        };
    }

}
