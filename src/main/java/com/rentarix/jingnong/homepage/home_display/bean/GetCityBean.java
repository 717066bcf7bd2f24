/*
 * An immutable pairing of a city's numeric id with its display name, both fixed by the
 * constructor.
 */
package com.rentarix.jingnong.homepage.home_display.bean;

public class GetCityBean {

    private int city_id;
    private String city_name;

    public GetCityBean(int city_id, String city_name) {
        this.city_id = city_id;
        this.city_name = city_name;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }
}
