/*
 * Server envelope whose data is a list of integer pairs, evaluationNum and evaluationScore.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class PjNumBean extends BaseBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private int evaluationNum;
        /**
         * Both are primitive ints, so missing values read as 0, and a fractional score cannot be
         * held.
         */
        private int evaluationScore;

        public int getEvaluationNum() {
            return evaluationNum;
        }

        public int getEvaluationScore() {
            return evaluationScore;
        }
    }
}
