/*
 * Fills a three-column grid with square image cells, one for each URL up to nine, and loads each
 * picture with Glide.
 */
package com.rentarix.jingnong.homepage.home_mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;

import java.util.List;

/**
 * A post's pictures, three to a row, at most nine.
 */
public class NineGridTestLayout extends GridLayout {

    private static final int MAX_COUNT = 9;

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setUrlList(List<String> urlList) {
        // Old cells are cleared first so that binding a reused grid to another post does not stack
        // pictures. The list must be non-null; an empty list leaves the grid empty.
        removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.nine_grid_image);
        // Stops at the smaller of the list size and MAX_COUNT; for example, twelve URLs give nine
        // cells in three rows.
        for (int i = 0; i < urlList.size() && i < MAX_COUNT; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            addView(image, params);
            // The same default_error picture is shown while loading and when a load fails.
            Glide.with(getContext()).load(urlList.get(i)).placeholder(R.mipmap.default_error).error(R.mipmap.default_error).into(image);
        }
    }
}
