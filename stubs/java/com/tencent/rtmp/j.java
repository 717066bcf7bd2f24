// Stand-in for the live-streaming SDK core (com.tencent.rtmp): the publisher. No capture or network:
// while paused it runs the background publish (a_2) into its encoder, and when its settings change
// it posts them to the encoder (n).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.video.ai;

class j {
    int A;
    int B;
    final com.tencent.rtmp.video.e mEncoder = new com.tencent.rtmp.video.e();
    final Context mContext;
    final TXLivePushConfig mConfig;
    final Handler mHandler = new Handler(Looper.getMainLooper());
    a_2 mBackgroundPublish;

    j(Context context, TXLivePushConfig config) {
        mContext = context;
        mConfig = config;
    }

    /** finishTask runs when the pause time is over. */
    void pause(Runnable finishTask) {
        if (mBackgroundPublish == null) {
            mBackgroundPublish = new a_2(mContext);
            mBackgroundPublish.a(mConfig);
            mBackgroundPublish.a(new a_2.a_3() {
                @Override
                public void a(byte[] buffer, int width, int height) {
                    mEncoder.a(buffer, width, height);
                }
            });
        }
        mBackgroundPublish.a(finishTask);
    }

    void resume() {
        if (mBackgroundPublish != null) {
            mBackgroundPublish.a();
        }
    }

    void setSettings(int a, int b) {
        A = a;
        B = b;
        mHandler.post(new n(this, mEncoder));
    }

    /** The encoder options for the current settings; n calls it by this name. */
    static ai.b access$3900(j publisher, boolean x, boolean y) {
        return new ai.b();
    }
}
