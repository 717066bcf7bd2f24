/*
 * Lists rental goods and can narrow them by area. initView puts a LockerView inside the right-hand
 * drawer and makes the toolbar's right text open it. It then requests RENT_LIST with the category
 * and class ids from the intent. params lives as long as the screen, so navigateToHome adds the
 * chosen areas to the same query and loads again. show binds each goods to a row, and a tap opens
 * its details.
 */
package com.rentarix.jingnong.homepage.home_rent.activity;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.activity.MallListActivity;
import com.rentarix.jingnong.homepage.home_mall.sildmaun.RightSideslipLay;
import com.rentarix.jingnong.homepage.home_rent.weight.LockerView;
import com.rentarix.jingnong.mine.mine_peasantlease.bean.NongMinShangJiaBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rental goods of the category "zoohome_cateid" (from "zoohome_classid"); without them, all
 * rental goods. "筛选" opens the area drawer (LockerView), whose OK lists only the chosen areas'
 * goods. A goods opens its details.
 */
public class RentXqEntryActivity extends MallListActivity {

    private DrawerLayout drawer;
    /**
     * Shared by initView and navigateToHome. A later area filter replaces the earlier one because
     * the "area" key is put again.
     */
    private final Map<String, String> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list_display;
    }

    @Override
    protected void initView() {
        initList("租赁列表", new LinearLayoutManager(this));
        drawer = findViewById(R.id.list_display_drawer);
        LockerView menu = new LockerView(this);
        // LockerView asks to close through this callback, since the drawer belongs to the
        // activity.
        menu.setCloseMenuCallBack(new RightSideslipLay.CloseMenuCallBack() {
            @Override
            public void setupCloseMean() {
                drawer.closeDrawer(GravityCompat.END);
            }
        });
        ((FrameLayout) findViewById(R.id.list_display_menu)).addView(menu);
        TextView filter = findViewById(R.id.toolbar_right_txt);
        filter.setText("筛选");
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.END);
            }
        });
        params.put("cateid", getIntent().getStringExtra("zoohome_cateid"));
        params.put("classid", getIntent().getStringExtra("zoohome_classid"));
        load(ApiInterface.RENT_LIST, params);
    }

    /**
     * Joins the values of selected, not its keys, in the map's iteration order: values "A" and "B"
     * give area "A,B". An empty map sends an empty area. The category and class ids set in
     * initView stay in the query.
     */
    public void navigateToHome(Map<String, String> selected) {
        params.put("area", TextUtils.join(",", selected.values()));
        load(ApiInterface.RENT_LIST, params);
    }

    @Override
    protected void show(String body) {
        // goods is final so the click listener reads the same list the adapter shows, and row
        // positions match list indexes.
        final List<NongMinShangJiaBean.DataEntityX.DataEntity> goods = new Gson().fromJson(body, NongMinShangJiaBean.class).getData().getData();
        BaseRecyclerAdapter<NongMinShangJiaBean.DataEntityX.DataEntity> adapter = new BaseRecyclerAdapter<NongMinShangJiaBean.DataEntityX.DataEntity>(this, goods, R.layout.rent_release_good_recycle_item2_item) {
            @Override
            protected void convert(BaseViewHolder holder, NongMinShangJiaBean.DataEntityX.DataEntity item) {
                // As on the details screen, spaces are stripped and only the first comma-separated
                // path is shown, with default_error on failure.
                Glide.with(RentXqEntryActivity.this).load("http://www.shop.example/" + item.getFile().replace(" ", "").split(",")[0])
                        .error(R.mipmap.default_error).into((ImageView) holder.getView(R.id.rent_xq_list_adapter_image));
                holder.setText(R.id.rent_xq_list_adapter_textview, item.getName() + "  " + item.getTitle());
                holder.setText(R.id.rent_xq_list_adapter_money_textview, "¥ " + item.getMoney());
                holder.setText(R.id.rent_xq_list_adapter_liulan_textview, "地区：" + item.getArea());
            }
        };
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // "quefen" names this screen. "qufenShop" and "commodityId" become the details
                // request's shopid and id.
                startActivity(new Intent(RentXqEntryActivity.this, HomeRentXqParticularsActivity.class)
                        .putExtra("quefen", "RentXqEntryActivity")
                        .putExtra("qufenShop", goods.get(position).getShopid())
                        .putExtra("commodityId", goods.get(position).getId()));
            }
        });
        rlv.setAdapter(adapter);
    }
}
