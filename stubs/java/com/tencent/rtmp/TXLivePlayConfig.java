// Stand-in for the live-streaming SDK core (com.tencent.rtmp): the player's settings; it keeps what
// it is set to.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    boolean mEnableAEC;
    boolean mAutoAdjustCacheTime;
    float mMinAutoAdjustCacheTime;
    float mMaxAutoAdjustCacheTime;

    public void enableAEC(boolean enable) {
        mEnableAEC = enable;
    }

    public void setAutoAdjustCacheTime(boolean auto) {
        mAutoAdjustCacheTime = auto;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        mMinAutoAdjustCacheTime = seconds;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        mMaxAutoAdjustCacheTime = seconds;
    }
}
