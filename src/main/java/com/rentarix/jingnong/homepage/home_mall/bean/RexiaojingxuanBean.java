/*
 * Carries one hot-selling row that is built locally rather than parsed. Every value comes through
 * the constructor, and none can change afterwards because there are no setters. The pictures are
 * ints, count is text and price is a double.
 */
package com.rentarix.jingnong.homepage.home_mall.bean;

/**
 * One hot-selling goods row: picture, title, count text, price and the "go and see" icon.
 */
public class RexiaojingxuanBean {

    private int image;
    private String title;
    private String count;
    private double price;
    private int qukankan;

    public RexiaojingxuanBean(int image, String title, String count, double price, int qukankan) {
        this.image = image;
        this.title = title;
        this.count = count;
        this.price = price;
        this.qukankan = qukankan;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public double getPrice() {
        return price;
    }

    public int getQukankan() {
        return qukankan;
    }
}
