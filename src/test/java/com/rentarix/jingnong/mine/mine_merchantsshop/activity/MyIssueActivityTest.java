/*
 * Covers the goods publishing form. The description counter counts down from 200. The photo grid
 * hands off to the photo picker and preview through startActivityForResult, and each result comes
 * back through receiveResult. Category and brand are chosen on separate screens that return by
 * starting a new form with the choice in its intent. Robolectric does not launch started
 * activities, so each hop builds the next activity from the recorded intent. Publishing stores the
 * goods in the backend as under review.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.activity;

import static com.rentarix.jingnong.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.lidong.photopicker.PhotoPickerActivity;
import com.lidong.photopicker.PhotoPreviewActivity;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_rent.activity.activity.SelectShangPinClassesActivity;
import com.rentarix.jingnong.server.FarmServer;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MyIssueActivityTest {

    /**
     * Returns a mutable ArrayList because putStringArrayListExtra takes an ArrayList, not a plain
     * List.
     */
    private static ArrayList<String> photos(String... paths) {
        return new ArrayList<>(Arrays.asList(paths));
    }

    @Test
    public void theDescriptionIsCappedAt200AndPhotosArePickedAndPreviewed() {
        MyIssueActivity form = Robolectric.setupActivity(MyIssueActivity.class);
        EditText edit = (EditText) form.findViewById(R.id.merchant_shop_supply_edit);
        // The counter shows the characters left: 200 − 150 gives 50/200.
        edit.setText(String.join("", Collections.nCopies(150, "果")));
        assertEquals("50/200", text(form.getWindow().getDecorView(), R.id.merchant_shop_supply_edit_number_tv));
        edit.setText(String.join("", Collections.nCopies(200, "果")));
        // An append at the limit is dropped, so the length stays 200 and the counter shows 0/200.
        edit.append("多");
        assertEquals(200, edit.length());
        assertEquals("0/200", text(form.getWindow().getDecorView(), R.id.merchant_shop_supply_edit_number_tv));

        GridView grid = (GridView) form.findViewById(R.id.merchant_shop_supply_mylssue_image_gr);
        // With no photos, cell 0 is the add cell; clicking it opens the picker with a limit of 9.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(9, pick.intent.getIntExtra(PhotoPickerActivity.EXTRA_MAX_TOTAL, 0));
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT, photos("/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg")));
        // Three picked photos plus the add cell give 4 grid items, and the empty-grid hint is
        // hidden.
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(View.GONE, form.findViewById(R.id.image_tongzhi_tv).getVisibility());

        // Clicking a photo opens the preview at that photo's index: position 1 is b.jpg.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        ShadowActivity.IntentForResult preview = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(1, preview.intent.getIntExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, 0));
        assertEquals("/sdcard/b.jpg", preview.intent.getStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS).get(1));
        shadowOf(form).receiveResult(preview.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPreviewActivity.EXTRA_RESULT, photos("/sdcard/a.jpg", "paizhao")));
        // The returned list replaces the grid contents, so two entries give two items.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, form.findViewById(R.id.image_tongzhi_tv).getVisibility());
        shadowOf(form).receiveResult(preview.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPreviewActivity.EXTRA_RESULT, photos("paizhao")));
        // A result holding only "paizhao" counts as no photos, so the hint shows again.
        assertEquals(View.VISIBLE, form.findViewById(R.id.image_tongzhi_tv).getVisibility());

        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT,
                photos("1", "2", "3", "4", "5", "6", "7", "8", "9")));
        // Nine photos give exactly 9 items, so no add cell is appended once the grid is full.
        assertEquals(9, grid.getAdapter().getCount());
    }

    @Test
    public void categoryAndBrandAreChosenAndShownAndThePublishedGoodsWaitsForReview() throws Exception {
        // Uses the backend as uid 5, and the form is opened for shop 5.
        FarmServer server = TestBackend.start();
        ApiInterface.UID = "5";
        MyIssueActivity form = Robolectric.buildActivity(MyIssueActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyIssueActivity.class).putExtra("shopid", "5")).setup().get();
        assertEquals("选择品类", text(form.getWindow().getDecorView(), R.id.merchant_shop_pinclass_tv));
        form.findViewById(R.id.merchant_shop_select_pinlei_rl).performClick();
        // Opening the category screen stores "one" under "select" and finishes this form instead
        // of waiting for a result.
        assertEquals("one", SPUtils.get(form, "select", ""));
        assertTrue(form.isFinishing());
        SelectShangPinClassesActivity classes = Robolectric.buildActivity(SelectShangPinClassesActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        final RecyclerView sons = (RecyclerView) classes.findViewById(R.id.mall_channel_rlv);
        // A non-null adapter means the categories have been loaded from the backend.
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sons.getAdapter() != null;
            }
        });
        TestBackend.row(sons, 0).performClick();

        // The category screen hands its choice back through a new form intent.
        form = Robolectric.buildActivity(MyIssueActivity.class, shadowOf(classes).getNextStartedActivity()).setup().get();
        assertEquals("拖拉机", text(form.getWindow().getDecorView(), R.id.merchant_shop_pinclass_tv));
        assertEquals("选择商品品牌", text(form.getWindow().getDecorView(), R.id.merchant_shop_supply_mylssue_select_pinpai_tv));
        form.findViewById(R.id.merchant_shop_select_pinpai_rl).performClick();
        AddShopSelectPingPaiActivity brands = Robolectric.buildActivity(AddShopSelectPingPaiActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        final RecyclerView list = (RecyclerView) brands.findViewById(R.id.mall_channel_rlv);
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
        // Choosing brand row 1 finishes the brand screen and opens SelectAccreditClassActivity;
        // its toolbar confirm then starts the filled form.
        TestBackend.row(list, 1).performClick();
        assertTrue(brands.isFinishing());
        SelectAccreditClassActivity accredit = Robolectric.buildActivity(SelectAccreditClassActivity.class, shadowOf(brands).getNextStartedActivity()).setup().get();
        accredit.findViewById(R.id.toolbar_right_txt).performClick();

        final MyIssueActivity filled = Robolectric.buildActivity(MyIssueActivity.class, shadowOf(accredit).getNextStartedActivity()).setup().get();
        assertEquals("小汤山1", text(filled.getWindow().getDecorView(), R.id.merchant_shop_supply_mylssue_select_pinpai_tv));
        assertEquals("拖拉机", text(filled.getWindow().getDecorView(), R.id.merchant_shop_pinclass_tv));
        // Publishing without a description shows a toast and keeps the form open.
        filled.findViewById(R.id.merchant_shop_liji_fabu_im).performClick();
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "请填写商品描述".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(filled.isFinishing());
        ((EditText) filled.findViewById(R.id.merchant_shop_supply_edit)).setText("二手拖拉机，九成新");
        // With a description set, the same click publishes, and the form finishes once the backend
        // accepts.
        filled.findViewById(R.id.merchant_shop_liji_fabu_im).performClick();
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return filled.isFinishing();
            }
        });
        // The stored record holds the shop from the extra, category 11 from the first category
        // row, the chosen brand, and the under-review status.
        JsonObject goods = server.find("rent_goods", "name", "二手拖拉机，九成新");
        assertEquals("5", FarmServer.text(goods, "shopid"));
        assertEquals("11", FarmServer.text(goods, "cateid"));
        assertEquals("小汤山1", FarmServer.text(goods, "brand"));
        assertEquals("审核中", FarmServer.text(goods, "zhuangtai"));
    }
}
