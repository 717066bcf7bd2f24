package com.tencent.rtmp;

/**
 * Posted by the getstreaminfos thread to the player's handler after its last failed attempt: hands
 * null to the thread's callback.
 */
final class i implements Runnable {
    final g a;

    i(g owner) {
        this.a = owner;
    }

    @Override
    public final void run() {
        this.a.g.a(null);
    }
}
