package com.tencent.rtmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import com.tencent.rtmp.video.ai;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * a_2 times itself with System.currentTimeMillis and its handler: instrumenting this package makes
 * both read Robolectric's clock, so the test steps through the pause deterministically.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.rtmp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublisherTest {
    private static final int VIDEO_BYTES = 640 * 360 * 4;
    private static final int WHITE = -1;
    private static final int BLACK = 0;

    private final TXLivePushConfig config = new TXLivePushConfig();
    private final int[] finished = new int[2];
    private j publisher;
    private Thread publishThread;

    @Before
    public void setUp() {
        TXRtmpApi.sPcm.clear();
        config.mPauseFlag = 3;
        config.mPauseTime = 1;
        publisher = new j(RuntimeEnvironment.getApplication(), config);
    }

    @After
    public void tearDown() throws InterruptedException {
        publisher.resume();
        if (publishThread != null) {
            publishThread.join(1000);
        }
    }

    @Test
    public void pauseWithPicturePublishesItAtTheClampedFpsUntilTheDeadline() {
        config.mPauseFps = 30;
        config.mPauseImg = Bitmap.createBitmap(800, 1000, Bitmap.Config.ARGB_8888);
        config.mPauseImg.eraseColor(Color.WHITE);

        publisher.pause(finishTask(0));
        publisher.pause(finishTask(1));
        publishFor(1500);

        // 30 fps is clamped to 20: a frame every 50 ms of the 1 s pause, cropped to 640x360.
        assertFrames(1000 / 50, WHITE);
        assertSilence(1000 / 21);
        assertEquals(1, finished[0]);
        assertEquals(0, finished[1]);
    }

    @Test
    public void pauseWithoutPicturePublishesBlackFramesUntilResumed() throws InterruptedException {
        publisher.pause(finishTask(0));
        publishFor(300);
        publisher.resume();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        publishThread.join(1000);

        // Without an fps a frame goes every 100 ms.
        assertFrames(300 / 100, BLACK);
        assertSilence(300 / 21);
        assertEquals(0, finished[0]);
    }

    @Test
    public void pauseImagesAreScaledToTheVideoWidthAndCentreCropped() throws InterruptedException {
        // 800x600 scales to 640x480 and loses 60 rows at top and bottom; 640x800 needs no scaling
        // and loses 220. Red bands inside those rows leave a white frame only after a centred crop.
        for (int[] image : new int[][]{{800, 600, 70}, {640, 800, 200}}) {
            config.mPauseImg = Bitmap.createBitmap(image[0], image[1], Bitmap.Config.ARGB_8888);
            config.mPauseImg.eraseColor(Color.WHITE);
            Paint red = new Paint();
            red.setColor(Color.RED);
            new Canvas(config.mPauseImg).drawRect(0, 0, image[0], image[2], red);
            new Canvas(config.mPauseImg).drawRect(0, image[1] - image[2], image[0], image[1], red);
            publisher.resume();
            publisher = new j(RuntimeEnvironment.getApplication(), config);

            publisher.pause(finishTask(0));
            publishFor(300);

            assertFrames(300 / 100, WHITE);
        }
    }

    @Test
    public void pureAudioPausePublishesOnlySilence() {
        config.mEnablePureAudioPush = true;

        publisher.pause(finishTask(0));
        publishFor(1500);

        assertFrames(0, BLACK);
        assertSilence(1000 / 21);
    }

    @Test
    public void settingsChangeReachesTheEncoderInOrder() {
        com.tencent.rtmp.video.e.sSettings.clear();

        publisher.setSettings(800, 15);
        shadowOf(Looper.getMainLooper()).idle();

        List<Object> handed = com.tencent.rtmp.video.e.sSettings;
        assertTrue(handed.get(0) instanceof ai.b);
        assertEquals(Arrays.<Object>asList(800, 15, "k", "j"), handed.subList(1, handed.size()));
    }

    private Runnable finishTask(final int index) {
        return new Runnable() {
            @Override
            public void run() {
                finished[index]++;
            }
        };
    }

    /** Runs the background publish thread's messages, each at its time, for ms of the clock. */
    private void publishFor(long ms) {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().getName().equals("TXBackgroundPublish") && looper.getThread().isAlive()) {
                publishThread = looper.getThread();
                shadowOf(looper).idleFor(Duration.ofMillis(ms));
            }
        }
    }

    /**
     * Each frame is RGBA at 640x360, the default video size; rgb is the byte of R, G and B (alpha is
     * left out: the default frame's ColorDrawable has no bounds, so it stays transparent black).
     */
    private void assertFrames(int count, int rgb) {
        assertEquals(count, publisher.mEncoder.mFrames.size());
        for (byte[] frame : publisher.mEncoder.mFrames) {
            assertEquals(VIDEO_BYTES, frame.length);
            for (int index = 0; index < frame.length; index++) {
                assertEquals(index % 4 == 3 ? frame[index] : rgb, frame[index]);
            }
        }
        if (count > 0) {
            assertEquals(640, publisher.mEncoder.mWidth);
            assertEquals(360, publisher.mEncoder.mHeight);
        }
    }

    /** One zeroed 2048-byte buffer per whole 21 ms frame time (48000 Hz, 1024 samples). */
    private static void assertSilence(int count) {
        assertEquals(count, TXRtmpApi.sPcm.size());
        for (byte[] pcm : TXRtmpApi.sPcm) {
            assertTrue(Arrays.equals(new byte[2048], pcm));
        }
    }
}
