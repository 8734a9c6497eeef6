/*
 * Response extending BaseBean whose data is a list of SalesMethod entries. Each entry is a
 * dictionary-style record with an int code plus remark, CSS class, value and label strings.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class SalesMethodBean extends BaseBean {


    /**
     * Package-private, so classes in the same package can reach the list without the getter.
     */
    List<SalesMethod> data;

    public List<SalesMethod> getData() {
        return data;
    }

    public void setData(List<SalesMethod> data) {
        this.data = data;
    }

    public static class SalesMethod {

        /**
         * The field names use underscores, and so do the accessors, for example getDict_code.
         * dict_code is an int and reads 0 when unset.
         */
        int dict_code;
        String remark;
        String css_class;
        String dict_value;
        String dict_label;

        public int getDict_code() {
            return dict_code;
        }

        public void setDict_code(int dict_code) {
            this.dict_code = dict_code;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCss_class() {
            return css_class;
        }

        public void setCss_class(String css_class) {
            this.css_class = css_class;
        }

        public String getDict_value() {
            return dict_value;
        }

        public void setDict_value(String dict_value) {
            this.dict_value = dict_value;
        }

        public String getDict_label() {
            return dict_label;
        }

        public void setDict_label(String dict_label) {
            this.dict_label = dict_label;
        }
    }
}
