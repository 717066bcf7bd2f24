/*
 * Opens InfomationWzDetailsActivity with an article id the test backend does not have and expects
 * the server's not-found message as a toast.
 */
package com.rentarix.jingnong.homepage.home_information.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.rentarix.jingnong.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfomationWzDetailsActivityTest {

    @Test
    public void anUnknownArticleShowsTheServersMessage() throws Exception {
        TestBackend.start();
        Robolectric.buildActivity(InfomationWzDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), InfomationWzDetailsActivity.class)
                .putExtra("wz_id", "999").putExtra("wz_title", "?")).setup();
        // No content is ever filled on this path, so the toast is the only sign that loading has
        // ended.
        TestBackend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
    }
}
