package com.rentarix.jingnong.homepage.home_farmer_rich;

import com.rentarix.jingnong.homepage.home_information.activity.ChannelArticlesActivity;

/**
 * The 新农人 (new farmers) channel: its articles.
 */
public class HomeFarmerRichActivity extends ChannelArticlesActivity {

    public HomeFarmerRichActivity() {
        super("新农人", "rich");
    }
}
