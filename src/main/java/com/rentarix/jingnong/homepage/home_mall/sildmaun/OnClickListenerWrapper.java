/*
 * Drops repeated clicks: onClick forwards to onViewClick only when isFastClick reports that enough
 * time has passed since the last accepted click.
 */
package com.rentarix.jingnong.homepage.home_mall.sildmaun;

import android.view.View;

public abstract class OnClickListenerWrapper implements View.OnClickListener {

    /**
     * Static, so the 800 ms window is shared by every wrapper instance, not kept per view.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        if (!isFastClick()) {
            onViewClick(v);
        }
    }
    /**
     * 点击处理
     */
    protected abstract void onViewClick(View v);
    /**
     * 判断是否快速点击
     */
    protected boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Only accepted clicks move lastClickTime; e.g. after one accepted at 1000, a click at
        // 1500 is dropped (gap 500) and one at 1900 passes (gap 900). A zero or negative gap also
        // passes.
        if ( 0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime=time;
        return false;
    }
}
