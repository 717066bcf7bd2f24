/*
 * Shows the product categories that can be authorised in a vertical RecyclerView, and moves on to
 * MyIssueActivity when the toolbar's confirm text is tapped. initView sets up the toolbar, then
 * the list, and finally gives the adapter the allTagsList of the SelectClassBean that
 * JsonUtils.analysisJsonFile returns for the name "json".
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.mine.mine_merchantsshop.adapter.HotelEntityAdapter;
import com.rentarix.jingnong.mine.mine_merchantsshop.bean.SelectClassBean;
import com.rentarix.jingnong.mine.mine_merchantsshop.utils.JsonUtils;

import java.util.ArrayList;

/**
 * 选择授权商品的限制类别
 */
public class SelectAccreditClassActivity extends BaseActivity implements View.OnClickListener{

    private TextView confirmTv;
    /**
     * 商品类目bean
     */
    private ArrayList<SelectClassBean.TagsEntity> list;
    private ArrayList<SelectClassBean.TagsEntity.TagInfo> infoList;

    private RecyclerView selectRlv;
    private HotelEntityAdapter mAdapter;
    public ArrayList<SelectClassBean.TagsEntity> allTagsList;

    @Override
    protected void initView() {
        setTranslucentStatusBar();
        initToolbar("选择授权类目");
        setBackIcon(R.mipmap.bai_back_icon);

        // The toolbar's right-hand text view serves as the confirm button.
        confirmTv = findViewById(R.id.toolbar_right_txt);
        confirmTv.setText("确定");
        confirmTv.setOnClickListener(this);
        initData();
        selectRlv = findViewById(R.id.merchant_shop_apply_brand_rlv);
        selectRlv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        mAdapter = new HotelEntityAdapter(this);
        selectRlv.setAdapter(mAdapter);

        // The adapter is attached to the RecyclerView first and filled afterwards through setData.
        // If the returned bean were null, reading its field would throw.
        SelectClassBean selectClassBean = JsonUtils.analysisJsonFile(this, "json");
        mAdapter.setData(selectClassBean.allTagsList);
    }

    private void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_merchant_shop_applybrand_selectclass_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_txt:
                Intent intent = new Intent(this, MyIssueActivity.class);
                startActivity(intent);
                // finish removes this screen, so going back from MyIssueActivity does not return
                // to the category list.
                finish();
                break;
        }

    }

}
