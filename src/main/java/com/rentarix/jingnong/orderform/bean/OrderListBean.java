package com.rentarix.jingnong.orderform.bean;

import java.util.List;

/**
 * The logged-in user's orders, each with its shop and goods as in OrderDetailBean.
 */
public class OrderListBean {

    private int status;
    private String msg;
    private List<OrderDetailBean.DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<OrderDetailBean.DataBean> getData() {
        return data;
    }
}
