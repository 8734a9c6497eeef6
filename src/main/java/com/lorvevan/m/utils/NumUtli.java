/*
 * Formats and parses numbers, turning any parse failure into 0.
 */
package com.lorvevan.m.utils;

public class NumUtli {

    /**
     * 格式化double
     * @param price
     * @return
     */
    public static String format(double price) {

        // Rounds to two decimals using the default locale, so 3.456 gives "3.46".
        return String.format("%.2f", price).toString();
    }

    /**
     * 判断是否为大于0的数字
     * @param price
     * @return
     */
    public static boolean isRightDouble(String price) {
        double priceD = 0.0;
        try {
            priceD = Double.parseDouble(price);
        } catch (Exception e) {
            Logger.logE("Exception", e.toString());
        }
        // Null or unparseable input leaves 0.0 and gives false; "0.01" gives true.
        return priceD>0? true:false;
    }

    public static int strToInt(String num){
        int res=0;
        try{
            // Parsing as a double and then casting truncates toward zero: "3.9" gives 3 and "-2.5"
            // gives -2.
            res=(int)Double.parseDouble(num);
        }catch (Exception e){

        }
        return res;

    }
    public static double strToDouble(String num){
        double res=0;
        try{
            res=Double.parseDouble(num);
        }catch (Exception e){

        }
        return res;

    }

}
