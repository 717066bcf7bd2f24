/*
 * Turns an entrance tap into a plant-doctor list. open receives a position and uses it as an index
 * into the channel bean's doctor_category list, so the entrances must be in that list's order.
 */
package com.rentarix.jingnong.homepage.home_plant_hospital.adapter;

import android.content.Context;
import android.content.Intent;

import com.rentarix.jingnong.base.EntrancePageAdapter;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;
import com.rentarix.jingnong.homepage.home_plant_hospital.activity.PlantListActivity;
import com.rentarix.jingnong.homepage.home_plant_hospital.bean.PlantHomeBean;

import java.util.List;

/**
 * One page (index) of the plant-doctor channel's entrances, pageSize a page; an entrance opens
 * the plant doctors of the category at its place.
 */
public class FlantEntranceAdapter extends EntrancePageAdapter {

    private PlantHomeBean plantHomeBean;

    public FlantEntranceAdapter(Context context, PlantHomeBean plantHomeBean, List<HomeEntrances> homeEntrances, int index, int pageSize) {
        super(context, homeEntrances, index, pageSize);
        this.plantHomeBean = plantHomeBean;
    }

    @Override
    protected void open(int pos) {
        PlantHomeBean.DataBean.DoctorCategoryBean category = plantHomeBean.getData().getDoctor_category().get(pos);
        // The title and menuid extras are the ones PlantListActivity reads in initView for its
        // toolbar and its first request.
        mContext.startActivity(new Intent(mContext, PlantListActivity.class)
                .putExtra("title", category.getName()).putExtra("menuid", category.getId()));
    }
}
