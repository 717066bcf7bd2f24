/*
 * Shows or hides a view with a circular reveal centred on an anchor view, and reports the end
 * through an optional AnimListener. show and hide both go to actionOtherVisible. Below API 21 it
 * only sets the visibility and calls the listener at once. Otherwise it runs a 200 ms decelerating
 * reveal and calls the listener when the reveal ends. The listener is read at that moment, so it
 * may be set any time before the animation finishes.
 */
package com.rentarix.jingnong.homepage.home_searchview.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.DecelerateInterpolator;

/**
 * 圆心动画
 */

public class CircularRevealAnim {

    public static final long DURATION = 200L; // 圆心动画时间

    private AnimListener mListener;

    /**
     * 设置动画监听
     *
     * @param listener
     */
    public void setAnimListener(AnimListener listener) {
        mListener = listener;
    }

    /**
     * 显示View
     *
     * @param targetView
     */
    public void show(View anchorView, View targetView) {
        actionOtherVisible(true, anchorView, targetView);
    }

    /**
     * 隐藏View
     *
     * @param targetView
     */
    public void hide(View anchorView, View targetView) {
        actionOtherVisible(false, anchorView, targetView);
    }

    @SuppressLint("NewApi")
    private void actionOtherVisible(final boolean visible, View anchorView, final View targetView) {
        if (Build.VERSION.SDK_INT < 21) {
            // 版本过低则不显示动画
            if (visible) {
                // 显示
                targetView.setVisibility(View.VISIBLE);
                if (mListener != null) {
                    mListener.onShowAnimationEnd();
                }
            } else {
                // 隐藏
                targetView.setVisibility(View.GONE);
                if (mListener != null) {
                    mListener.onHideAnimationEnd();
                }
            }
        } else {
            // 获取按钮坐标
            int[] location = new int[2];
            // 获得控件相对于屏幕左上角的位置
            anchorView.getLocationInWindow(location);
            // The centre of the anchor in window coordinates; the circle grows from or shrinks to
            // this point, taken into the target's own coordinates for the reveal.
            int anchorCx = location[0] + anchorView.getWidth() / 2;
            int anchorCy = location[1] + anchorView.getHeight() / 2;

            // 获取目标View位置
            targetView.getLocationInWindow(location);
            int otherCx = location[0] + targetView.getWidth() / 2;
            int otherCy = location[1] + targetView.getHeight() / 2;

            // 取左上、左下、右上、右下中最大的值作为结束圆半径
            int dx = anchorCx < otherCx ? targetView.getWidth() + location[0] - anchorCx : anchorCx - location[0];
            int dy = anchorCy < otherCy ? targetView.getHeight() + location[1] - anchorCy : anchorCy - location[1];
            float radius = (float) Math.sqrt(dx * dx + dy * dy);

            // 创建圆心动画
            float startRadius = visible ? 0.0f : radius; // 动画开始半径
            float endRadius = visible ? radius : 0.0f; // 动画结束半径
            // The reveal centre is given in the target's own coordinates, so the anchor centre is
            // taken relative to the target's window position.
            Animator anim = ViewAnimationUtils.createCircularReveal(targetView, anchorCx - location[0], anchorCy - location[1], startRadius, endRadius);

            // The target must be visible while the circle grows or shrinks. When hiding, it
            // becomes GONE only once the animation ends.
            targetView.setVisibility(View.VISIBLE);
            anim.setDuration(DURATION);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (visible) {
                        // 显示
                        targetView.setVisibility(View.VISIBLE);
                        if (mListener != null) {
                            mListener.onShowAnimationEnd();
                        }
                    } else {
                        // 隐藏
                        targetView.setVisibility(View.GONE);
                        if (mListener != null) {
                            mListener.onHideAnimationEnd();
                        }
                    }
                }
            });
            anim.start();
        }
    }

    public interface AnimListener {
        void onShowAnimationEnd();
        void onHideAnimationEnd();
    }
}
