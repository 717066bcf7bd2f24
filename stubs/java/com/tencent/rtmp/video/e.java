// Stand-in for the live-streaming SDK core (com.tencent.rtmp.video): the video encoder. No encoding:
// it keeps the frames it is handed, and the settings and calls it gets, in order.
package com.tencent.rtmp.video;

import java.util.ArrayList;
import java.util.List;

public class e {
    public static final List<Object> sSettings = new ArrayList<Object>();
    public final List<byte[]> mFrames = new ArrayList<byte[]>();
    public int mWidth;
    public int mHeight;

    public void a(byte[] frame, int width, int height) {
        mFrames.add(frame);
        mWidth = width;
        mHeight = height;
    }

    public void a(ai.b options) {
        sSettings.add(options);
    }

    public void a(int value) {
        sSettings.add(value);
    }

    public void b(int value) {
        sSettings.add(value);
    }

    public static void k() {
        sSettings.add("k");
    }

    public static void j() {
        sSettings.add("j");
    }
}
