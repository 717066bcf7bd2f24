package com.rentarix.jingnong.homepage.home_rent.bean;

/**
 * A land class cell: its picture and its name.
 */
public class RentRightBean {

    private int image;
    private String name;

    public RentRightBean(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
