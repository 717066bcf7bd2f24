/*
 * Carries one recommended cell whose values are set once through the constructor and only read
 * afterwards. The picture is an int while the price is kept as text, unlike the double prices of
 * the other local beans.
 */
package com.rentarix.jingnong.homepage.home_mall.bean;

/**
 * One recommended goods cell: picture, name and price text.
 */
public class TuijianItemBean {

    private int tuijian_iv;
    private String name;
    private String price;

    public TuijianItemBean(int tuijian_iv, String name, String price) {
        this.tuijian_iv = tuijian_iv;
        this.name = name;
        this.price = price;
    }

    public int getTuijian_iv() {
        return tuijian_iv;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
