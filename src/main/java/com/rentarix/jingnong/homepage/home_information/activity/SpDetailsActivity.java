package com.rentarix.jingnong.homepage.home_information.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_information.adapter.DetailSpRecycleAdapter;

/**
 * A video's detail page: DetailSpRecycleAdapter shows the video that the "EduVideo" preferences
 * name, with the page's banner, recommended clips and hot comments.
 */
public class SpDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_list;
    }

    @Override
    protected void initView() {
        initToolbar("视频详情");
        setBackIcon(R.mipmap.bai_back_icon);
        RecyclerView rlv = findViewById(R.id.channel_rlv);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(new DetailSpRecycleAdapter(this));
    }
}
