package com.tencent.rtmp;

/**
 * Posted by the getpulladdr thread to the player's handler after its last failed attempt: hands
 * null to the thread's callback.
 */
final class e implements Runnable {
    final c lookup;

    e(c lookup) {
        this.lookup = lookup;
    }

    @Override
    public final void run() {
        this.lookup.callback.a(null);
    }
}
