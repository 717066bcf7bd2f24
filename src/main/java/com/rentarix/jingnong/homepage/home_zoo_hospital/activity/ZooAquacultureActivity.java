/*
 * Shows the vets of one category beside the list of vet categories. The category list is created
 * empty, handed to the side adapter and to each popup grid, and filled in place when its reply
 * arrives, so every adapter sees the same objects. The vets for the starting category are
 * requested at once, without waiting for the categories.
 */
package com.rentarix.jingnong.homepage.home_zoo_hospital.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.rentarix.jingnong.homepage.home_zoo_hospital.adapter.AquaticGridViewPopAdapter;
import com.rentarix.jingnong.homepage.home_zoo_hospital.adapter.AquaticListViewAdapter;
import com.rentarix.jingnong.homepage.home_zoo_hospital.adapter.SelectDoctorClassAdapter;
import com.rentarix.jingnong.homepage.home_zoo_hospital.bean.AquaListBean;
import com.rentarix.jingnong.homepage.home_zoo_hospital.bean.ZooDoctorClassBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The vets of the category "menuid" (titled "title"). The vet categories are listed on the left
 * and, from the toolbar's 分类, in a popup grid; choosing one lists its vets.
 */
public class ZooAquacultureActivity extends BaseActivity {

    /**
     * Declared final and filled in place, never replaced, so the adapters holding it see the
     * categories once they arrive.
     */
    private final List<ZooDoctorClassBean.DataBean> categories = new ArrayList<>();
    private SelectDoctorClassAdapter classAdapter;
    /**
     * Holds the category whose vets are shown. It is set from the intent, compared against the
     * category reply to pick the selection, replaced by select(), and sent by loadDoctors() as
     * cid.
     */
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
        RecyclerView classRlv = findViewById(R.id.doctor_class_rlv);
        classRlv.setLayoutManager(new LinearLayoutManager(this));
        classAdapter = new SelectDoctorClassAdapter(this, categories);
        classAdapter.setOnItemListener(new SelectDoctorClassAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position, String data) {
                select(position);
            }
        });
        classRlv.setAdapter(classAdapter);
        // The toolbar's right-hand text becomes the 分类 button that opens the popup grid.
        TextView classes = findViewById(R.id.toolbar_right_txt);
        classes.setText("分类");
        classes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClasses(v);
            }
        });
        Map<String, String> params = new HashMap<>();
        // Sends class 1, the same value sent with the vet list request.
        params.put("class", "1");
        HttpUtil.get(ApiInterface.HOSPITAL_CATEGORY, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                // The categories are added to the existing list rather than assigned to it, since
                // both kinds of adapter hold this list.
                categories.addAll(new Gson().fromJson(body, ZooDoctorClassBean.class).getData());
                // Selects the entry whose id equals menuid. For example, if menuid is the third
                // category's id, index 2 is selected. With no match, nothing is marked.
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getId().equals(menuid)) {
                        classAdapter.setDefSelect(i);
                    }
                }
                // The side adapter was built while the list was empty, so it must be told that the
                // data changed.
                classAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(ZooAquacultureActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        // This runs alongside the category request, so the first vet list uses the intent's menuid
        // even before the categories are known.
        loadDoctors();
    }

    private void showClasses(View anchor) {
        // A new grid and popup are built on each tap, over the categories held at that moment.
        GridView grid = (GridView) getLayoutInflater().inflate(R.layout.zoo_aquatic_popup, null);
        grid.setAdapter(new AquaticGridViewPopAdapter(this, categories));
        // The popup fills the width, wraps its content's height, and is focusable through its last
        // argument.
        final PopupWindow popup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid's position is used as an index into categories, the same way as a tap
                // in the side list.
                select(position);
                popup.dismiss();
            }
        });
        popup.showAsDropDown(anchor);
    }

    /**
     * Updates everything that reflects the category, then reloads the vets: menuid for the
     * request, the toolbar title, and the side list's selection. For example, picking position 1
     * makes the next request send categories.get(1)'s id as cid.
     */
    private void select(int position) {
        menuid = categories.get(position).getId();
        initToolbar(categories.get(position).getName());
        classAdapter.setDefSelect(position);
        loadDoctors();
    }

    /**
     * Each call sends a new request and sets a new AquaticListViewAdapter built from data.tuijian
     * of the reply.
     */
    private void loadDoctors() {
        Map<String, String> params = new HashMap<>();
        params.put("class", "1");
        // cid carries the current menuid, which select() updates before each reload.
        params.put("cid", menuid);
        HttpUtil.get(ApiInterface.HOSPITAL_DOCTORS, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                ((ListView) findViewById(R.id.doctor_lv)).setAdapter(new AquaticListViewAdapter(ZooAquacultureActivity.this,
                        new Gson().fromJson(body, AquaListBean.class).getData().getTuijian()));
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(ZooAquacultureActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
