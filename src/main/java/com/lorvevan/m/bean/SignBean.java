/*
 * Server envelope whose data gives days, a list of integers, an integral string and maxDay.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class SignBean extends BaseBean {

    private SignData data;

    public SignData getData() {
        return data;
    }

    public static class SignData {

        /**
         * Elements are boxed Integers, so unboxing a null element throws; maxDay is a primitive
         * and reads as 0 when missing.
         */
        private List<Integer> days;
        private String integral;
        private int maxDay;

        public List<Integer> getDays() {
            return days;
        }

        public String getIntegral() {
            return integral;
        }

        public int getMaxDay() {
            return maxDay;
        }
    }
}
