package com.rentarix.jingnong.homepage.home_country.activity;

import com.rentarix.jingnong.homepage.home_information.activity.ChannelArticlesActivity;

/**
 * The 村务 (village affairs) channel: its articles.
 */
public class HomeCountryActivity extends ChannelArticlesActivity {

    public HomeCountryActivity() {
        super("村务", "country");
    }
}
