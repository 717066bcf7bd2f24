/*
 * Feeds placeholder video and silent audio while publishing is paused, and stops at a deadline.
 * a(TXLivePushConfig) must be called before a(Runnable), because without a config neither loop is
 * scheduled and no image is prepared. Starting prepares one still bitmap, computes the frame
 * interval and the deadline, and then starts a fresh HandlerThread. Its handler b reposts a video
 * message and an audio message to itself until the deadline. The bitmap, the deadline and
 * lastAudioTime are written by start and stop on the caller's thread and read by b on the handler
 * thread.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Background publishing. While started, it feeds a still frame through the callback and silent PCM
 * at fixed intervals until the pause deadline. The video loop then runs the finish task once.
 */
public final class a_2 {
    private static final String TAG = b.class.getSimpleName();

    private Context context = null;
    private TXLivePushConfig config = null;
    private final int MSG_SEND_VIDEO = 1001;
    private final int MSG_SEND_AUDIO = 1002;
    private final int INITIAL_FRAME_INTERVAL = 300;
    private final int DEFAULT_FRAME_INTERVAL = 100;
    private final int AUDIO_POLL_INTERVAL = 3;
    /**
     * Milliseconds between video messages; holds 300 until start recomputes it.
     */
    private int frameInterval = INITIAL_FRAME_INTERVAL;   // 发送的间隔
    /**
     * Absolute wall-clock time in ms; both loops stop rescheduling once currentTimeMillis reaches
     * it.
     */
    private long pauseDeadline = 0;
    private b handler;
    private HandlerThread handlerThread;
    /**
     * Finish task; only the video loop runs it, at the deadline, and then clears it, so when only
     * the audio flag is set it is never run.
     */
    protected Runnable a = null;

    /**
     * Allocated on first use and reused for every later audio send.
     */
    private byte[] silentPcm = null;
    private Bitmap frame = null;
    /**
     * Makes a second start call a no-op until a() clears it.
     */
    private boolean started = false;
    /**
     * Start of the span of elapsed time that silent frames have not yet covered.
     */
    private long lastAudioTime = 0;
    private int audioFrameMs = 0;
    private a_3 frameCallback = null;

    /**
     * Receives the frame as width*height*4 bytes in the bitmap's pixel layout.
     */
    public interface a_3 {
        void a(byte[] buffer, int width, int height);
    }

    public a_2(Context context) {
        this.context = context;
    }

    /**
     * With a null callback the video loop still copies pixels each tick but delivers nothing.
     */
    public final void a(a_3 frameCallback) {
        this.frameCallback = frameCallback;
    }

    /**
     * config must not be null. An mAudioSample of 0 is written back into the config as 48000.
     * audioFrameMs is the time in ms that one 1024-sample frame takes, using integer division: 48000 gives 21,
     * 44100 gives 23.
     */
    public final void a(TXLivePushConfig config) {
        this.config = config;

        if (this.config.mAudioSample == 0) {
            this.config.mAudioSample = 48000;
        }

        audioFrameMs = 1024 * 1000 / this.config.mAudioSample;
    }

