/*
 * Drives the parcel-tracking screen under Robolectric against the test backend, which is started
 * before each test. The open helper launches the activity with a courier code and a tracking
 * number as extras. It then waits until either a list adapter or a toast appears, so one helper
 * serves both the found and the not-found case. The tests read rows straight from the adapter or
 * read the latest toast text.
 */
package com.rentarix.jingnong.orderform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LogisticsInfoActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    private ListView open(String com, String nu) throws Exception {
        LogisticsInfoActivity activity = Robolectric.buildActivity(LogisticsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogisticsInfoActivity.class).putExtra("com", com).putExtra("nu", nu)).setup().get();
        final ListView lv = (ListView) activity.findViewById(R.id.logistics_info_lv);
        // Both outcomes end the wait: a loaded route sets the adapter, and a rejected number only
        // shows a toast.
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lv.getAdapter() != null || ShadowToast.getLatestToast() != null;
            }
        });
        return lv;
    }

    @Test
    public void listsTheParcelsStepsNewestFirst() throws Exception {
        ListView lv = open("shunfeng", "SF1001");
        assertEquals(3, lv.getAdapter().getCount());
        // The expected order is descending time, so index 0 is the most recent step of the route.
        String[] times = {"2018-05-22 15:30:00", "2018-05-21 20:10:00", "2018-05-21 09:00:00"};
        for (int i = 0; i < times.length; i++) {
            // Rows are built by calling the adapter's getView with no convert view, so the checks
            // do not depend on which rows the ListView has laid out.
            View row = lv.getAdapter().getView(i, null, lv);
            assertEquals(times[i], ((TextView) row.findViewById(R.id.tv_logistics_time)).getText().toString());
        }
        View newest = lv.getAdapter().getView(0, null, lv);
        assertEquals("快件已签收，签收人：张三", ((TextView) newest.findViewById(R.id.tv_logistics_info)).getText().toString());
    }

    @Test
    public void anUnknownParcelShowsTheServersMessage() throws Exception {
        // The adapter staying null shows that no list is built for an unknown number; only the
        // server's message reaches the user.
        assertNull(open("shunfeng", "ZT2001").getAdapter());
        assertEquals("暂无物流信息", ShadowToast.getTextOfLatestToast());
    }
}
