package com.rentarix.jingnong.homepage.home_rent.bean;

import com.rentarix.jingnong.R;

/**
 * A goods in review: its dates, number, class, review status ("审核中", "未通过" or "已通过"),
 * price, delivery and stock. The picture is a local one.
 */
public class ShangPinSjBean {

    private String time;
    private String number;
    private String classify;
    private String zhuangtai;
    private int image = R.mipmap.cp07;
    private String title;
    private String jiage;
    private String baoyou;
    private String repertory;

    public String getTime() {
        return time;
    }

    public String getNumber() {
        return number;
    }

    public String getClassify() {
        return classify;
    }

    public String getZhuangtai() {
        return zhuangtai;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getJiage() {
        return jiage;
    }

    public String getBaoyou() {
        return baoyou;
    }

    public String getRepertory() {
        return repertory;
    }
}
