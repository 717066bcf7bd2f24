/*
 * A side filter panel built as a RelativeLayout: it inflates its layout, fills a ListView with
 * four sample groups through RightSidesLipLayAdapter, and routes its buttons through a debounced
 * listener. Selection flags live on the shared group and option objects. Reset clears them.
 * Confirm copies each selected option into selectedItems under its group title, clears the flags,
 * passes the map to the activity's navigateToHome and asks the callback to close the panel.
 */
package com.rentarix.jingnong.homepage.home_mall.sildmaun;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.activity.ListDisPlayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RightSideslipLay extends RelativeLayout {

    /**
     * Maps each group title to its chosen option title; it is rebuilt on each confirm and emptied
     * on reset, and the same map instance is handed to the activity.
     */
    Map<String, String> selectedItems = new HashMap<>();

    private ListView selectList;
    private ImageView backBrand;
    private Button resetBrand, okBrand;
    private RelativeLayout mRelateLay;
    private RightSidesLipLayAdapter adapter;
    /**
     * Model root; the adapter copies its group list, so both hold the same entry objects.
     */
    private LipLayBean liplay = new LipLayBean();
    private List<LipLayBean.stairEntry> stairEntryList = new ArrayList<>();
    /**
     * Option lists for the four groups, each passed by reference into one stairEntry.
     */
    private List<LipLayBean.stairEntry.secondEntry> secondEntryList = new ArrayList<>();
    private List<LipLayBean.stairEntry.secondEntry> secondEntryList1 = new ArrayList<>();
    private List<LipLayBean.stairEntry.secondEntry> secondEntryList2 = new ArrayList<>();
    private List<LipLayBean.stairEntry.secondEntry> secondEntryList3 = new ArrayList<>();
    /**
     * Serves both as the context for inflation and the adapter and as the receiver of confirmed
     * choices.
     */
    private ListDisPlayActivity mCtx;

    public RightSideslipLay(ListDisPlayActivity main) {
        super(main);
        mCtx = main;
        // Field initialisers, including mOnClickListener, have already run by this point, so
        // inflateView can attach that listener.
        inflateView();
    }
    /**
     * 加载右滑栏布局并设置点击事件
     */
    private void inflateView() {
        // Inflates into this view itself, so the lookups below search the panel's own children.
        View.inflate(getContext(), R.layout.include_right_sideslip_layout, this);//添加布局
        selectList = findViewById(R.id.selsectFrameLV);
        backBrand = findViewById(R.id.select_brand_back_im);
        resetBrand = findViewById(R.id.fram_reset_but);
        mRelateLay = findViewById(R.id.select_frame_lay);
        okBrand = findViewById(R.id.fram_ok_but);
        resetBrand.setOnClickListener(mOnClickListener);//设置点击事件
        okBrand.setOnClickListener(mOnClickListener);
        backBrand.setOnClickListener(mOnClickListener);
        mRelateLay.setOnClickListener(mOnClickListener);
        // Runs last because it needs selectList to have been found.
        setUpList();//造数据
    }




    /**
     * Must be set through setCloseMenuCallBack before back or confirm is tapped, since both call
     * it directly.
     */
    private CloseMenuCallBack menuCallBack;
    /**
     * Wrapped in the 800 ms click filter, so a double tap on reset or confirm runs only once.
     */
    private OnClickListenerWrapper mOnClickListener =

            new OnClickListenerWrapper() {

                @Override
                protected void onViewClick(View v) {
                    switch (v.getId()) {
                        case R.id.select_brand_back_im:
                            menuCallBack.setupCloseMean();
                            break;

                        case R.id.select_frame_lay://放在选择栏目上，禁止点击下层LinearLayout
                            break;
                        case R.id.fram_reset_but:
                            // Reset walks every group through liplay, logs the title of each
                            // selected option, clears all flags and the map, then redraws; the
                            // panel stays open.
                            for (int i = 0; i < liplay.getstair().size(); i++) {
                                List<LipLayBean.stairEntry.secondEntry> second = liplay.getstair().get(i).getSecond();
                                for (int j = 0; j < second.size(); j++) {
                                    if (second.get(j).isSecondFlag()) {
                                        Log.i("aaa", second.get(j).getSecondTitle());
                                    }
                                    second.get(j).setSecondFlag(false);
                                }
                            }
                            selectedItems.clear();
                            adapter.notifyDataSetChanged();
                            break;
                        case R.id.fram_ok_but:
                            selectedItems.clear();
                            for (int i = 0; i < liplay.getstair().size(); i++) {
                                List<LipLayBean.stairEntry.secondEntry> second = liplay.getstair().get(i).getSecond();
                                for (int j = 0; j < second.size(); j++) {
                                    if (second.get(j).isSecondFlag()) {
                                        // Several selected options in one group would overwrite
                                        // each other under the same key; the adapter's
                                        // single-choice click keeps it to one. The map is
                                        // cleared first, so it holds only this confirm's picks.
                                        selectedItems.put(liplay.getstair().get(i).getTitleStair(), second.get(j).getSecondTitle());
                                    }
                                    // Every flag is cleared after it is read, so the panel reopens
                                    // with nothing selected even though the choices were sent.
                                    second.get(j).setSecondFlag(false);
                                }
                            }
                            // The activity gets the live map instance, which the next confirm or
                            // reset clears.
                            mCtx.navigateToHome(selectedItems);
                            adapter.notifyDataSetChanged();
                            menuCallBack.setupCloseMean();
                            break;
                    }
                }
            };
    /**
     * 这里造了数据
     */
    private void setUpList() {
        // Builds four groups. The first holds sixteen options with repeated titles and starts
        // expanded; the others hold two options each and start collapsed, and every option starts
        // unselected. Options with repeated titles stay separate because selection is by position,
        // but they give the same value on confirm.
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("小汤山", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("小汤山", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("小汤山", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("小汤山1", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("小汤山1", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("小汤山1", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("小汤山1", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("小汤山1", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("小汤山1", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("小汤山1", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("小汤山1", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("小汤山1", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("小汤山1", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("小汤山1", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("小汤山1", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("小汤山1", false));
        secondEntryList3.add(new LipLayBean.stairEntry.secondEntry("小汤山2", false));
        secondEntryList3.add(new LipLayBean.stairEntry.secondEntry("小汤山3", false));
        secondEntryList2.add(new LipLayBean.stairEntry.secondEntry("小汤山4", false));
        secondEntryList2.add(new LipLayBean.stairEntry.secondEntry("小汤山5", false));
        secondEntryList1.add(new LipLayBean.stairEntry.secondEntry("80mm-", false));
        secondEntryList1.add(new LipLayBean.stairEntry.secondEntry("小汤山6", false));
        stairEntryList.add(new LipLayBean.stairEntry("品牌", null, secondEntryList, true));
        stairEntryList.add(new LipLayBean.stairEntry("品牌1", null, secondEntryList1, false));
        stairEntryList.add(new LipLayBean.stairEntry("品牌2", null, secondEntryList2, false));
        stairEntryList.add(new LipLayBean.stairEntry("品牌3", null, secondEntryList3, false));
        liplay.setstair(stairEntryList);

        // The adapter copies the group list but shares its entries, so flag changes from either
        // side show in both.
        adapter = new RightSidesLipLayAdapter(mCtx, liplay.getstair());
        selectList.setAdapter(adapter);
    }

    public void setCloseMenuCallBack(CloseMenuCallBack callBack) {
        menuCallBack = callBack;
    }

    /**
     * Implemented by the panel's host to close it.
     */
    public interface CloseMenuCallBack {
        void setupCloseMean();
    }
}
