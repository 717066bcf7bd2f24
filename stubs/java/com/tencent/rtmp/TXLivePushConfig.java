// Stand-in for the live-streaming SDK core (com.tencent.rtmp): the publisher's settings that the
// background publish (a_2) reads.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    public int mAudioSample;
    /** Frames per second while paused. */
    public int mPauseFps;
    /** Seconds the pause publishes for. */
    public int mPauseTime;
    public boolean mEnablePureAudioPush;
    public Bitmap mPauseImg;
    /** Bit 1: publish the picture while paused; bit 2: publish silence. */
    public int mPauseFlag;
}
