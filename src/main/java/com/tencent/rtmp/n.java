/*
 * Runnable that gets an ai.b value from j.access$3900(publisher, false, false), passes it and the
 * publisher's A and B to the e instance, and then calls e's static k() and j() in that order.
 */
package com.tencent.rtmp;

import com.tencent.rtmp.video.ai;

final class n implements Runnable {
    final j publisher;
    final com.tencent.rtmp.video.e encoder;

    n(j publisher, com.tencent.rtmp.video.e encoder) {
        this.publisher = publisher;
        this.encoder = encoder;
    }

    @Override
    public final void run() {
        ai.b opt = j.access$3900(publisher, false, false);

        encoder.a(opt);
        encoder.a(this.publisher.A);
        encoder.b(this.publisher.B);

        com.tencent.rtmp.video.e.k();
        com.tencent.rtmp.video.e.j();
    }
}
