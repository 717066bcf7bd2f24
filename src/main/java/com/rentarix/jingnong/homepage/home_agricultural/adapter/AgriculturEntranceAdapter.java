package com.rentarix.jingnong.homepage.home_agricultural.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Window;

import com.rentarix.jingnong.base.EntrancePageAdapter;
import com.rentarix.jingnong.homepage.home_display.activity.SearchViewActivity;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;
import com.rentarix.jingnong.homepage.home_information.HomeInformationActivity;
import com.rentarix.jingnong.homepage.home_mall.activity.HomeMallActivity;
import com.rentarix.jingnong.homepage.home_plant_hospital.activity.HomePlantActivity;

import java.util.List;

/**
 * One page of the agricultural-supply channel's entrances (分类, 查询, 专家咨询, 农资咨讯): 分类 opens
 * the mall on its category tab, 查询 the search, 专家咨询 the plant-doctor channel and 农资咨讯 the
 * news channel.
 */
public class AgriculturEntranceAdapter extends EntrancePageAdapter {

    /**
     * index is the zero-based page this grid shows; pageSize is the number of entries per page.
     * These entrances open screens only, so the host's window is not needed.
     */
    public AgriculturEntranceAdapter(Context context, List<HomeEntrances> homeEntrances, int index, int pageSize, Window window) {
        super(context, homeEntrances, index, pageSize);
    }

    @Override
    protected void open(int index) {
        if (index == 0) {
            mContext.startActivity(new Intent(mContext, HomeMallActivity.class).putExtra("fenlei", 1));
        } else if (index == 1) {
            mContext.startActivity(new Intent(mContext, SearchViewActivity.class));
        } else if (index == 2) {
            mContext.startActivity(new Intent(mContext, HomePlantActivity.class));
        } else if (index == 3) {
            mContext.startActivity(new Intent(mContext, HomeInformationActivity.class));
        }
    }
}
