package com.rentarix.jingnong.homepage.home_farmer_engine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Window;

import com.rentarix.jingnong.base.EntrancePageAdapter;
import com.rentarix.jingnong.homepage.home_display.activity.SearchDetailActivity;
import com.rentarix.jingnong.homepage.home_display.bean.HomeEntrances;
import com.rentarix.jingnong.homepage.home_farmer_engine.activity.EngineListActivity;

import java.util.List;

/**
 * One page of the machinery channel's entrances: buying and parts list the mall's machines and
 * parts; renting lists the machines for rent; knowledge lists the machinery articles.
 */
public class EngineEntranceAdapter extends EntrancePageAdapter {

    /**
     * index is the zero-based page this grid shows; pageSize is the number of entries per page.
     * These entrances open screens only, so the host's window is not needed.
     */
    public EngineEntranceAdapter(Context context, List<HomeEntrances> homeEntrances, int index, int pageSize, Window window) {
        super(context, homeEntrances, index, pageSize);
    }

    @Override
    protected void open(int index) {
        Intent intent;
        if (index == 0 || index == 2) {
            intent = new Intent(mContext, SearchDetailActivity.class).putExtra("string", index == 0 ? "农机" : "配件");
        } else {
            intent = new Intent(mContext, EngineListActivity.class).putExtra("list", index == 1 ? EngineListActivity.RENT : EngineListActivity.ARTICLE);
        }
        mContext.startActivity(intent);
    }
}
