package com.rentarix.jingnong.homepage.home_transfer_land.adapter;

import android.content.Context;
import android.content.Intent;

import com.rentarix.jingnong.base.EntrancePageAdapter;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;
import com.rentarix.jingnong.homepage.home_transfer_land.activity.TransferLandListActivity;
import com.rentarix.jingnong.homepage.home_transfer_land.bean.TransferLandBean;

import java.util.List;

/**
 * One page (index) of the land-transfer channel's entrances (land categories), pageSize a page;
 * an entrance opens the land list of the category at its place.
 */
public class TransferEntranceAdapter extends EntrancePageAdapter {

    private TransferLandBean transferLandBean;

    public TransferEntranceAdapter(Context context, TransferLandBean transferLandBean, List<HomeEntrances> homeEntrances, int index, int pageSize) {
        super(context, homeEntrances, index, pageSize);
        this.transferLandBean = transferLandBean;
    }

    @Override
    protected void open(int pos) {
        TransferLandBean.DataBean.DoctorCategoryBean category = transferLandBean.getData().getDoctor_category().get(pos);
        mContext.startActivity(new Intent(mContext, TransferLandListActivity.class)
                .putExtra("title", category.getName()).putExtra("menuid", category.getId()));
    }
}
