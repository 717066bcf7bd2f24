package com.tencent.rtmp;

/**
 * Posted by the getstreaminfos thread to the player's handler: hands the matching play URL to the
 * thread's callback.
 */
final class h implements Runnable {
    final g lookup;
    final String rtmpUrl;

    h(g lookup, String rtmpUrl) {
        this.lookup = lookup;
        this.rtmpUrl = rtmpUrl;
    }

    @Override
    public final void run() {
        this.lookup.callback.a(this.rtmpUrl);
    }
}
