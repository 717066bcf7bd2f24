package com.rentarix.jingnong.mine.mine_merchantsshop.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_rent.activity.activity.RentrReleaseDongTaiActivity;
import com.rentarix.jingnong.mine.mine_peasantlease.adapter.PeasanDongTaiAdapter;
import com.rentarix.jingnong.mine.mine_peasantlease.bean.PeasanAdminBean;

import java.util.ArrayList;

/**
 * Lists the shop's posts from a fixed in-memory list built in initData; the publish button opens
 * the release screen.
 */
public class DynamicManageActivity extends BaseActivity implements View.OnClickListener{

    private RecyclerView dyRly;
    private TextView fabu_tv;
    private ArrayList<PeasanAdminBean> dyList;

    private ArrayList<String> imageUrl;
    private ArrayList<String> imageRrl2;
    @Override
    protected void initView() {
        setTranslucentStatusBar();
        initToolbar("动态管理");
        setBackIcon(R.mipmap.bai_back_icon);
        fabu_tv = (TextView) findViewById(R.id.mine_merchant_shop_dynamic_fabu_tv);
        fabu_tv.setOnClickListener(this);
        // Must run before initRecyclerView, because the adapter is built from dyList and would
        // otherwise receive null.
        initData();
        initRecyclerView();
    }

    private void initRecyclerView(){
        dyRly = (RecyclerView) findViewById(R.id.mine_merchant_shop_dynamic_manage_rly);
        dyRly.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The adapter gets this list once; entries added to dyList later are not shown unless the
        // adapter is notified.
        PeasanDongTaiAdapter peasanDongTaiAdapter = new PeasanDongTaiAdapter(this,dyList);
        dyRly.setAdapter(peasanDongTaiAdapter);
    }

    /**
     * Builds eight entries that alternate between the five-image and three-image lists; the same
     * two list objects are passed to every other entry.
     */
    private void initData(){
        imageUrl = new ArrayList<>();
        imageUrl.add("http://i02.pic.sogou.com/3456fc7bafbba2e1");
        imageUrl.add("http://i01.pic.sogou.com/4c4c3dfb38b0c672");
        imageUrl.add("http://i02.pic.sogou.com/26ccc1190f407e43");
        imageUrl.add("http://i03.pic.sogou.com/7a18cef158ba7249");
        imageUrl.add("http://i02.pic.sogou.com/f7baf4ea6342c13c");
        imageRrl2 = new ArrayList<>();
        imageRrl2.add("http://i03.pic.sogou.com/313446a12929cd77");
        imageRrl2.add("http://i04.pic.sogou.com/4556b6f9c5655102");
        imageRrl2.add("http://i03.pic.sogou.com/c972444fd80adddb");
        dyList = new ArrayList<>();
        dyList.add(new PeasanAdminBean("09:21","各类水果批发价格优惠，要啥有啥，还优惠，各类水果批发价格优惠",imageUrl));
        dyList.add(new PeasanAdminBean("06:35","各类水果批发价格优惠，要啥有啥，还优惠，各类水果批发价格优惠",imageRrl2));
        dyList.add(new PeasanAdminBean("10:21","各类水果批发价格优惠，要啥有啥，还优惠，各类水果批发价格优惠",imageUrl));
        dyList.add(new PeasanAdminBean("12:05","各类水果批发价格优惠，要啥有啥，还优惠，各类水果批发价格优惠",imageRrl2));
        dyList.add(new PeasanAdminBean("05:21","各类水果批发价格优惠，要啥有啥，还优惠，各类水果批发价格优惠",imageUrl));
        dyList.add(new PeasanAdminBean("09:29","各类水果批发价格优惠，要啥有啥，还优惠，各类水果批发价格优惠",imageRrl2));
        dyList.add(new PeasanAdminBean("11:21","各类水果批发价格优惠，要啥有啥，还优惠，各类水果批发价格优惠",imageUrl));
        dyList.add(new PeasanAdminBean("09:21","各类水果批发价格优惠，要啥有啥，还优惠，各类水果批发价格优惠",imageRrl2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_merchant_shop_dynamic_manage_activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mine_merchant_shop_dynamic_fabu_tv:
                // Started without a request code, so nothing on this screen is refreshed when the
                // release screen returns.
                startActivity(new Intent(this,RentrReleaseDongTaiActivity.class));
                break;
        }
    }
}
