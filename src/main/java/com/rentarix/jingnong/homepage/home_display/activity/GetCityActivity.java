/*
 * Shows the activity_get_city layout when created and does nothing more; it keeps no state and
 * reads no intent extras.
 */
package com.rentarix.jingnong.homepage.home_display.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.rentarix.jingnong.R;

public class GetCityActivity extends AppCompatActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_city);
    }
}
