/*
 * Exercises the after-sale request screen. setUp signs in as user 2 and opens the screen with the
 * extras the order-details screen passes for one goods line. The tests fill the form row, press
 * commit, and check both the toast and what the test server's after_sale table holds. The server
 * handle from TestBackend.start lets a test count or query stored rows before and after
 * submitting. Row lookup and text reading reuse the static helpers of OrderDetailsActivityTest.
 */
package com.rentarix.jingnong.orderform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.server.FarmServer;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class OrderAfterServiceActivityTest {

    private FarmServer server;
    private OrderAfterServiceActivity activity;
    private RecyclerView rlv;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        ApiInterface.UID = "2";
        // The extras the order details' after-sale button passes for the apples of order 1.
        activity = Robolectric.buildActivity(OrderAfterServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderAfterServiceActivity.class).putExtra("sn", "201805200001")
                        .putExtra("gid", "1").putExtra("did", "1").putExtra("main_picture", "uploads/goods/apple.jpg")
                        .putExtra("goods_name", "红富士苹果 5斤装").putExtra("quantity", "2")).setup().get();
        // Row 0 of this list shows the goods line, and row 1 holds the problem text field and the
        // commit button.
        rlv = (RecyclerView) activity.findViewById(R.id.order_after_service_rlv);
    }

    private void submit(String problem) throws Exception {
        View form = OrderDetailsActivityTest.row(rlv, 1);
        ((EditText) form.findViewById(R.id.order_snf_edit)).setText(problem);
        form.findViewById(R.id.order_snf_commit_btn).performClick();
        // Success and refusal both end in a toast, so waiting for any toast covers both paths
        // through submit.
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
    }

    @Test
    public void showsTheGoodsAndSendsTheRequestWhichTheServerHolds() throws Exception {
        View goods = OrderDetailsActivityTest.row(rlv, 0);
        assertEquals("红富士苹果 5斤装", OrderDetailsActivityTest.text(goods, R.id.order_complete_item_description));
        assertEquals("x2", OrderDetailsActivityTest.text(goods, R.id.order_complete_X_item_num));
        submit("有两个苹果坏了");
        assertEquals("售后申请已提交", ShadowToast.getTextOfLatestToast());
        // A finishing activity marks an accepted request; the refusal test checks the opposite.
        assertEquals(true, activity.isFinishing());
        // where filters a table by a column value. Exactly one matching row shows a single request
        // was stored, tied to the same did and gid extras given in setUp.
        JsonArray held = server.where("after_sale", "content", "有两个苹果坏了");
        assertEquals(1, held.size());
        assertEquals("1", FarmServer.text(held.get(0).getAsJsonObject(), "did"));
        assertEquals("1", FarmServer.text(held.get(0).getAsJsonObject(), "gid"));
    }

    @Test
    public void anEmptyProblemIsRefused() throws Exception {
        // The table size is taken before submitting, so the check holds whatever rows the server
        // already had.
        int before = server.table("after_sale").size();
        // A problem made only of spaces is refused just like an empty field: a toast, no finish
        // and no new row.
        submit("  ");
        assertEquals("请填写售后原因", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(before, server.table("after_sale").size());
    }
}
