/*
 * Gson target for an address list: data is a list of entries, each one address with id, area id
 * path, area name path, default flag, address text, user id and contact name and phone. Entries
 * have setters for every field except userId, so a caller can edit a parsed entry in place.
 */
package com.lorvevan.m.bean.address_me;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class CheckShipAddressBean extends BaseBean {

    /**
     * Null when the data key is absent; an empty JSON array gives an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String addressId;
        private String areaIdPath;
        private String areaPathName;
        /**
         * Kept as the raw string from the response; nothing here turns it into a boolean.
         */
        private String isDefault;
        private String userAddress;
        private String userId;
        private String userName;
        private String userPhone;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getAreaIdPath() {
            return areaIdPath;
        }

        public void setAreaIdPath(String areaIdPath) {
            this.areaIdPath = areaIdPath;
        }

        public String getAreaPathName() {
            return areaPathName;
        }

        public void setAreaPathName(String areaPathName) {
            this.areaPathName = areaPathName;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        /**
         * Read-only: userId has a getter but no setter, unlike the other fields.
         */
        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }
}
