package com.tencent.rtmp;

import com.tencent.rtmp.video.ai;

/**
 * Hands the publisher's current settings to the encoder. The five calls run in order on whichever
 * thread runs this.
 */
final class n implements Runnable {
    final j b;
    final com.tencent.rtmp.video.e a;

    n(j publisher, com.tencent.rtmp.video.e encoder) {
        this.b = publisher;
        this.a = encoder;
    }

    @Override
    public final void run() {
        ai.b opt = j.access$3900(b, false, false);

        a.a(opt);
        a.a(this.b.A);
        a.b(this.b.B);

        com.tencent.rtmp.video.e.k();
        com.tencent.rtmp.video.e.j();
    }
}
