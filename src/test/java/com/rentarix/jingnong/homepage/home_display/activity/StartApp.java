package com.rentarix.jingnong.homepage.home_display.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The README's start: runs the app on the backend stand-in from its launcher, MainActivity, as a
 * first-time user would, through the guide and the splash to the five tabs, printing each screen
 * it reaches and writing a PNG of it under target/start/. Not part of the test suite (its name
 * does not end in Test): run it with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int screens;

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + TestBackend.start().url());
        MainActivity guide = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.home_display_navigation_vp);
        int pages = pager.getAdapter().getCount();
        for (int page = 0; page < pages; page++) {
            pager.setCurrentItem(page);
            screen(guide, "guide-" + (page + 1), "the guide, page " + (page + 1) + " of " + pages);
        }
        guide.findViewById(R.id.home_display_intohome_iv).performClick();

        HomeActivity splash = Robolectric.buildActivity(HomeActivity.class, next(guide, HomeActivity.class)).setup().get();
        screen(splash, "splash", "the splash, \"" + ((TextView) splash.findViewById(R.id.home_display_clear_tv)).getText() + "\"");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        HomeDisplayActivity home = Robolectric.buildActivity(HomeDisplayActivity.class, next(splash, HomeDisplayActivity.class)).setup().get();
        int[] tabs = {R.id.home_display_shouye_rb, R.id.home_display_xiaoxi_rb, R.id.home_display_gouwuche_rb,
                R.id.home_display_dingdan_rb, R.id.home_display_wode_rb};
        for (int i = 0; i < tabs.length; i++) {
            RadioButton tab = (RadioButton) home.findViewById(tabs[i]);
            tab.performClick();
            screen(home, "tab-" + (i + 1), "the tab " + tab.getText() + " (" + (i + 1) + " of " + tabs.length + ")");
        }
    }

    /** The activity the screen started, which must be of that class. */
    private static Intent next(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Lets the screen load and settle for half a second, then prints it and writes its PNG. */
    private void screen(Activity activity, String name, String what) throws Exception {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start", String.format("%02d-%s.png", ++screens, name));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + screens + ": " + activity.getClass().getSimpleName() + ", " + what + " -> " + file.getPath());
    }
}
