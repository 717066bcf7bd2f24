package com.rentarix.jingnong.homepage.home_farmer_engine.bean;

/**
 * One machine for rent, as its detail page loads it.
 */
public class EngineRentDetailBean {

    private int status;
    private String msg;
    private EngineRentBean.DataBean.RentBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public EngineRentBean.DataBean.RentBean getData() {
        return data;
    }
}
