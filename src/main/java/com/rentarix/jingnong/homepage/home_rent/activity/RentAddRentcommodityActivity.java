/*
 * Publishes a rental goods from a form, then shows the shop's goods in the same screen. initView
 * fills the area from the "address" extra. Tapping the area opens the address picker and closes
 * this form. Tapping release posts the user id and the form fields to RENT_ADD. On status 1 the
 * form is hidden and a list built from the reply takes its place; any other status sends the
 * reply's msg to onFailure, which shows it as a toast.
 */
package com.rentarix.jingnong.homepage.home_rent.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_rent.activity.activity.AddSelectAddressActivity;
import com.rentarix.jingnong.homepage.home_rent.adapter.RentReleaseGoodItemAdapter;
import com.rentarix.jingnong.mine.mine_peasantlease.bean.NongMinShangJiaBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Publishes a rental goods in the user's shop: name, description, rent and the area "address"
 * chosen in AddSelectAddressActivity (which opens this form again, so the form closes when it
 * opens the picker). Once published, the form gives way to the released goods and its shop's goods.
 */
public class RentAddRentcommodityActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are read only when release builds its request.
     */
    private EditText nameEdit, titleEdit, moneyEdit;
    private TextView areaText;

    @Override
    protected int getLayoutId() {
        return R.layout.rent_add_rentcommodity_activity;
    }

    @Override
    protected void initView() {
        initToolbar("发布租赁商品");
        setBackIcon(R.mipmap.bai_back_icon);
        nameEdit = findViewById(R.id.rent_add_name_et);
        titleEdit = findViewById(R.id.rent_add_title_et);
        moneyEdit = findViewById(R.id.rent_add_money_et);
        areaText = findViewById(R.id.rent_add_area_tv);
        // On an open with no "address" extra the text is set to null, which a TextView shows as
        // empty.
        areaText.setText(getIntent().getStringExtra("address"));
        areaText.setOnClickListener(this);
        findViewById(R.id.rent_add_release_bt).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rent_add_area_tv:
                startActivity(new Intent(this, AddSelectAddressActivity.class));
                // Because the form closes here, the typed name, description and rent are not kept
                // across the trip to the picker.
                finish();
                break;
            case R.id.rent_add_release_bt:
                release();
                break;
        }
    }

    private void release() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", ApiInterface.UID);
        params.put("name", nameEdit.getText().toString().trim());
        params.put("title", titleEdit.getText().toString().trim());
        params.put("money", moneyEdit.getText().toString().trim());
        // The area is sent as displayed, without trimming, unlike the typed fields.
        params.put("area", areaText.getText().toString());
        HttpUtil.post(ApiInterface.RENT_ADD, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                // A non-1 status is handed to onFailure with the server's msg, so server
                // rejections and transport failures both end in the same toast.
                if (answer.get("status").getAsInt() != 1) {
                    onFailure(answer.get("msg").getAsString());
                    return;
                }
                // The shop's goods, newest first: the first is the one just released.
                List<NongMinShangJiaBean.DataEntityX.DataEntity> goods = new Gson().fromJson(body, NongMinShangJiaBean.class).getData().getData();
                // The form and the result list share this layout, so the screen stays open and
                // only swaps which part is visible.
                findViewById(R.id.rent_add_form_ll).setVisibility(View.GONE);
                RecyclerView released = findViewById(R.id.rent_add_release_rlv);
                released.setVisibility(View.VISIBLE);
                released.setLayoutManager(new LinearLayoutManager(RentAddRentcommodityActivity.this));
                // The adapter gets the shop id and goods id of the first goods, which is the one
                // just released.
                released.setAdapter(new RentReleaseGoodItemAdapter(RentAddRentcommodityActivity.this, goods.get(0).getShopid(), goods.get(0).getId(), goods));
                // Only the toolbar title is changed; the back icon set in initView stays.
                initToolbar("发布成功");
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(RentAddRentcommodityActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
