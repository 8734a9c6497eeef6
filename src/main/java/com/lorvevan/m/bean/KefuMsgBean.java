/*
 * Response extending BaseBean whose data holds two strings, customerService and servicePhone, each
 * with a getter and a setter.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

public class KefuMsgBean extends BaseBean {
     private Kefu data;

    public Kefu getData() {
        return data;
    }

    public void setData(Kefu data) {
        this.data = data;
    }

    /**
     * Static, so a Kefu can be created on its own. Its getters and setters sit around the field
     * declarations in no particular order, which has no effect.
     */
    public static class Kefu {
        private String customerService;

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        private String servicePhone;

        public String getCustomerService() {
            return customerService;
        }

        public void setCustomerService(String customerService) {
            this.customerService = customerService;
        }
    }
}
