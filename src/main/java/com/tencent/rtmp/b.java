/*
 * Receives the URL found for linkmicStartPlayEx and starts playback with it. A null URL reports
 * event -2302 to the player's listener. A URL that arrives after the player's mPlayUrl has been
 * emptied is only logged. Otherwise low-latency settings are applied, the URL's query is replaced
 * with txSecret, txTime and bizid, and normalStartPlay is called.
 */
package com.tencent.rtmp;

import android.os.Bundle;

final class b implements TXLivePlayer.a_2 {
    final TXLivePlayer player;
    final String bizId;
    final String txSecret;
    final String txTime;

    /**
     * The argument order (txSecret, txTime, bizId) differs from the field order, so callers must
     * pass the values in exactly this order or they land in the wrong query parameters.
     */
    b(TXLivePlayer player, String txSecret, String txTime, String bizId) {
        this.player = player;
        this.txSecret = txSecret;
        this.txTime = txTime;
        this.bizId = bizId;
    }

    @Override
    public final void a(String url) {
        if (url == null) {
            TXLog.e("TXLivePlayer", "linkmicStartPlayEx, getAccelerateStreamPlayUrl failed");
            if (this.player.mListener != null) {
                this.player.mListener.onPlayEvent(-2302, new Bundle());
            }
        } else if (this.player.mPlayUrl != null && this.player.mPlayUrl.length() != 0) {
            if (this.player.mConfig != null) {
                this.player.mConfig.enableAEC(true);
                this.player.mConfig.setAutoAdjustCacheTime(true);
                // Setting the minimum and maximum to the same 0.2 fixes the auto-adjusted cache
                // time at 0.2.
                this.player.mConfig.setMinAutoAdjustCacheTime(0.2F);
                this.player.mConfig.setMaxAutoAdjustCacheTime(0.2F);
            }

            this.player.enableHardwareDecode(true);
            if (url.indexOf("?") != -1) {
                url = url.substring(0, url.indexOf("?"));
            }

            url = url + "?txSecret=" + this.txSecret + "&txTime=" + this.txTime + "&" + "bizid" + "=" + this.bizId;
            this.player.normalStartPlay(url, this.player.getPlayType(url));
        } else {
            TXLog.e("TXLivePlayer", "linkmicStartPlayEx, livePlayer have been stopped");
        }

    }
}
