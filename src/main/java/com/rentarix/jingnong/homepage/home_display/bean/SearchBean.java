package com.rentarix.jingnong.homepage.home_display.bean;

/**
 * One search suggestion of the search screen.
 */
public class SearchBean {
}
