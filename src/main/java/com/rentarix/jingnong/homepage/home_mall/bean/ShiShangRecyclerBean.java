/*
 * Carries one fashion sample whose values are set once through the constructor and only read
 * afterwards. The picture is an int and the price a double, unlike the text prices of the parsed
 * beans.
 */
package com.rentarix.jingnong.homepage.home_mall.bean;

/**
 * One fashion goods sample: picture, title and price.
 */
public class ShiShangRecyclerBean {

    private int image;
    private String title;
    private double price;

    public ShiShangRecyclerBean(int image, String title, double price) {
        this.image = image;
        this.title = title;
        this.price = price;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }
}
