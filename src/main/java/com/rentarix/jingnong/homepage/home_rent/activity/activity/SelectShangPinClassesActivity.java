/*
 * Reuses the rent home's category screen as a class picker. initView runs the parent's setup, then
 * renames the toolbar and hides the tab row. showSons is overridden so the right column lists
 * sub-category names. Tapping a name stores it under "pinleititle" in SPUtils, starts
 * MyIssueActivity and closes this screen.
 */
package com.rentarix.jingnong.homepage.home_rent.activity.activity;

import android.content.Intent;
import android.view.View;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_rent.activity.RentHomeActivity;
import com.rentarix.jingnong.homepage.home_rent.bean.RentHomeBean;
import com.rentarix.jingnong.mine.mine_merchantsshop.activity.MyIssueActivity;
import com.rentarix.jingnong.utils.SPUtils;

import java.util.List;

/**
 * Chooses a goods class for the publishing form (MyIssueActivity, which closed when it opened this
 * screen): the rent categories on the left, their sub-categories on the right. A sub-category is
 * stored as SPUtils "pinleititle" and the form opens again.
 */
public class SelectShangPinClassesActivity extends RentHomeActivity {

    @Override
    protected void initView() {
        // The parent's initView must run first: it finds the views and starts the category request
        // whose reply reaches showSons.
        super.initView();
        initToolbar("选择品类");
        // With the tab row hidden, the tab listener can no longer switch to the land list.
        findViewById(R.id.rent_home_tabs).setVisibility(View.GONE);
    }

    @Override
    protected void showSons(final List<RentHomeBean.DataEntityX.DataEntity.SonEntity> sons) {
        BaseRecyclerAdapter<RentHomeBean.DataEntityX.DataEntity.SonEntity> adapter = new BaseRecyclerAdapter<RentHomeBean.DataEntityX.DataEntity.SonEntity>(this, sons, R.layout.home_mall_fenlei_fragment_listing_adapter) {
            @Override
            protected void convert(BaseViewHolder holder, RentHomeBean.DataEntityX.DataEntity.SonEntity item) {
                holder.setText(R.id.home_mall_fenlei_fragment_listing_adapter_tv, item.getName());
            }
        };
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the name is stored, under the same key each time, so a later pick
                // overwrites the earlier one.
                SPUtils.put(SelectShangPinClassesActivity.this, "pinleititle", sons.get(position).getName());
                startActivity(new Intent(SelectShangPinClassesActivity.this, MyIssueActivity.class));
                finish();
            }
        });
        rlv.setAdapter(adapter);
    }
}