    public final void a(Runnable finishTask) {
        // Returning early keeps the running timers and the earlier finish task.
        if (started) {
            TXLog.w(TAG, "start background publish return when started");
            return;
        }

        this.a = finishTask;
        started = true;
        // Resetting here keeps the first audio poll from sending a backlog for the time before
        // start.
        lastAudioTime = System.currentTimeMillis();

        if (null != config && config.mPauseFps > 0) {
            final int maxDefaultFps = 20;
            final int minDefaultFps = 5;

            // Clamps mPauseFps into [5, 20] and then divides 1000 by it: 30 gives 20, so 50 ms; 3
            // gives 5, so 200 ms; 12 gives 83 ms by integer division.
            frameInterval = 1000 / (config.mPauseFps < maxDefaultFps ? (config.mPauseFps > minDefaultFps ? config.mPauseFps : minDefaultFps) : maxDefaultFps);
        } else {
            // 未设置帧率时，给一默认帧率
            frameInterval = DEFAULT_FRAME_INTERVAL;
        }

        final int defaultPauseTime = 300;

        if (null != config && config.mPauseTime > 0) {
            // mPauseTime is in seconds, so a value of 10 puts the deadline 10000 ms from now.
            pauseDeadline = System.currentTimeMillis() + config.mPauseTime * 1000;
        } else {
            // 赋默认值
            pauseDeadline = System.currentTimeMillis() + (long) defaultPauseTime * 1000;
        }

        if (null != config && !this.config.mEnablePureAudioPush) {
            // 准备推流画面
            // 1，如果用户有配置背景图，则使用背景图
            // 2，如果用户没有配置背景图，则使用黑色画面
            // 分辨率优先使用获取到的视频分辨率，否则使用默认分辨率：640x360
            try {
                final int[] videoResolution = {640, 360};
                final int index = 0;

                // The queried size replaces the 640x360 default only when the array has at least
                // two entries.
                int[] outputResolution = TXRtmpApi.getVideoSize();
                if (null != outputResolution && outputResolution.length >= 2) {
                    videoResolution[index] = outputResolution[0];
                    videoResolution[index + 1] = outputResolution[1];
                }

                if (null != config && null != config.mPauseImg) {
                    Bitmap bitmap = config.mPauseImg;

                    // 超过最大尺寸的图片不支持；其余图片缩放后裁剪到视频分辨率
                    final int maxImageSize = 1920;
                    int imageWidth = bitmap.getWidth();
                    int imageHeight = bitmap.getHeight();

                    // Images wider or taller than 1920 are rejected, and a black frame is used
                    // instead.
                    if (imageHeight <= maxImageSize && imageWidth <= maxImageSize) {
                        int scaleWidth;
                        int scaleHeight;

                        // Scales the image to cover the target and then crops it. For a 640x360
                        // target and a 1000x1000 image, 0.5625 < 1.0, so the width becomes 640 and
                        // the height 640; the crop then starts at y = (640-360)/2 = 140.
                        if ((float) videoResolution[1] / videoResolution[0] < (float) imageHeight / imageWidth) {
                            scaleWidth = videoResolution[0];
                            scaleHeight = videoResolution[0] * imageHeight / imageWidth;
                            // Rounds an odd height up to even and never lets it fall below the
                            // target height.
                            if (scaleHeight % 2 != 0) {
                                scaleHeight++;
                            }

                            if (scaleHeight < videoResolution[1]) {
                                scaleHeight = videoResolution[1];
                            }
                        } else {
                            // Wider image case: a 1920x800 image for 640x360 gets height 360 and
                            // width 360*1920/800 = 864, and the crop starts at x = (864-640)/2 =
                            // 112.
                            scaleHeight = videoResolution[1];
                            scaleWidth = videoResolution[1] * imageWidth / imageHeight;
                            if (scaleWidth % 2 != 0) {
                                scaleWidth++;
                            }

                            if (scaleWidth < videoResolution[0]) {
                                scaleWidth = videoResolution[0];
                            }
                        }

                        // Skips scaling when the image already has the computed size.
                        if (imageWidth != scaleWidth || imageHeight != scaleHeight) {
                            // 计算缩放比例.
                            float scaleRatioWidth = (float) scaleWidth / imageWidth;
                            float scaleRatioHeight = (float) scaleHeight / imageHeight;

                            // 取得想要缩放的matrix参数.
                            Matrix matrix = new Matrix();
                            matrix.postScale(scaleRatioWidth, scaleRatioHeight);

                            // 得到新的图片.
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageHeight, matrix, false);
                        }

                        // Takes a centred crop only when the scaled size exceeds the target in
                        // some dimension.
                        if (scaleWidth != videoResolution[0] || scaleHeight != videoResolution[1]) {
                            if (null != bitmap) {
                                bitmap = Bitmap.createBitmap(bitmap, (scaleWidth - videoResolution[0]) / 2, (scaleHeight - videoResolution[1]) / 2, videoResolution[0],
                                        videoResolution[1], null, false);
                            }
                        }

                    } else {
                        TXLog.w(TAG, "img size is not supported (" + imageWidth + "," + imageHeight + ")");
                        bitmap = null;
                    }

                    frame = bitmap;

                    if (null != frame) {
                        TXLog.w(TAG, "background publish prepare image in config sucess");
                    }
                }

                // Reached when there is no configured image, when it was rejected, or when it
                // could not be prepared; the frame is black ARGB_8888 at the video resolution.
                if (null == frame) {
                    TXLog.w(TAG, "background publish img is empty, add default img");

                    ColorDrawable cd = new ColorDrawable(Color.BLACK);
                    frame = Bitmap.createBitmap(videoResolution[0], videoResolution[1], Bitmap.Config.ARGB_8888);
                    cd.draw(new Canvas(frame));
                }

            } catch (Exception e) {
                e.printStackTrace();
                TXLog.e(TAG, "init publish img error");
            }
        }

