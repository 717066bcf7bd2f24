/*
 * Gson fills the fields from the pending-goods data array read in ForSaleFragment; only imgae is
 * given a value in code, a fixed resource. condition is the only field with a setter, so it alone
 * can change after parsing.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.bean;

import com.rentarix.jingnong.R;

/**
 * A goods of the shop waiting to be sent for review; its picture is the placeholder, the server
 * sends none.
 */
public class ForSaleBean {

    private String time;
    private String number;
    private String fenclass;
    private String condition;
    /**
     * Gson keeps this initial value unless the JSON has an imgae key.
     */
    private int imgae = R.mipmap.cp07;
    private String title;
    private String price;
    private String wigth;
    private String person;

    public String getTime() {
        return time;
    }

    public String getNumber() {
        return number;
    }

    public String getFenclass() {
        return fenclass;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public int getImgae() {
        return imgae;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getWigth() {
        return wigth;
    }

    public String getPerson() {
        return person;
    }
}
