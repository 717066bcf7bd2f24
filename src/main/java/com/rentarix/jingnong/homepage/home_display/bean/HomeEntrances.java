package com.rentarix.jingnong.homepage.home_display.bean;

/**
 * One entrance of a channel menu: its name and icon.
 */
public class HomeEntrances {

    private String name;
    private int icon;

    public HomeEntrances(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
