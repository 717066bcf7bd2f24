package com.rentarix.jingnong.homepage.home_display.bean;

/**
 * One service label of a shop, and whether the shop offers it.
 */
public class MerchantDetailsGridBean {

    private boolean flag;
    private String title;

    public MerchantDetailsGridBean(boolean flag, String title) {
        this.flag = flag;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFlag() {
        return flag;
    }
}
