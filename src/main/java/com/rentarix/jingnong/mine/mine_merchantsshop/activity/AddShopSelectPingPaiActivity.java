/*
 * Brand picker: initView fetches the brand list, and show reads the data array as plain strings
 * and binds each one to a single text row. A tap stores the brand, opens
 * SelectAccreditClassActivity and finishes this screen.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.activity.MallListActivity;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.SPUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Chooses the brand for the publishing form (MyIssueActivity, which closed when it opened this
 * screen) from the server's brands. The brand is stored as SPUtils "selectChild", and the
 * authorised categories come next; their screen opens the form again.
 */
public class AddShopSelectPingPaiActivity extends MallListActivity {

    @Override
    protected void initView() {
        initList("选择商品品牌", new LinearLayoutManager(this));
        // The brand request takes no parameters, so an empty map is passed instead of null.
        load(ApiInterface.SUPPLY_BRANDS, new HashMap<String, String>());
    }

    @Override
    protected void show(String body) {
        // data must be a JSON array of strings; the TypeToken keeps the generic List<String> type,
        // which Gson could not recover from a raw class.
        final List<String> brands = new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"), new TypeToken<List<String>>() {
        }.getType());
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(this, brands, R.layout.home_mall_fenlei_fragment_listing_adapter) {
            @Override
            protected void convert(BaseViewHolder holder, String brand) {
                holder.setText(R.id.home_mall_fenlei_fragment_listing_adapter_tv, brand);
            }
        };
        adapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SPUtils.put(AddShopSelectPingPaiActivity.this, "selectChild", brands.get(position));
                startActivity(new Intent(AddShopSelectPingPaiActivity.this, SelectAccreditClassActivity.class));
                // finish after startActivity removes the picker from the back stack, so pressing
                // back on the category screen does not return here.
                finish();
            }
        });
        rlv.setAdapter(adapter);
    }
}
