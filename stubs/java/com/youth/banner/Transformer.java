// Stand-in for the com.youth.banner page animations: written from this tree's callers only.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    /** The incoming page stays in place under the outgoing one. */
    public static final ViewPager.PageTransformer Stack = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(position > 0 && position < 1 ? -position * page.getWidth() : 0f);
        }
    };

    /** Pages fold in and out horizontally. */
    public static final ViewPager.PageTransformer Accordion = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setPivotX(position < 0 ? 0f : page.getWidth());
            page.setScaleX(Math.max(0f, position < 0 ? 1f + position : 1f - position));
        }
    };
}
