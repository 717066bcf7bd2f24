package com.rentarix.jingnong.homepage.home_farmer_engine.bean;

/**
 * One lease posting, as its detail page loads it.
 */
public class EngineReleaseDetailBean {

    private int status;
    private String msg;
    private EngineReleaseBean.DataBean.LeaseBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public EngineReleaseBean.DataBean.LeaseBean getData() {
        return data;
    }
}
