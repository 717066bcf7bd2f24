package com.tencent.rtmp;

/**
 * Posted by the getstreaminfos thread to the player's handler after its last failed attempt: hands
 * null to the thread's callback.
 */
final class i implements Runnable {
    final g lookup;

    i(g lookup) {
        this.lookup = lookup;
    }

    @Override
    public final void run() {
        this.lookup.callback.a(null);
    }
}
