/*
 * Shows one rental goods in detail. initView sends RENT_FIND through the inherited load, with the
 * goods id and shop id taken from the intent. show then reads a reply body and fills the picture,
 * name, rent, area and shop views from the first goods it finds.
 */
package com.rentarix.jingnong.homepage.home_rent.activity;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.activity.MallListActivity;
import com.rentarix.jingnong.mine.mine_peasantlease.bean.NongMinShangJiaBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * The rental goods "commodityId" of the shop "qufenShop": picture, name, rent, area and shop.
 * "quefen" names the screen it was opened from.
 */
public class HomeRentXqParticularsActivity extends MallListActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.rent_xq_particulars_activity;
    }

    @Override
    protected void initView() {
        initToolbar("租赁详情");
        setBackIcon(R.mipmap.bai_back_icon);
        // The origin screen is only written to the log; nothing else here reads "quefen".
        Log.i("quefen", "" + getIntent().getStringExtra("quefen"));
        Map<String, String> params = new HashMap<>();
        // The server keys ("id", "shopid") differ from the intent keys ("commodityId",
        // "qufenShop").
        params.put("id", getIntent().getStringExtra("commodityId"));
        params.put("shopid", getIntent().getStringExtra("qufenShop"));
        load(ApiInterface.RENT_FIND, params);
    }

    @Override
    protected void show(String body) {
        // Only the first entry of the reply's nested data.data list is shown.
        NongMinShangJiaBean.DataEntityX.DataEntity goods = new Gson().fromJson(body, NongMinShangJiaBean.class).getData().getData().get(0);
        // file holds comma-separated picture paths. Spaces are stripped and the first path is
        // added to the base address, so "a.jpg, b.jpg" gives "a.jpg". A failed load shows
        // default_error.
        Glide.with(this).load("http://www.shop.example/" + goods.getFile().replace(" ", "").split(",")[0])
                .error(R.mipmap.default_error).into((ImageView) findViewById(R.id.rent_xq_particulars_iv));
        ((TextView) findViewById(R.id.rent_xq_particulars_name_tv)).setText(goods.getName() + "  " + goods.getTitle());
        ((TextView) findViewById(R.id.rent_xq_particulars_money_tv)).setText("¥ " + goods.getMoney());
        ((TextView) findViewById(R.id.rent_xq_particulars_area_tv)).setText("地区：" + goods.getArea());
        ((TextView) findViewById(R.id.rent_xq_particulars_shop_tv)).setText("店铺：" + goods.getShop_name());
    }
}
