// Stand-in for the live-streaming SDK core (com.tencent.rtmp): the player. No streaming engine or
// renderer: it keeps the URL it is told to play and its play type, and its link-mic starts run the
// package's play-URL lookups (c, g) with their callbacks (b, f).
package com.tencent.rtmp;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class TXLivePlayer {
    static final int PLAY_TYPE_RTMP = 0;
    static final int PLAY_TYPE_OTHER = 1;

    /** Gets the play URL a lookup found, or null when it failed. */
    interface a_2 {
        void a(String url);
    }

    TXLivePlayListener mListener;
    TXLivePlayConfig mConfig = new TXLivePlayConfig();
    String mPlayUrl = "";
    Handler mHandler = new Handler(Looper.getMainLooper());
    boolean mHardwareDecode;
    String mStartedUrl;
    int mStartedType = -1;

    /** Looks up the pull address of the URL's stream (getpulladdr), then plays it. */
    public void linkmicStartPlayEx(String playUrl) {
        Uri uri = Uri.parse(playUrl);
        String txSecret = uri.getQueryParameter("txSecret");
        String txTime = uri.getQueryParameter("txTime");
        String bizid = uri.getQueryParameter("bizid");
        mPlayUrl = playUrl;
        new c(this, Integer.parseInt(bizid), getStreamIDByStreamUrl(playUrl), txSecret, txTime,
                new b(this, txSecret, txTime, bizid)).start();
    }

    /** Looks up the URL's stream in its link-mic session (getstreaminfos), then plays it. */
    public void linkmicStartPlay(String playUrl) {
        Uri uri = Uri.parse(playUrl);
        String txSecret = uri.getQueryParameter("txSecret");
        String txTime = uri.getQueryParameter("txTime");
        String bizid = uri.getQueryParameter("bizid");
        String sessionId = uri.getQueryParameter("session_id");
        String streamId = getStreamIDByStreamUrl(playUrl);
        mPlayUrl = playUrl;
        new g(this, Integer.parseInt(bizid), streamId, txSecret, txTime, sessionId, streamId,
                new f(this, txSecret, txTime, bizid, sessionId)).start();
    }

    public void stopPlay() {
        mPlayUrl = "";
    }

    void enableHardwareDecode(boolean enable) {
        mHardwareDecode = enable;
    }

    void normalStartPlay(String playUrl, int playType) {
        mStartedUrl = playUrl;
        mStartedType = playType;
    }

    int getPlayType(String playUrl) {
        return playUrl.startsWith("rtmp://") ? PLAY_TYPE_RTMP : PLAY_TYPE_OTHER;
    }

    /** The last path segment of the URL, without its query; null when the URL has no path. */
    String getStreamIDByStreamUrl(String streamUrl) {
        return Uri.parse(streamUrl).getLastPathSegment();
    }
}
