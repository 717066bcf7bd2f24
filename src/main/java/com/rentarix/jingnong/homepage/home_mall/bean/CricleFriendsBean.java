package com.rentarix.jingnong.homepage.home_mall.bean;

import java.util.List;

/**
 * A circle of friends: its cover picture (none gives a plain cover) and its posts.
 */
public class CricleFriendsBean {

    private String uri;
    private List<TrendsBean> trends;

    public String getUri() {
        return uri;
    }

    public List<TrendsBean> getTrends() {
        return trends;
    }
}
