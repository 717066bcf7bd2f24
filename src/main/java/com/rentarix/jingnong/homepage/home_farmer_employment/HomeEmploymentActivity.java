package com.rentarix.jingnong.homepage.home_farmer_employment;

import com.rentarix.jingnong.homepage.home_information.activity.ChannelArticlesActivity;

/**
 * The 务工 (work away from home) channel: its articles.
 */
public class HomeEmploymentActivity extends ChannelArticlesActivity {

    public HomeEmploymentActivity() {
        super("务工", "employment");
    }
}
