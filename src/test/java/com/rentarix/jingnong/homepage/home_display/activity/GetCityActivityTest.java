/*
 * Opens the city screen and checks that the first child of its layout root is the title with the
 * expected text.
 */
package com.rentarix.jingnong.homepage.home_display.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetCityActivityTest {

    @Test
    public void opensTheCityScreen() {
        GetCityActivity activity = Robolectric.buildActivity(GetCityActivity.class).setup().get();
        // The content frame's first child is the inflated layout root, and the title is expected
        // as that root's first child.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("选择城市", ((TextView) root.getChildAt(0)).getText().toString());
    }
}
