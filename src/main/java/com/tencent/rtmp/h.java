package com.tencent.rtmp;

/**
 * Posted by the getstreaminfos thread to the player's handler: hands the matching play URL to the
 * thread's callback.
 */
final class h implements Runnable {
    final g b;
    final String a;

    h(g owner, String rtmpUrl) {
        this.b = owner;
        this.a = rtmpUrl;
    }

    @Override
    public final void run() {
        this.b.g.a(this.a);
    }
}
