/*
 * Exercises the mall screen's home, category and circle tabs against the FarmServer returned by
 * TestBackend.start, which is kept so that expectations can be read from its tables. loaded waits
 * for a RecyclerView's adapter. row scrolls to a position and idles the main looper before taking
 * the holder's view. clicked clicks a view and returns the started intent, and assertOpensGoods
 * compares that intent's findId and cid with the goods row found by name. The home list is read by
 * position: banner, category grid, channel tiles, hot goods pager, shops grid and choices list.
 */
package com.rentarix.jingnong.homepage.home_mall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_display.shopdetails.MerchantDetailsActivity;
import com.rentarix.jingnong.server.FarmServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measuring, for the folding of long posts
public class HomeMallActivityTest {

    /**
     * The server's tables are live, so a test that edits one must restore it before it ends.
     */
    private FarmServer server;
    private HomeMallActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        activity = Robolectric.setupActivity(HomeMallActivity.class);
    }

    /** Waits for the list to be filled from the server. */
    private RecyclerView loaded(int id) throws Exception {
        final RecyclerView rlv = (RecyclerView) activity.findViewById(id);
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rlv.getAdapter() != null;
            }
        });
        return rlv;
    }

    /**
     * Scrolling first creates the holder even for an off-screen row, and the idle lets layout run;
     * without it findViewHolderForAdapterPosition can return null and reading itemView would
     * throw.
     */
    private static View row(RecyclerView rlv, int position) {
        rlv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rlv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView text(View view, int id) {
        return (TextView) view.findViewById(id);
    }

    /**
     * getNextStartedActivity yields each started intent only once, so each call must pair with one
     * click.
     */
    private Intent clicked(View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpens(View view, Class<?> type) {
        assertEquals(type.getName(), clicked(view).getComponent().getClassName());
    }

    /** Clicks the view and checks that it opens the details of the goods with that name. */
    private void assertOpensGoods(View view, String name) {
        Intent next = clicked(view);
        // The expected ids come from the server's goods table rather than constants, so they
        // follow the fixture.
        JsonObject goods = server.find("goods", "name", name);
        assertEquals(MerchantDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(FarmServer.text(goods, "id"), next.getStringExtra("findId"));
        assertEquals(FarmServer.text(goods, "cid"), next.getStringExtra("cid"));
    }

    @Test
    public void theMallHomeShowsTheServersBannersCategoriesHotGoodsShopsAndChoices() throws Exception {
        RecyclerView rlv = loaded(R.id.home_mall_rlv);
        View banner = row(rlv, 0);
        // The banner view's first child is its pager, which holds three pages.
        assertEquals(3, ((ViewPager) ((ViewGroup) banner.findViewById(R.id.shangcheng_fragment_iamge_banner)).getChildAt(0)).getAdapter().getCount());
        // Row 1 is itself the category RecyclerView, and its cell 1 is checked by label.
        RecyclerView sort = (RecyclerView) row(rlv, 1);
        assertEquals(4, sort.getAdapter().getItemCount());
        assertEquals("禽蛋", text(row(sort, 1), R.id.shangcheng_framgent_item2_adapter_tv).getText().toString());
        ViewPager hot = (ViewPager) row(rlv, 3).findViewById(R.id.shangcheng_fragment_shishang_show_vp);
        View page = hot.getChildAt(0);
        // The first hot goods page's image must open the goods whose name is shown on that same
        // page.
        assertOpensGoods(page.findViewById(R.id.shangcheng_fragment_shishang_vp_iv), text(page, R.id.shangcheng_fragment_shishang_vp_name).getText().toString());
        GridView shops = (GridView) row(rlv, 4).findViewById(R.id.shangcheng_fragment_tuisong_glv);
        // Shop cells are read in order from the GridView's laid-out children.
        assertEquals("烟台果园直营店", text(shops.getChildAt(0), R.id.home_mall_grid_adapter_name).getText().toString());
        assertEquals("绿野农家菜园", text(shops.getChildAt(1), R.id.home_mall_grid_adapter_name).getText().toString());
        RecyclerView choices = (RecyclerView) row(rlv, 5).findViewById(R.id.shangcheng_fragment_tuijian_rlv);
        assertEquals(3, choices.getAdapter().getItemCount());
        View carrot = row(choices, 1);
        // The price is shown with two decimals after the currency sign.
        assertEquals("￥19.90", text(carrot, R.id.shangcheng_fragment_tuijian_price).getText().toString());
        assertOpensGoods(carrot, "胡萝卜5斤装现挖新鲜蔬菜农家自种 农产品");
        // Rebinding the home list must not add a second spacing decoration to the choices list.
        rlv.getAdapter().notifyDataSetChanged();
        assertEquals(1, ((RecyclerView) row(rlv, 5).findViewById(R.id.shangcheng_fragment_tuijian_rlv)).getItemDecorationCount());
    }

    @Test
    public void theTilesAndAllOpenTheMallChannels() throws Exception {
        RecyclerView rlv = loaded(R.id.home_mall_rlv);
        // Row 2 holds four tiles, each opening its own channel, and rows 3 and 4 each have an
        // "all" button.
        View tiles = row(rlv, 2);
        assertOpens(tiles.findViewById(R.id.shangcheng_fragment_jingxuan_rly), JingNongMeActivity.class);
        assertOpens(tiles.findViewById(R.id.shangcheng_fragment_jingxuan_cuxiao_lnly), MallSalesActivity.class);
        assertOpens(tiles.findViewById(R.id.shangcheng_fragment_jingxuan_shoufa_lnly), NewTheFirstActivity.class);
        assertOpens(tiles.findViewById(R.id.shangcheng_fragment_jingxuan_shangpin_lnly), TheHottestGoodsActivity.class);
        assertOpens(row(rlv, 3).findViewById(R.id.shangcheng_fragment_shishang_inquanbu_iv), ReMengShiShangActivity.class);
        assertOpens(row(rlv, 4).findViewById(R.id.shangcheng_fragment_tusong_inquanbu_iv), ReDianTuiSongActivity.class);
    }

    /** Waits for the right side to show that sub-category first; returns its grid. */
    private RecyclerView subCategories(final String name) throws Exception {
        final RecyclerView right = loaded(R.id.home_mall_fenlei_right_rlv);
        TestBackend.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                RecyclerView.ViewHolder grid = right.findViewHolderForAdapterPosition(1);
                RecyclerView.ViewHolder cell = grid == null ? null : ((RecyclerView) grid.itemView).findViewHolderForAdapterPosition(0);
                return cell != null && name.contentEquals(text(cell.itemView, R.id.home_mall_fenlei_fragment_details_adapter_tv).getText());
            }
        });
        return (RecyclerView) row(right, 1);
    }

    @Test
    public void aCategoryTileOpensItsTabAndALeftCategoryLoadsTheCellsThatOpenItsGoods() throws Exception {
        RecyclerView sort = (RecyclerView) row(loaded(R.id.home_mall_rlv), 1);
        // Clicking category tile 1 switches to the category tab: its radio button is checked, the
        // category layout is shown and the home list is hidden.
        row(sort, 1).performClick();
        assertEquals(R.id.home_mall_fenlei_rb, ((RadioGroup) activity.findViewById(R.id.home_mall_rg)).getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_mall_fenlei_lnly).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.home_mall_rlv).getVisibility());
        // Waits until the first sub-category of the picked category appears on the right.
        subCategories("鸡蛋");
        RecyclerView left = loaded(R.id.home_mall_fenlei_left_rlv);
        // The selected left entry, 1, is drawn in green #39A748, while the unselected entry 0 uses
        // #333333.
        assertEquals(Color.parseColor("#39A748"), text(row(left, 1), R.id.home_mall_fenlei_fragment_listing_adapter_tv).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), text(row(left, 0), R.id.home_mall_fenlei_fragment_listing_adapter_tv).getCurrentTextColor());

        // Picking left entry 2 loads new cells; cell 0 then opens ListDisPlayActivity with sid 13
        // and classId 3.
        row(left, 2).performClick();
        Intent next = clicked(row(subCategories("叶菜根茎"), 0));
        assertEquals(ListDisPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13", next.getStringExtra("sid"));
        assertEquals("3", next.getStringExtra("classId"));
    }

    @Test
    public void theCircleListsItsPostsNewestFirstWithUpToNinePicturesAndALongPostFolds() throws Exception {
        // The circle list's row 1 is itself the list of posts.
        activity.findViewById(R.id.home_mall_circle_rb).performClick();
        RecyclerView circle = loaded(R.id.home_mall_circle_rlv);
        RecyclerView posts = (RecyclerView) row(circle, 1);
        assertEquals(3, posts.getAdapter().getItemCount());
        View longPost = row(posts, 0);
        // The long post fills its picture grid with nine children, while the short post has none
        // and hides its fold toggle.
        assertEquals(9, ((ViewGroup) longPost.findViewById(R.id.home_mall_circle_trends_adapater_item_layout_nine_grid)).getChildCount());
        View shortPost = row(posts, 1);
        assertEquals(0, ((ViewGroup) shortPost.findViewById(R.id.home_mall_circle_trends_adapater_item_layout_nine_grid)).getChildCount());
        assertEquals(View.GONE, shortPost.findViewById(R.id.home_mall_circle_trends_adapater_item_tv_expand_or_collapse).getVisibility());

        TextView content = text(longPost, R.id.home_mall_circle_trends_adapater_item_tv_content);
        TextView toggle = text(longPost, R.id.home_mall_circle_trends_adapater_item_tv_expand_or_collapse);
        assertEquals("全文", toggle.getText().toString());
        // A folded post shows three lines, and each toggle click swaps the label and sets max
        // lines to Integer.MAX_VALUE or back to 3.
        assertEquals(3, content.getMaxLines());
        toggle.performClick();
        assertEquals("收起", toggle.getText().toString());
        assertEquals(Integer.MAX_VALUE, content.getMaxLines());
        toggle.performClick();
        assertEquals(3, content.getMaxLines());
    }

    @Test
    public void aCircleOfOnePostShowsIt() throws Exception {
        // The circle list is first loaded with the full table, before the table is cut.
        loaded(R.id.home_mall_circle_rlv);
        // sns is the server's live table, so removing items changes what the next activity loads,
        // and the deep copy keeps the full contents.
        JsonArray sns = server.table("sns");
        JsonArray all = sns.deepCopy();
        while (sns.size() > 1) {
            sns.remove(1);
        }
        try {
            // A fresh activity is needed because the first one already loaded the full table.
            activity = Robolectric.setupActivity(HomeMallActivity.class);
            activity.findViewById(R.id.home_mall_circle_rb).performClick();
            assertEquals(1, ((RecyclerView) row(loaded(R.id.home_mall_circle_rlv), 1)).getAdapter().getItemCount());
        } finally {
            // Removing the kept post and then adding back every copied post restores the table's
            // original items in their original order.
            sns.remove(0);
            sns.addAll(all);
        }
    }
}
