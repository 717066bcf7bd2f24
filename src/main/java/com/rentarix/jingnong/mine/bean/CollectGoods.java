package com.rentarix.jingnong.mine.bean;

/**
 * One bank card row of the vault screens: the bank's logo, its name (title), the masked card
 * number (price) and whether the row is the chosen one.
 */
public class CollectGoods {

    private int img;
    private String title;
    private String price;
    private boolean check;

    public CollectGoods(int img, String title, String price, boolean check) {
        this.img = img;
        this.title = title;
        this.price = price;
        this.check = check;
    }

    public CollectGoods(int img, String title, String price) {
        this(img, title, price, false);
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
