/*
 * Gson target for a paged search response: data holds a page number, a list of DataBean results
 * and two extra strings, buchong and dingwei.
 */
package com.lorvevan.m.bean.shopping_bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class SearchForBean extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String buchong;
        private String dingwei;
        private List<DataBean> list;
        /**
         * An int, so a missing page key parses as 0.
         */
        private int page;

        public String getBuchong() {
            return buchong;
        }

        public String getDingwei() {
            return dingwei;
        }

        public List<DataBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }
    }
}
