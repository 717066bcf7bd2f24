/*
 * Shows a store page whose single RecyclerView is filled by PeasantryStoreAdapter, with a top bar
 * that fades in as the list scrolls. initView binds the views and routes their clicks to this
 * activity, then calls AddRecyclerViewData. That method sets a vertical layout manager, the
 * adapter and a scroll listener. The listener keeps a running vertical offset and turns it into
 * the bar's background alpha, while onClick opens the search page or closes this one.
 */
package com.rentarix.jingnong.homepage.home_mall.jingnongstore;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_display.activity.SearchViewActivity;

/*
 * 商户店铺页。
 */

public class PeasantryStoreActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView rlv;
    /**顶部的图标控件：返回键、展开切换、分享*/
    private ImageView back_iv,zhankai_iv,fenxiang_iv;
    private LinearLayout lnly,search;
    /**
     * height is the scroll distance over which the bar goes from transparent to opaque;
     * overallYScroll is only ever built by adding each dy, so it is the list's total vertical
     * offset since the listener was attached.
     */
    private int height =640,overallYScroll = 0;//渐变使用的 高度 和 累计滚动距离

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peasantry_store;
    }

    @Override
    protected void initView() {
        setTranslucentStatusBar();
        back_iv = findViewById(R.id.peasantry_store_back_iv);
        fenxiang_iv = findViewById(R.id.peasantry_store_fenxiang_iv);
        rlv = findViewById(R.id.peasantry_store_rlv);
        zhankai_iv = findViewById(R.id.peasantry_store_zhankai_iv);
        search = findViewById(R.id.store_sousuo_et);
        lnly = findViewById(R.id.merchant_details_store_shangjia_lyln);
        back_iv.setOnClickListener(this);
        search.setOnClickListener(this);
        fenxiang_iv.setOnClickListener(this);
        zhankai_iv.setOnClickListener(this);

        // Has to run after rlv is looked up, because it sets the layout manager, adapter and
        // listener on rlv directly.
        AddRecyclerViewData();
    }

    //为rlv添加数据，并根据滚动距离改变顶部栏透明度
    private void AddRecyclerViewData() {
        //线性布局管理器  从上到下
        rlv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        PeasantryStoreAdapter adapter = new PeasantryStoreAdapter(this);
        rlv.setAdapter(adapter);

        //改变透明度
        rlv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //这里统计的是垂直方向的累计滚动距离
                overallYScroll =overallYScroll +dy;
                // Upward scrolls make dy negative, so the sum falls back toward zero and the bar
                // fades out again on the way up.
                if (overallYScroll<=0){
                    //完全透明
                    lnly.setBackgroundColor(Color.argb(0, 0x29, 0xc1, 0xf6));
                } else if (overallYScroll>0 && overallYScroll<=height){
                    //根据滚动改变颜色的透明度
                    float scale = (float) overallYScroll/height;
                    // For example, an offset of 320 with height 640 gives scale 0.5 and alpha
                    // 127.5, which the cast below truncates to 127.
                    float alpha = (255*scale);
                    lnly.setBackgroundColor(Color.argb((int)alpha,0x39,0xa7,0x48));
                }else {
                    //不透明
                    lnly.setBackgroundColor(Color.argb(255,0x39,0xa7,0x48));
                }
            }
        });
    }

    //onClick方法集
    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id; only the search box and the back icon have a case
        // here.
        switch (v.getId()){
            case  R.id.store_sousuo_et:
                startActivity(new Intent(this,SearchViewActivity.class));
                break;
            case  R.id.peasantry_store_back_iv:
                finish();
                break;
        }
    }
}
