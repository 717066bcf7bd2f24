package com.rentarix.jingnong.orderform.bean;

/**
 * A "guess you like" goods: title, picture, price and how many people viewed it.
 */
public class GuessBean {

    private String title;
    private int img;
    private String price;
    private String people;

    public GuessBean(String title, int img, String price, String people) {
        this.title = title;
        this.img = img;
        this.price = price;
        this.people = people;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getPeople() {
        return people;
    }
}
