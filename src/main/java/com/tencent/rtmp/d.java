package com.tencent.rtmp;

/**
 * Posted by the getpulladdr thread to the player's handler: hands the matching play URL to the
 * thread's callback.
 */
final class d implements Runnable {
    final c lookup;
    final String rtmpUrl;

    d(c lookup, String rtmpUrl) {
        this.lookup = lookup;
        this.rtmpUrl = rtmpUrl;
    }

    @Override
    public final void run() {
        this.lookup.callback.a(this.rtmpUrl);
    }
}
