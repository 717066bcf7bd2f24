/*
 * Checks two view helpers on a blank Robolectric activity: the keyboard utility that shows and
 * hides the soft input for an EditText, and the circular reveal animation that shows or hides a
 * target view from an anchor. The keyboard test records every visibility change through the shadow
 * input method manager. The reveal test drives the paused main looper by hand, so it can check the
 * state both before and after the animation ends.
 */
package com.rentarix.jingnong.homepage.home_searchview.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchViewKitTest {

    /**
     * One activity per test instance; each test sets its own content view on it before using the
     * helpers.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void keyboardOpensAndCloses() {
        EditText editText = new EditText(activity);
        activity.setContentView(editText);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        final List<Boolean> shown = new ArrayList<>();
        // Each soft-input visibility change is appended in order, so index 0 is the first change
        // that openKeyboard causes.
        shadowOf(imm).setSoftInputVisibilityHandler(new ShadowInputMethodManager.SoftInputVisibilityChangeHandler() {
            @Override
            public void handleSoftInputVisibilityChange(boolean softInputVisible) {
                shown.add(softInputVisible);
            }
        });
        KeyBoardUtils.openKeyboard(activity, editText);
        assertTrue(shown.get(0));
        KeyBoardUtils.closeKeyboard(activity, editText);
        // The close is checked against the shadow's current state rather than the list, so it
        // holds however many changes were recorded.
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void revealShowsAndHidesTheTargetAndTellsTheListenerAtTheEnd() {
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        View target = new View(activity);
        root.addView(anchor, 40, 40);
        root.addView(target, 200, 200);
        // The target starts GONE, so a VISIBLE result after show can only come from the animation
        // helper.
        target.setVisibility(View.GONE);
        activity.setContentView(root);
        final List<String> calls = new ArrayList<>();
        CircularRevealAnim anim = new CircularRevealAnim();
        anim.setAnimListener(new CircularRevealAnim.AnimListener() {
            @Override
            public void onShowAnimationEnd() {
                calls.add("shown");
            }

            @Override
            public void onHideAnimationEnd() {
                calls.add("hidden");
            }
        });
        // Advances the main looper by 100 ms so the tasks queued while building the views run
        // before show is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        anim.show(anchor, target);
        // show makes the target visible at once, and the listener has not yet been told, because
        // the animation is still running.
        assertEquals(View.VISIBLE, target.getVisibility());
        assertTrue(calls.isEmpty());
        // Moving the clock 50 ms past CircularRevealAnim.DURATION lets the animation reach its
        // end, which fires onShowAnimationEnd.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CircularRevealAnim.DURATION + 50));
        assertEquals("[shown]", calls.toString());

        anim.hide(anchor, target);
        // hide leaves the target visible while the animation runs and only sets it GONE when it
        // ends.
        assertEquals(View.VISIBLE, target.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CircularRevealAnim.DURATION + 50));
        assertEquals(View.GONE, target.getVisibility());
        // The listener saw exactly one show end followed by one hide end.
        assertEquals("[shown, hidden]", calls.toString());
    }
}
