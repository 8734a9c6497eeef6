/*
 * Public-field holder for add-to-cart parameters: quantity plus goods, price, spec and user ids.
 */
package com.lorvevan.m.bean;

public class AddShopParamBean {

    public int cartnum;
    public String goodsid;
    public String goodsprice;
    public String goodsspecid;
    public String userid;


}
