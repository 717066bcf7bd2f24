/*
 * Builds a right-hand filter panel whose list shows region groups, each with selectable
 * sub-entries, filled in at construction. The constructor inflates the layout, gives one shared
 * click listener to the back, reset and OK buttons and to the panel, then loads the entries into
 * the adapter. Selection state lives in each sub-entry's flag. Reset clears those flags, while OK
 * gathers the flagged entries into selectedMap keyed by group title, hands the map to the
 * activity, clears the flags and closes the panel through the callback. The callback must be set
 * before back or OK is clicked, since it is called without a null check.
 */
package com.rentarix.jingnong.homepage.home_rent.weight;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.sildmaun.LipLayBean;
import com.rentarix.jingnong.homepage.home_mall.sildmaun.OnClickListenerWrapper;
import com.rentarix.jingnong.homepage.home_mall.sildmaun.RightSideslipLay;
import com.rentarix.jingnong.homepage.home_rent.activity.RentXqEntryActivity;
import com.rentarix.jingnong.homepage.home_rent.adapter.LockerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LockerView extends RelativeLayout {
    private ImageView backBrand;
    private Button resetBrand;
    private Button okBrand;
    private ListView selectList;
    private LockerViewAdapter adapter;
    private RelativeLayout mRelateLay;
    private RentXqEntryActivity mContext;
    private RightSideslipLay.CloseMenuCallBack menuCallBack;
    /**
     * Keyed by first-level title, so a title keeps only one chosen value. Only reset clears it,
     * so titles confirmed earlier stay in it on later confirmations.
     */
    Map<String, String> selectedMap = new HashMap<>();
    /**
     * The click handlers walk this bean's groups to read and clear flags, and the adapter is built
     * from the same getstair() result.
     */
    private LipLayBean liplay = new LipLayBean();
    private List<LipLayBean.stairEntry> stairEntryList = new ArrayList<>();
    private List<LipLayBean.stairEntry.secondEntry> secondEntryList = new ArrayList<>();
    private List<LipLayBean.stairEntry.secondEntry> secondEntryList1 = new ArrayList<>();
    private List<LipLayBean.stairEntry.secondEntry> secondEntryList2 = new ArrayList<>();
    private List<LipLayBean.stairEntry.secondEntry> secondEntryList3 = new ArrayList<>();
    private OnClickListenerWrapper mOnClickListener = new OnClickListenerWrapper() {
        @Override
        protected void onViewClick(View v) {
            // Clicks on the panel's own layout have no case here, so they are taken with no action
            // and do not reach views behind the panel.
            switch (v.getId()) {
                case R.id.select_brand_back_im:
                    //返回按钮
                    //调用接口回调
                    menuCallBack.setupCloseMean();
                    break;
                case R.id.fram_reset_but:
                    //清空按钮
                    //把存储的数据集合清空
                    for (int i = 0; i < liplay.getstair().size(); i++) {
                        List<LipLayBean.stairEntry.secondEntry> second = liplay.getstair().get(i).getSecond();
                        for (int j = 0; j < second.size(); j++) {
                            if (second.get(j).isSecondFlag()) {
                                Log.i("aaa", second.get(j).getSecondTitle());
                            }
                            second.get(j).setSecondFlag(false);
                        }
                    }
                    selectedMap.clear();
                    // A redraw is needed because the flags changed underneath the adapter.
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.fram_ok_but:
                    //确定按钮
                    selectedMap.clear();
                    for (int i = 0; i < liplay.getstair().size(); i++) {
                        List<LipLayBean.stairEntry.secondEntry> second = liplay.getstair().get(i).getSecond();
                        for (int j = 0; j < second.size(); j++) {
                            if (second.get(j).isSecondFlag()) {
                                // Within one group a later flagged entry overwrites an earlier
                                // one: if 朝阳 and 丰台 under 北京 were both flagged, the map ends with
                                // 北京 mapped to 丰台.
                                selectedMap.put(liplay.getstair().get(i).getTitleStair(), second.get(j).getSecondTitle());
                            }
                            second.get(j).setSecondFlag(false);
                        }
                    }
                    // The map is handed over after the loop has cleared the flags, but before the
                    // list is redrawn and the panel closed.
                    mContext.navigateToHome(selectedMap);
                    //清除选中装填
                    adapter.notifyDataSetChanged();
                    //调用接口回调
                    menuCallBack.setupCloseMean();
                    break;
            }
        }
    };

    public LockerView(RentXqEntryActivity context) {
        super(context);
        this.mContext=context;
        inflateView();
    }

    //初始化布局
    private void inflateView() {
        inflate(getContext(), R.layout.include_right_sideslip_layout, this);
        selectList = findViewById(R.id.selsectFrameLV);
        backBrand = findViewById(R.id.select_brand_back_im);
        resetBrand = findViewById(R.id.fram_reset_but);
        mRelateLay = findViewById(R.id.select_frame_lay);
        okBrand = findViewById(R.id.fram_ok_but);
        //给按钮和布局添加点击事件
        resetBrand.setOnClickListener(mOnClickListener);
        okBrand.setOnClickListener(mOnClickListener);
        backBrand.setOnClickListener(mOnClickListener);
        mRelateLay.setOnClickListener(mOnClickListener);
        setUpList();
    }
    //选择二级标题的内容
    private void setUpList() {
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("大兴", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("朝阳", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("八宝山", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("丰台", false));
        secondEntryList.add(new LipLayBean.stairEntry.secondEntry("大兴", false));

        secondEntryList3.add(new LipLayBean.stairEntry.secondEntry("大兴", false));
        secondEntryList3.add(new LipLayBean.stairEntry.secondEntry("丰台", false));
        secondEntryList2.add(new LipLayBean.stairEntry.secondEntry("八宝山", false));
        secondEntryList2.add(new LipLayBean.stairEntry.secondEntry("大兴", false));
        secondEntryList1.add(new LipLayBean.stairEntry.secondEntry("八宝山-", false));
        secondEntryList1.add(new LipLayBean.stairEntry.secondEntry("广州", false));

        // Every entry starts unflagged. The 广州 and 浙江 rows are each added twice and share one
        // sub-list object per pair, so flagging an entry in one row also shows it flagged in the
        // other, and both rows give the same map key.
        stairEntryList.add(new LipLayBean.stairEntry("北京", null, secondEntryList, false));
        stairEntryList.add(new LipLayBean.stairEntry("上海", null, secondEntryList1, false));
        stairEntryList.add(new LipLayBean.stairEntry("广州", null, secondEntryList2, false));
        stairEntryList.add(new LipLayBean.stairEntry("浙江", null, secondEntryList3, false));
        stairEntryList.add(new LipLayBean.stairEntry("广州", null, secondEntryList2, false));
        stairEntryList.add(new LipLayBean.stairEntry("浙江", null, secondEntryList3, false));

        liplay.setstair(stairEntryList);
        adapter = new LockerViewAdapter(mContext, liplay.getstair());
        selectList.setAdapter(adapter);
    }
    //关闭抽屉的回调接口
    public interface CloseMenuCallBack {
        void setupCloseMean();
    }
    /**
     * Takes the interface nested in RightSideslipLay, which is the type menuCallBack is declared
     * with.
     */
    public void setCloseMenuCallBack(RightSideslipLay.CloseMenuCallBack closeMenuCallBack) {
        this.menuCallBack = closeMenuCallBack;
    }

}
