/*
 * Not a server envelope; only the nested Children type holds data, a category node with an id, a
 * name, an image and child nodes.
 */
package com.lorvevan.m.bean;

import java.util.List;

public class ThreeCateBean {

    public static class Children {

        private int categoryId;
        /**
         * Same type as the parent, so nodes nest to whatever depth the data has.
         */
        private List<Children> children;
        private String img;
        private String name;

        public int getCategoryId() {
            return categoryId;
        }

        public List<Children> getChildren() {
            return children;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }
}