        // Stops any earlier thread first, so only one handler loop runs at a time.
        quitHandlerThread();
        handlerThread = new HandlerThread("TXBackgroundPublish");
        handlerThread.start();
        handler = new b(handlerThread.getLooper());

        // 发送推流数据
        if ((null != config && !config.mEnablePureAudioPush) && (config.mPauseFlag & 1) == 1) {
            handler.sendEmptyMessageDelayed(MSG_SEND_VIDEO, frameInterval);
        }

        // 发送推流数据
        if ((null != config) && (config.mPauseFlag & 2) == 2) {
            handler.sendEmptyMessageDelayed(MSG_SEND_AUDIO, AUDIO_POLL_INTERVAL);
        }

        TXLog.e(TAG, "start background publish with time:" + (pauseDeadline - System.currentTimeMillis()) / 1000 + ", fps:" + frameInterval);
    }

    /**
     * Stop clears the started flag, drops pending messages, quits the thread and releases the
     * frame; it neither runs nor clears the finish task.
     */
    public final void a() {
        started = false;
        TXLog.e(TAG, "stop background publish");
        quitHandlerThread();
        frame = null;
    }

    private void quitHandlerThread() {
        if (handler != null) {
            // Pending messages are removed before the looper quits, so no queued video or audio
            // message runs after stop.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (null != handlerThread) {
            handlerThread.quit();
            handlerThread = null;
        }
    }

    @SuppressWarnings("unused")
    private class b extends Handler {
        public b(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SEND_VIDEO) {
                try {
                    // 发送图片
                    if (frame != null && !frame.isRecycled()) {
                        final int imgBitsPerPixel = 4;
                        int imgWidth = frame.getWidth();
                        int imgHeight = frame.getHeight();
                        // Four bytes per pixel matches ARGB_8888; a 640x360 frame needs 921600
                        // bytes.
                        ByteBuffer buffer = ByteBuffer.allocateDirect(imgWidth * imgHeight * imgBitsPerPixel);

                        frame.copyPixelsToBuffer(buffer);
                        // copyPixelsToBuffer advances the position, so without the rewind
                        // remaining() would be 0 and the array would be empty.
                        buffer.rewind();

                        byte[] byteArray = new byte[buffer.remaining()];
                        buffer.get(byteArray);

                        if (frameCallback != null) {
                            frameCallback.a(byteArray, imgWidth, imgHeight);
                        }
                    }

                    // 发送图片完成
                    if (System.currentTimeMillis() < pauseDeadline) {
                        sendEmptyMessageDelayed(MSG_SEND_VIDEO, frameInterval);
                    } else {
                        if (null != a) {
                            a.run();
                        }

                        a = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (msg.what == MSG_SEND_AUDIO) {
                long now = System.currentTimeMillis();

                // This catches up on whole audio frames since lastAudioTime. With audioFrameMs=21 and 50 ms
                // elapsed, it sends 2 buffers and moves lastAudioTime to now-8, which keeps the 8 ms remainder
                // for the next poll.
                if (now - lastAudioTime >= audioFrameMs) {
                    int count = (int) ((now - lastAudioTime) / audioFrameMs);
                    final int bufferSize = 2048;
                    for (int i = 0; i < count; i++) {
                        if (null == silentPcm) {
                            // 此时返回静音数据
                            silentPcm = new byte[bufferSize];
                            Arrays.fill(silentPcm, (byte) 0);
                        }

                        final boolean bLongInArray = true;
                        final boolean bLrSeparate = true;
                        TXRtmpApi.sendAudioWithPCM(silentPcm, bLongInArray, bLrSeparate);
                    }

                    lastAudioTime = now - (now - lastAudioTime) % audioFrameMs;
                }

                // The audio loop stops at the deadline without running the finish task.
                if (System.currentTimeMillis() < pauseDeadline) {
                    sendEmptyMessageDelayed(MSG_SEND_AUDIO, AUDIO_POLL_INTERVAL);
                }
            }
        }
    }
}
