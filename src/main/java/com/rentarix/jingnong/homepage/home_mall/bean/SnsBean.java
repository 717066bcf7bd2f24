package com.rentarix.jingnong.homepage.home_mall.bean;

import java.util.List;

/**
 * The circle of friends as the server answers it.
 */
public class SnsBean {

    private int status;
    private String msg;
    private List<CricleFriendsBean> data;

    public List<CricleFriendsBean> getData() {
        return data;
    }
}
