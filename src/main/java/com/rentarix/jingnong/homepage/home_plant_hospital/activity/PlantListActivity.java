/*
 * Lists the plant doctors of one category and lets the user switch category. initView reads menuid
 * and the title from the intent, starts the category request and loads the doctors. The category
 * answer fills two parallel lists that the 分类 popup shows, and choosing an entry sets menuid,
 * retitles the toolbar and reloads the doctors. Each doctors answer replaces the list's adapter.
 */
package com.rentarix.jingnong.homepage.home_plant_hospital.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_plant_hospital.adapter.PlantListAdapter;
import com.rentarix.jingnong.homepage.home_plant_hospital.bean.PlantListBean;
import com.rentarix.jingnong.homepage.home_zoo_hospital.adapter.AquaticPopGridItemAdapter;
import com.rentarix.jingnong.homepage.home_zoo_hospital.bean.ZooDoctorClassBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The plant doctors of the category "menuid" (titled "title"); the toolbar's 分类 opens a grid of
 * the plant-doctor categories, and choosing one lists its doctors.
 */
public class PlantListActivity extends BaseActivity {

    /**
     * Categories and names are parallel lists: the name at each index belongs to the category at
     * the same index, and onItemClick relies on this.
     */
    private final List<ZooDoctorClassBean.DataBean> categories = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private String menuid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_list;
    }

    @Override
    protected void initView() {
        menuid = getIntent().getStringExtra("menuid");
        initToolbar(getIntent().getStringExtra("title"));
        setBackIcon(R.mipmap.bai_back_icon);
        // The category row of the doctor-list layout is hidden; categories are chosen through the
        // popup instead.
        findViewById(R.id.doctor_class_rlv).setVisibility(View.GONE);
        TextView classes = findViewById(R.id.toolbar_right_txt);
        classes.setText("分类");
        classes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClasses(v);
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("class", "2");
        HttpUtil.get(ApiInterface.HOSPITAL_CATEGORY, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                // Until this answer arrives the names list is empty, so a popup opened earlier
                // shows no entries.
                categories.addAll(new Gson().fromJson(body, ZooDoctorClassBean.class).getData());
                for (ZooDoctorClassBean.DataBean category : categories) {
                    names.add(category.getName());
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(PlantListActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        // Doctors are requested straight away with the intent's menuid, without waiting for the
        // categories.
        loadDoctors();
    }

    private void showClasses(View anchor) {
        // The grid is inflated with a null parent, so its own layout parameters are dropped and
        // the popup size given below applies: full width by content height.
        GridView grid = (GridView) getLayoutInflater().inflate(R.layout.zoo_aquatic_popup, null);
        grid.setAdapter(new AquaticPopGridItemAdapter(this, names));
        // Each opening builds a new grid and a new focusable popup, and the popup is closed after
        // a choice.
        final PopupWindow popup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // menuid is replaced before loadDoctors runs, because loadDoctors reads it for the
                // cid parameter.
                menuid = categories.get(position).getId();
                initToolbar(names.get(position));
                loadDoctors();
                popup.dismiss();
            }
        });
        popup.showAsDropDown(anchor);
    }

    private void loadDoctors() {
        Map<String, String> params = new HashMap<>();
        params.put("class", "2");
        params.put("cid", menuid);
        // If two choices are made quickly, whichever answer arrives last sets the adapter.
        HttpUtil.get(ApiInterface.HOSPITAL_DOCTORS, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                ((ListView) findViewById(R.id.doctor_lv)).setAdapter(new PlantListAdapter(PlantListActivity.this,
                        new Gson().fromJson(body, PlantListBean.class).getData().getTuijian()));
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(PlantListActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
