/*
 * Carries one hot shop built through the constructor; its logo and three showcase pictures are
 * held as ints.
 */
package com.rentarix.jingnong.homepage.home_mall.bean;

/**
 * One hot shop: logo, name, whether the user follows it, and three showcase pictures.
 */
public class TuiSongRecyclerBean {

    private int image;
    private String title;
    /**
     * The follow flag is the only field that can change after construction, through setGuanzhu, so
     * a follow toggle can be recorded on the row itself. Every other field stays as constructed.
     */
    private boolean guanzhu;
    private int imageview;
    private int imageview2;
    private int imageview3;

    public TuiSongRecyclerBean(int image, String title, boolean guanzhu, int imageview, int imageview2, int imageview3) {
        this.image = image;
        this.title = title;
        this.guanzhu = guanzhu;
        this.imageview = imageview;
        this.imageview2 = imageview2;
        this.imageview3 = imageview3;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGuanzhu() {
        return guanzhu;
    }

    public void setGuanzhu(boolean guanzhu) {
        this.guanzhu = guanzhu;
    }

    public int getImageview() {
        return imageview;
    }

    public int getImageview2() {
        return imageview2;
    }

    public int getImageview3() {
        return imageview3;
    }
}
