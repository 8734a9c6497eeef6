/*
 * Holds a personal-centre response: retcode and retmsg strings at the top level and a DataBean
 * with the user's profile, binding, balance and count fields. Unlike the BaseBean-derived beans in
 * this package, it declares its own result code and message fields. Many DataBean fields start
 * with a default string, so reading them before any setter gives "", "0" or "0.00" instead of
 * null. The remaining object fields start as null. Every accessor is a plain read or write with no
 * checks.
 */
package com.lorvevan.m.bean.personal;

public class PersonalCenterBean {
    /**
     * Text rather than a number, so it must be compared with equals; == on strings compares
     * references.
     */
    private String retcode;
    private String retmsg;
    /**
     * Null until setData runs, so profile reads need a null check first.
     */
    private DataBean data;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field initializers run when each instance is constructed. A fresh DataBean therefore already
     * holds the defaults below until a setter replaces them, and a setter may also store null over
     * a default.
     */
    public static class DataBean {

        /**
         * bindPhone, bindQQ and bindWX have no initializer, so they read null until set.
         */
        private String bindPhone;
        private String bindQQ;
        private String bindWX;
        private String integral;
        private String phone;
        /**
         * An empty default means an empty result cannot tell a field that was never set from one
         * that was set to "".
         */
        private String areaIdPath = "";
        private String headportrait = "";
        private String nickname = "";
        /**
         * The defaults "0" for id and areaId are strings, so a numeric test needs parsing:
         * Integer.parseInt("0") gives 0.
         */
        private String id = "0";
        private String sex;

        private String loginIdentity;
        /**
         * A primitive int, so it reads 0 rather than null when never set.
         */
        private int companyId;
        private String payPassword;
        private String userBirthday;
        private String currentIdentity;
        /**
         * Kept as text: "0.00" and "0" are unequal strings even though both parse to zero.
         */
        private String youjiaBi = "0.00";
        private String fingerprintPay;
        private String appToken = "";
        private String longInType = "";
        private String areaPathName = "";//用户所在省市县区
        private String areaId = "0";
        /**
         * goodCollectNum and usableCard are counts stored as strings with "0" defaults.
         * Integer.parseInt("3") gives 3, while a value such as "" would throw
         * NumberFormatException.
         */
        private String goodCollectNum="0";//商品收藏的数量
        private String usableCard="0";//可用优惠券数量


        public String getGoodCollectNum() {
            return goodCollectNum;
        }

        public void setGoodCollectNum(String goodCollectNum) {
            this.goodCollectNum = goodCollectNum;
        }

        /**
         * Declared after some methods, but its "0" default is still applied at construction like
         * every other field initializer.
         */
        private String disabledCard="0";

        public String getAreaPathName() {
            return areaPathName;
        }

        public void setAreaPathName(String areaPathName) {
            this.areaPathName = areaPathName;
        }

        public String getCurrentIdentity() {
            return currentIdentity;
        }

        public void setCurrentIdentity(String currentIdentity) {
            this.currentIdentity = currentIdentity;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getYoujiaBi() {
            return youjiaBi;
        }

        public void setYoujiaBi(String youjiaBi) {
            this.youjiaBi = youjiaBi;
        }

        public String getFingerprintPay() {
            return fingerprintPay;
        }

        public void setFingerprintPay(String fingerprintPay) {
            this.fingerprintPay = fingerprintPay;
        }


        public String getAppToken() {
            return appToken;
        }

        public void setAppToken(String appToken) {
            this.appToken = appToken;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }


        public String getBindWX() {
            return bindWX;
        }

        public void setBindWX(String bindWX) {
            this.bindWX = bindWX;
        }


        public String getBindPhone() {
            return bindPhone;
        }

        public void setBindPhone(String bindPhone) {
            this.bindPhone = bindPhone;
        }

        public String getLongInType() {
            return longInType;
        }

        public void setLongInType(String longInType) {
            this.longInType = longInType;
        }

        public String getBindQQ() {
            return bindQQ;
        }

        public void setBindQQ(String bindQQ) {
            this.bindQQ = bindQQ;
        }

        public String getAreaIdPath() {
            return areaIdPath;
        }

        public void setAreaIdPath(String areaIdPath) {
            this.areaIdPath = areaIdPath;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getHeadportrait() {
            return headportrait;
        }

        public void setHeadportrait(String headportrait) {
            this.headportrait = headportrait;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLoginIdentity() {
            return loginIdentity;
        }

        public void setLoginIdentity(String loginIdentity) {
            this.loginIdentity = loginIdentity;
        }

        public String getPayPassword() {
            return payPassword;
        }

        public void setPayPassword(String payPassword) {
            this.payPassword = payPassword;
        }

        public String getUserBirthday() {
            return userBirthday;
        }

        public void setUserBirthday(String userBirthday) {
            this.userBirthday = userBirthday;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getUsableCard() {
            return usableCard;
        }

        public void setUsableCard(String usableCard) {
            this.usableCard = usableCard;
        }

        public String getDisabledCard() {
            return disabledCard;
        }

        public void setDisabledCard(String disabledCard) {
            this.disabledCard = disabledCard;
        }
    }
}
