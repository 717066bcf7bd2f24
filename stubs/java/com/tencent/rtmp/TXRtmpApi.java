// Stand-in for the live-streaming SDK core (com.tencent.rtmp): the bridge to the native engine. No
// engine runs here, so no video size is known; the PCM buffers sent are kept.
package com.tencent.rtmp;

import java.util.ArrayList;
import java.util.List;

public class TXRtmpApi {
    static final List<byte[]> sPcm = new ArrayList<byte[]>();

    /** The engine's video width and height, or null while no video is encoded. */
    public static int[] getVideoSize() {
        return null;
    }

    public static void sendAudioWithPCM(byte[] pcm, boolean bLongInArray, boolean bLrSeparate) {
        sPcm.add(pcm);
    }
}
