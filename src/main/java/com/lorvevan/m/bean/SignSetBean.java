/*
 * Server envelope whose data holds award, a list of SignSet entries that pair an int count with a
 * point string.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class SignSetBean extends BaseBean {

    private SignSetData data;

    public SignSetData getData() {
        return data;
    }

    public static class SignSetData {

        private List<SignSet> award;

        public List<SignSet> getAward() {
            return award;
        }

        public static class SignSet {

            /**
             * count is a primitive int and point is a string, so point needs parsing before
             * arithmetic.
             */
            private int count;
            private String point;

            public int getCount() {
                return count;
            }

            public String getPoint() {
                return point;
            }
        }
    }
}
