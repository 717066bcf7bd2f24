package com.rentarix.jingnong.mine.mine_merchantslease.bean;

/**
 * One cell of the shop's category grid: its name, background picture and badge.
 */
public class MerchantClassifBean {
    private String title;
    private int image;
    private String sign;

    public MerchantClassifBean(String title, int image, String sign) {
        this.title = title;
        this.image = image;
        this.sign = sign;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }

    public String getSign() {
        return sign;
    }
}
