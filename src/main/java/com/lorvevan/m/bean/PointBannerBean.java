/*
 * Response extending BaseBean whose data is a list of banner entries, reusing
 * HomeBean.DataBean.BannerBean as the element type.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class PointBannerBean extends BaseBean {

    private List<HomeBean.DataBean.BannerBean> data;

    public List<HomeBean.DataBean.BannerBean> getData() {
        return data;
    }

    public void setData(List<HomeBean.DataBean.BannerBean> data) {
        this.data = data;
    }


}
