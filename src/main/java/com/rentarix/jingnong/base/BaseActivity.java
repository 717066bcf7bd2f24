/*
 * Gives every screen the same start-up order and shared helpers for the toolbar and window.
 * onCreate sets the layout a subclass names and then hands over to initView, so a subclass can
 * look up its views there. The toolbar helpers find toolbar and toolbar_title by id, so they work
 * only after that layout is set and only if it includes them.
 */
package com.rentarix.jingnong.base;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd.CircularProgressButton;
import com.rentarix.jingnong.R;

/**
 * Base of the screens: sets getLayoutId() as the content, then calls initView(). Screens that
 * call initToolbar include the shared toolbar layout (include_toolbar).
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before initView, because views looked up in initView would not
        // exist yet and findViewById would return null.
        setContentView(getLayoutId());
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Throws a NullPointerException if the current layout has no toolbar_title view.
     */
    public void initToolbar(String title) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
    }

    public void setBackIcon(int drawableRes) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(drawableRes);
        // The navigation button closes this screen and returns to whatever opened it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void setToolbarColors(int bgColorRes, int textColorRes) {
        findViewById(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(this, bgColorRes));
        ((TextView) findViewById(R.id.toolbar_title)).setTextColor(ContextCompat.getColor(this, textColorRes));
    }

    public void setTranslucentStatusBar() {
        // The translucent-status flag exists only from KitKat (API 19), so older systems keep an
        // opaque status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Dims (alpha below 1) or restores the window behind a popup.
     */
    public void backgroundAlpha(float alpha) {
        // Changes to the attributes take effect only once they are passed back through
        // setAttributes. Alpha 1 is fully opaque, so 0.5 halves the window's opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    public void setButtonListeners(LinearLayout layout) {
    }

    /**
     * Drives the button's progress from 0 up to 100, where it shows its completed state.
     */
    public void animateProgress(final CircularProgressButton button) {
        // Over 1500 ms, each frame's interpolated int goes to setProgress, and the final frame
        // sets 100.
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.setDuration(1500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                button.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
