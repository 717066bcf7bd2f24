package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Play-URL callback for the link-mic path. It also appends session_id to the URL.
 */
final class f implements TXLivePlayer.a_2 {
    final TXLivePlayer e;
    final String c;
    final String d;
    final String a;
    final String b;

    f(TXLivePlayer player, String txSecret, String txTime, String bizId, String sessionId) {
        this.e = player;
        this.a = txSecret;
        this.b = txTime;
        this.c = bizId;
        this.d = sessionId;
    }

    @Override
    public final void a(String url) {
        // A null URL means the lookup failed, and the listener gets event 2006.
        if (url == null) {
            TXLog.e("TXLivePlayer", "linkmicStartPlay, getAccelerateStreamPlayUrl failed");
            if (this.e.mListener != null) {
                this.e.mListener.onPlayEvent(2006, new Bundle());
            }
        } else if (this.e.mPlayUrl != null && this.e.mPlayUrl.length() != 0) {
            if (this.e.mConfig != null) {
                this.e.mConfig.enableAEC(true);
                this.e.mConfig.setAutoAdjustCacheTime(true);
                this.e.mConfig.setMinAutoAdjustCacheTime(0.2F);
                this.e.mConfig.setMaxAutoAdjustCacheTime(0.2F);
            }

            this.e.enableHardwareDecode(true);
            // Everything from the first '?' is dropped so the appended parameters are not
            // duplicated.
            if (url.indexOf("?") != -1) {
                url = url.substring(0, url.indexOf("?"));
            }

            url = url + "?txSecret=" + this.a + "&txTime=" + this.b + "&" + "bizid" + "=" + this.c + "&session_id=" + this.d;
            this.e.normalStartPlay(url, this.e.getPlayType(url));
        } else {
            TXLog.e("TXLivePlayer", "linkmicStartPlay, livePlayer have been stopped");
        }

    }
}
