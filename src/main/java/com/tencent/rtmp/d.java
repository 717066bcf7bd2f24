package com.tencent.rtmp;

/**
 * Posted by the getpulladdr thread to the player's handler: hands the matching play URL to the
 * thread's callback.
 */
final class d implements Runnable {
    final c b;
    final String a;

    d(c owner, String rtmpUrl) {
        this.b = owner;
        this.a = rtmpUrl;
    }

    @Override
    public final void run() {
        this.b.e.a(this.a);
    }
}
