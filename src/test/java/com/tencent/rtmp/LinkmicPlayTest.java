/*
 * Exercises TXLivePlayer's two link-mic start calls against a local LivePullServer that holds pull
 * addresses for bizid 1234, the bizid in PLAY_URL. Each test starts one or two players, then polls
 * with idle until the expected start URL, play event or log line appears or the round cap runs
 * out. The asserts run on whatever was reached by then. mStartedUrl, mStartedType and mListener
 * are read or set directly from this package.
 */
package com.tencent.rtmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LinkmicPlayTest {
    /**
     * The stream id here is abc and the query carries bizid 1234. APPENDED is that query, which
     * the tests expect on the started pull URL in place of the server's own query.
     */
    private static final String PLAY_URL = "rtmp://push.example/live/abc?txSecret=s1&txTime=5f5e1000&bizid=1234";
    private static final String APPENDED = "?txSecret=s1&txTime=5f5e1000&bizid=1234";

    private LivePullServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test always starts with the abcd address, which the tests expect never
        // to match abc, so a lookup succeeds only when a test adds a matching entry.
        server = new LivePullServer();
        server.add(1234, "rtmp://pull.example/live/abcd?from=server");
    }

    @After
    public void tearDown() {
        // Stopping releases port 443 so the next test's server can bind it.
        server.stop();
    }

    @Test
    public void linkmicStartsPlayThePullAddressWhoseStreamIdMatches() throws Exception {
        // Added after abcd, so the lookup must pass over abcd and take ABC. The match is on the
        // whole stream id regardless of case.
        server.add(1234, "rtmp://pull.example/live/ABC?from=server");
        TXLivePlayer ex = new TXLivePlayer();
        TXLivePlayer plain = new TXLivePlayer();

        ex.linkmicStartPlayEx(PLAY_URL);
        plain.linkmicStartPlay(PLAY_URL + "&session_id=77");
        // Both calls return at once and finish later; 500 rounds of at least 10 ms each wait about
        // 5 s at most.
        for (int n = 0; n < 500 && (ex.mStartedUrl == null || plain.mStartedUrl == null); n++) {
            idle();
        }

        assertEquals("rtmp://pull.example/live/ABC" + APPENDED, ex.mStartedUrl);
        // The plain call keeps the extra session_id parameter after the copied query; in both
        // results the server's from=server query is gone.
        assertEquals("rtmp://pull.example/live/ABC" + APPENDED + "&session_id=77", plain.mStartedUrl);
        assertEquals(TXLivePlayer.PLAY_TYPE_RTMP, plain.mStartedType);
    }

    @Test
    public void lookupThatNeverMatchesGivesTheFailureEventAfterFiveTries() throws Exception {
        // Both lookups wait 1 s after each try, so they run side by side: about 5 s.
        List<Integer> exEvents = new ArrayList<Integer>();
        List<Integer> plainEvents = new ArrayList<Integer>();
        TXLivePlayer ex = player(exEvents);
        TXLivePlayer plain = player(plainEvents);

        ex.linkmicStartPlayEx(PLAY_URL);
        plain.linkmicStartPlay(PLAY_URL + "&session_id=77");
        // 800 rounds give at least 8 s, above the roughly 5 s that five one-second retries take.
        for (int n = 0; n < 800 && (exEvents.isEmpty() || plainEvents.isEmpty()); n++) {
            idle();
        }

        // Each player reports its failure event exactly once: -2302 for the Ex call, 2006 for the
        // plain one.
        assertEquals(Arrays.asList(-2302), exEvents);
        assertEquals(Arrays.asList(2006), plainEvents);
        // Ten tries in all, five on each lookup path.
        assertEquals(5, server.requests("/getpulladdr"));
        assertEquals(5, server.requests("/getstreaminfos"));
        assertNull(ex.mStartedUrl);
    }

    @Test
    public void stoppedPlayerDoesNotStart() throws Exception {
        // This address matches, so only the stop can keep the player from starting.
        server.add(1234, "rtmp://pull.example/live/abc");
        TXLivePlayer player = new TXLivePlayer();

        player.linkmicStartPlayEx(PLAY_URL);
        player.stopPlay();
        // The stop shows up only once the lookup has answered, so the test waits for the log line
        // instead of a URL.
        for (int n = 0; n < 500 && !logged("linkmicStartPlayEx, livePlayer have been stopped"); n++) {
            idle();
        }

        assertTrue(logged("linkmicStartPlayEx, livePlayer have been stopped"));
        assertNull(player.mStartedUrl);
    }

    private static TXLivePlayer player(final List<Integer> events) {
        TXLivePlayer player = new TXLivePlayer();
        player.mListener = new TXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                events.add(event);
            }
        };
        return player;
    }

    /**
     * Scans Robolectric's captured log for the TXLivePlayer tag and needs an exact message match.
     */
    private static boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TXLivePlayer")) {
            if (msg.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    /** The lookups post their result to the main looper. */
    private static void idle() throws InterruptedException {
        // The sleep gives the lookup thread time to run; idle then runs whatever it posted to the
        // main looper.
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
