/*
 * Lists rent categories under two tabs. initView sets the inherited list rlv as the right column
 * and adds a left category list and a land list with its own adapter. It wires both tab views to
 * one listener and requests RENT_HOME. show builds the left adapter from the reply. Tapping a row
 * marks it and passes its sub-categories to showSons, which fills rlv; subclasses override
 * showSons to change what the right column does.
 */
package com.rentarix.jingnong.homepage.home_rent.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.activity.MallListActivity;
import com.rentarix.jingnong.homepage.home_mall.adapter.HomeAdapter;
import com.rentarix.jingnong.homepage.home_rent.adapter.HomeRentRightAdapter;
import com.rentarix.jingnong.homepage.home_rent.adapter.RentHomeLeftAdapter;
import com.rentarix.jingnong.homepage.home_rent.adapter.RentTuDiAdapter;
import com.rentarix.jingnong.homepage.home_rent.bean.RentHomeBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.HashMap;
import java.util.List;

/**
 * The rent home. Its category tab lists the server's rent categories on the left and the chosen
 * one's sub-categories on the right; its land tab lists the land classes. Both open
 * RentXqEntryActivity.
 */
public class RentHomeActivity extends MallListActivity {

    /**
     * left holds the categories from the reply. land holds the land classes; its adapter is set
     * once in initView and the reply does not touch it.
     */
    private RecyclerView left;
    private RecyclerView land;
    private TextView fenleiTab, tudiTab;

    @Override
    protected int getLayoutId() {
        return R.layout.rent_home_activity;
    }

    @Override
    protected void initView() {
        initList("租赁", new LinearLayoutManager(this));
        left = findViewById(R.id.rent_home_left_rlv);
        left.setLayoutManager(new LinearLayoutManager(this));
        land = findViewById(R.id.rent_home_land_rlv);
        land.setLayoutManager(new LinearLayoutManager(this));
        land.setAdapter(new RentTuDiAdapter(this));
        fenleiTab = findViewById(R.id.rent_home_fenlei_tv);
        tudiTab = findViewById(R.id.rent_home_tudi_tv);
        View.OnClickListener tabs = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both tabs and tells them apart by identity with tudiTab, so
                // any other view counts as the category tab.
                boolean tudi = v == tudiTab;
                // The land list and the category block are toggled opposite each other. The chosen
                // tab's text turns green and the other turns dark.
                land.setVisibility(tudi ? View.VISIBLE : View.GONE);
                findViewById(R.id.rent_home_fenlei_ll).setVisibility(tudi ? View.GONE : View.VISIBLE);
                tudiTab.setTextColor(Color.parseColor(tudi ? "#39A748" : "#333333"));
                fenleiTab.setTextColor(Color.parseColor(tudi ? "#333333" : "#39A748"));
            }
        };
        fenleiTab.setOnClickListener(tabs);
        tudiTab.setOnClickListener(tabs);
        // No parameters are sent; one reply carries every category with its sub-categories.
        load(ApiInterface.RENT_HOME, new HashMap<String, String>());
    }

    @Override
    protected void show(String body) {
        final List<RentHomeBean.DataEntityX.DataEntity> list = new Gson().fromJson(body, RentHomeBean.class).getData().getData();
        final RentHomeLeftAdapter adapter = new RentHomeLeftAdapter(this, list);
        adapter.setOnItemListener(new HomeAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int position, String name) {
                // Marking the row first redraws the left column, so the highlight follows the tap.
                adapter.setDefSelect(position);
                showSons(list.get(position).getSon());
            }
        });
        left.setAdapter(adapter);
        // With an empty reply no row is selected and rlv keeps whatever it had before.
        if (!list.isEmpty()) {
            adapter.setDefSelect(0);
            showSons(list.get(0).getSon());
        }
    }

    /** The right side for the chosen category's sub-categories. */
    protected void showSons(List<RentHomeBean.DataEntityX.DataEntity.SonEntity> sons) {
        // A new adapter replaces the old one on every call, so no scroll or list state carries
        // over between categories.
        rlv.setAdapter(new HomeRentRightAdapter(this, sons));
    }
}
