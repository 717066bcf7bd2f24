package com.rentarix.jingnong.shoppingcart.bean;

/**
 * One goods line of a shop's group in the cart: the cart line's id, the goods' name, price and
 * picture, the quantity and whether the line is checked for settling.
 */
public class ChildsBean {
    private String id;
    private String name;
    private String price;
    private String main_picture;
    private String quantity;
    private boolean ischeck;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getMain_picture() {
        return main_picture;
    }

    public String getQuantity() {
        return quantity;
    }

    public boolean ischeck() {
        return ischeck;
    }
}
