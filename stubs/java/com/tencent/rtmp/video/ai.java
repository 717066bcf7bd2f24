// Stand-in for the live-streaming SDK core (com.tencent.rtmp.video): the encoder's option types.
package com.tencent.rtmp.video;

public class ai {
    /** The options the publisher hands the encoder. */
    public static class b {
    }
}
