/*
 * Checks that GlideImageLoader passes the given URL unchanged to Glide for an ImageView. The
 * request kept as the view's tag is read back, and its model field is read by reflection with
 * setAccessible.
 */
package com.rentarix.jingnong.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GlideImageLoaderTest {
    @Test
    public void displayImageHandsGlideThePathForTheView() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ImageView imageView = new ImageView(context);

        new GlideImageLoader().displayImage(context, "http://www.farm.example/ad/1.png", imageView);

        // Glide 3's ViewTarget keeps its request as the view's tag; the request holds the model.
        Request request = (Request) imageView.getTag();
        // getDeclaredField looks only at the request's own class, so the test needs that exact
        // class to declare model.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://www.farm.example/ad/1.png", model.get(request));
    }
}
