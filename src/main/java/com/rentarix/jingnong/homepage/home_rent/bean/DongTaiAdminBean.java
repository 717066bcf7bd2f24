package com.rentarix.jingnong.homepage.home_rent.bean;

import java.util.ArrayList;

/**
 * A shop post: its id, when it was posted, its text and its pictures.
 */
public class DongTaiAdminBean {

    private String id;
    private String time;
    private String title;
    private ArrayList<String> imgaeUrl;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getImgaeUrl() {
        return imgaeUrl;
    }
}
