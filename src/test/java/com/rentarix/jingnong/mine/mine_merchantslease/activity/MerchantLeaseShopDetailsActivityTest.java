/*
 * Tests the merchant shop details list against the test backend. For user 2, the third row shows
 * the company name and representative, and the second row's view link opens a QR code screen that
 * loads the shop's name. For user 3, whose shop has no company data, both fields show a
 * placeholder. open() sets the user, creates the activity and waits until its list has an adapter.
 */
package com.rentarix.jingnong.mine.mine_merchantslease.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.utils.ApiInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MerchantLeaseShopDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    private RecyclerView open(String uid) throws Exception {
        ApiInterface.UID = uid;
        // The UID is set before the activity is created, because the data it loads depends on it.
        final RecyclerView rlv = (RecyclerView) Robolectric.setupActivity(MerchantLeaseShopDetailsActivity.class).findViewById(R.id.mall_channel_rlv);
        TestBackend.waitFor(() -> rlv.getAdapter() != null);
        return rlv;
    }

    @Test
    public void showsTheCompanyAndItsViewLinkOpensTheShopsQrCode() throws Exception {
        RecyclerView rlv = open("2");
        View message = TestBackend.row(rlv, 2);
        assertEquals("北京京郊农机服务有限公司", TestBackend.text(message, R.id.merchant_lease_shop_details_messge_qiyename_tv));
        assertEquals("张三", TestBackend.text(message, R.id.merchant_lease_shop_details_messge_daibiaoren_tv));

        TestBackend.row(rlv, 1).findViewById(R.id.merchant_lease_shop_details_data_chakan_tv).performClick();
        // The list's context is cast to the activity in order to read the intents it started.
        Intent next = shadowOf((android.app.Activity) rlv.getContext()).getNextStartedActivity();
        assertEquals(MerchantLeaseShopQrCodeActivity.class.getName(), next.getComponent().getClassName());
        // The intent is replayed into the QR activity, so the extras it carries must be enough to
        // load the right shop.
        final MerchantLeaseShopQrCodeActivity qr = Robolectric.buildActivity(MerchantLeaseShopQrCodeActivity.class, next).setup().get();
        // The name arrives asynchronously, so the test waits for any non-empty text before
        // comparing.
        TestBackend.waitFor(() -> TestBackend.text(qr.getWindow().getDecorView(), R.id.merchant_lease_qrcode_name_tv).length() > 0);
        assertEquals("京郊农机租赁站", TestBackend.text(qr.getWindow().getDecorView(), R.id.merchant_lease_qrcode_name_tv));
    }

    @Test
    public void aShopWithoutCompanyDataShowsNoData() throws Exception {
        View message = TestBackend.row(open("3"), 2);
        // Missing company data falls back to the same placeholder text in both fields.
        assertEquals("暂无数据", TestBackend.text(message, R.id.merchant_lease_shop_details_messge_qiyename_tv));
        assertEquals("暂无数据", TestBackend.text(message, R.id.merchant_lease_shop_details_messge_daibiaoren_tv));
    }
}
