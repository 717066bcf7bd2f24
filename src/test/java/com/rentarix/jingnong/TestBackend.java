package com.rentarix.jingnong;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentarix.jingnong.server.FarmServer;
import com.rentarix.jingnong.utils.ApiInterface;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Starts the backend stand-in once and points the app at it; waits for background results. */
public final class TestBackend {

    private static FarmServer server;

    private TestBackend() {
    }

    public static synchronized FarmServer start() throws IOException {
        if (server == null) {
            server = new FarmServer(new File("stubs/server/data"));
            System.setProperty("jingnong.host", server.url());
        }
        ApiInterface.HOST = server.url();
        return server;
    }

    /** Idles the main looper until the condition holds, for at most 10 seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The row at the position, scrolled into view and laid out. */
    public static View row(RecyclerView rlv, int position) {
        rlv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rlv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row at the position, laid out at once: no queued result (such as a page it asks for) comes in first. */
    public static View rowNow(RecyclerView rlv, int position) {
        rlv.scrollToPosition(position);
        rlv.measure(View.MeasureSpec.makeMeasureSpec(rlv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rlv.getHeight(), View.MeasureSpec.EXACTLY));
        rlv.layout(rlv.getLeft(), rlv.getTop(), rlv.getRight(), rlv.getBottom());
        return rlv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
