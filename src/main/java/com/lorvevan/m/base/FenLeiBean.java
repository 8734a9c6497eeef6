/*
 * Server envelope whose data is a list of categories, each with an id, a name and an image.
 */
package com.lorvevan.m.base;

import java.util.List;

public class FenLeiBean extends BaseBean {

    private List<FenLei> data;

    public List<FenLei> getData() {
        return data;
    }

    public static class FenLei {

        /**
         * Child categories reuse FenLei, so the data forms a tree as deep as the response nests
         * it.
         */
        private List<FenLei> appCategoryList;
        private int categoryId;
        private String img;
        private String name;

        public List<FenLei> getAppCategoryList() {
            return appCategoryList;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }
}
