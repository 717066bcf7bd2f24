/*
 * Draws count dots centred in a row, filling the dot at index current green and the rest light
 * grey; both setters invalidate so the row redraws.
 */
package com.rentarix.jingnong.homepage.home_display.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one a page; the current page's dot is filled green.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setCurrentIndicator(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dot radius is a quarter of the height and centres sit four radii apart; for width 200,
        // height 20 and two dots: radius 5, step 20, first centre (200 - 20) / 2 = 90, so the dots
        // sit at 90 and 110. A count of 0 draws nothing.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.parseColor("#39A748") : Color.LTGRAY);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
