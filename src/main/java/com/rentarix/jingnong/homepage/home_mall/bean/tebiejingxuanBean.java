package com.rentarix.jingnong.homepage.home_mall.bean;

/**
 * One specially picked goods sample: picture, title, price and a flag.
 */
public class tebiejingxuanBean {

    private int image;
    private String title;
    private double price;
    private boolean flag;

    public tebiejingxuanBean(int image, String title, double price, boolean flag) {
        this.image = image;
        this.title = title;
        this.price = price;
        this.flag = flag;
    }
}
