package com.rentarix.jingnong.homepage.home_information.bean;

/**
 * One recommended clip on the video detail page: picture, title and play count.
 */
public class SpDetailsIntoduce {

    private int img;
    private String title;
    private String playnum;

    public SpDetailsIntoduce(int img, String title, String playnum) {
        this.img = img;
        this.title = title;
        this.playnum = playnum;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getPlaynum() {
        return playnum;
    }
}
