package com.rentarix.jingnong.shoppingcart.bean;

import java.util.List;

/**
 * The user's cart as the server answers it: one group per shop.
 */
public class CartBean {
    private int status;
    private String msg;
    private List<GroupBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<GroupBean> getData() {
        return data;
    }
}
