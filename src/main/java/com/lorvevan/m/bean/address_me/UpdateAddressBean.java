/*
 * Gson target for a single address object in data, the same shape as NewShipAddressBean and, like
 * it, read-only.
 */
package com.lorvevan.m.bean.address_me;

import com.lorvevan.m.base.BaseBean;

public class UpdateAddressBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A separate type from NewShipAddressBean.DataBean, so the two cannot be assigned to each
     * other despite matching fields.
     */
    public static class DataBean {

        /**
         * Lowercase names must equal the JSON keys exactly; a case change leaves the field null.
         */
        private String addressid;
        private String areaidpath;
        private String areapathname;
        private String isdefault;
        private String useraddress;
        private String username;
        private String userphone;

        public String getAddressid() {
            return addressid;
        }

        public String getAreaidpath() {
            return areaidpath;
        }

        public String getAreapathname() {
            return areapathname;
        }

        public String getIsdefault() {
            return isdefault;
        }

        public String getUseraddress() {
            return useraddress;
        }

        public String getUsername() {
            return username;
        }

        public String getUserphone() {
            return userphone;
        }
    }
}
