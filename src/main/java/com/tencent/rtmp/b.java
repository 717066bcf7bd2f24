package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Play-URL callback for the Ex link-mic path. It appends txSecret, txTime and bizid to the URL it
 * receives.
 */
final class b implements TXLivePlayer.a_2 {
    final TXLivePlayer d;
    final String c;
    final String a;
    final String b;

    b(TXLivePlayer player, String txSecret, String txTime, String bizId) {
        this.d = player;
        this.a = txSecret;
        this.b = txTime;
        this.c = bizId;
    }

    @Override
    public final void a(String url) {
        // A null URL means the lookup failed, and the listener gets event -2302.
        if (url == null) {
            TXLog.e("TXLivePlayer", "linkmicStartPlayEx, getAccelerateStreamPlayUrl failed");
            if (this.d.mListener != null) {
                this.d.mListener.onPlayEvent(-2302, new Bundle());
            }
        } else if (this.d.mPlayUrl != null && this.d.mPlayUrl.length() != 0) {
            if (this.d.mConfig != null) {
                this.d.mConfig.enableAEC(true);
                this.d.mConfig.setAutoAdjustCacheTime(true);
                this.d.mConfig.setMinAutoAdjustCacheTime(0.2F);
                this.d.mConfig.setMaxAutoAdjustCacheTime(0.2F);
            }

            this.d.enableHardwareDecode(true);
            // Everything from the first '?' is dropped so the appended parameters are not
            // duplicated.
            if (url.indexOf("?") != -1) {
                url = url.substring(0, url.indexOf("?"));
            }

            url = url + "?txSecret=" + this.a + "&txTime=" + this.b + "&" + "bizid" + "=" + this.c;
            this.d.normalStartPlay(url, this.d.getPlayType(url));
        } else {
            TXLog.e("TXLivePlayer", "linkmicStartPlayEx, livePlayer have been stopped");
        }

    }
}
