package com.rentarix.jingnong.homepage.home_mall.bean;

import com.rentarix.jingnong.R;

import java.util.List;

/**
 * A post in the circle: its text, its pictures and its number of replies (count2). The avatar is
 * a picture of the app; the server sends none.
 */
public class TrendsBean {

    private String des;
    private List<String> grid;
    private int count2;
    private int touxiang = R.mipmap.nongmintouxiang_01;

    public String getDes() {
        return des;
    }

    public List<String> getGrid() {
        return grid;
    }

    public int getCount2() {
        return count2;
    }

    public int getTouxiang() {
        return touxiang;
    }
}
