package com.rentarix.jingnong.homepage.home_country_tour;

import com.rentarix.jingnong.homepage.home_information.activity.ChannelArticlesActivity;

/**
 * The 农家乐 (farm stay) channel: its articles.
 */
public class HomeCountryTourActivity extends ChannelArticlesActivity {

    public HomeCountryTourActivity() {
        super("农家乐", "tour");
    }
}
