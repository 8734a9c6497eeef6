/*
 * Server envelope whose data is a list of areas for the address selector library.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;
import com.mic.adressselectorlib.CityInterface;

import java.util.List;

public class AddressSelectPop extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One area level; the selector lists it by areaname.
     */
    public static class DataBean implements CityInterface {

        private String areaname;
        private int id;
        /**
         * A boxed Integer, so a missing parent id reads as null, while id is a primitive int and
         * reads as 0.
         */
        private Integer parentid;

        public String getAreaname() {
            return areaname;
        }

        public int getId() {
            return id;
        }

        public Integer getParentid() {
            return parentid;
        }

        /**
         * Satisfies CityInterface by returning areaname unchanged, so a null areaname reaches the
         * selector as null.
         */
        @Override
        public String getCityName() {
            return areaname;
        }
    }
}
