/*
 * Lists the insurance experts of one category and lets the user switch category. initView starts
 * two independent requests: one for the experts of the "typeid" extra, and one for all categories,
 * which fills the shared categories list. The "分类" text in the toolbar opens a four-column popup
 * grid over that list. Picking a cell retitles the toolbar and reloads the experts for that
 * category's id.
 */
package com.rentarix.jingnong.homepage.home_insurance.activity;

import android.support.v4.content.ContextCompat;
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
import com.rentarix.jingnong.homepage.home_insurance.adapter.ConsultPopGridItemAdapter;
import com.rentarix.jingnong.homepage.home_insurance.adapter.InscranceSheZuListViewAdapter;
import com.rentarix.jingnong.homepage.home_insurance.bean.InsuZiXunListBean;
import com.rentarix.jingnong.homepage.home_zoo_hospital.bean.ZooDoctorClassBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The insurance experts of one category ("title", "typeid") as the server lists them, through
 * InscranceSheZuListViewAdapter. The toolbar's "分类" opens a grid of the categories; picking one
 * lists its experts.
 */
public class SheZuInsuranceActivity extends BaseActivity {

    /**
     * Filled by the INSURANCE_CATE answer. If the popup opens before that answer arrives, the grid
     * is empty, and a failed request leaves it empty.
     */
    private final List<ZooDoctorClassBean.DataBean> categories = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_list;
    }

    @Override
    protected void initView() {
        initToolbar(getIntent().getStringExtra("title"));
        setBackIcon(R.mipmap.bai_back_icon);
        TextView classes = findViewById(R.id.toolbar_right_txt);
        classes.setText("分类");
        classes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCategories(v);
            }
        });
        // The first listing uses the category passed in, before the category list is known.
        load(getIntent().getStringExtra("typeid"));
        HttpUtil.get(ApiInterface.INSURANCE_CATE, new HashMap<String, String>(), new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                // Appends rather than replaces; initView runs once, so the categories are
                // requested once.
                categories.addAll(new Gson().fromJson(body, ZooDoctorClassBean.class).getData());
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(SheZuInsuranceActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each call builds a new adapter and replaces the list. Unlike MallListActivity.load, the body
     * is parsed without checking a status field.
     */
    private void load(String typeid) {
        Map<String, String> params = new HashMap<>();
        params.put("typeid", typeid);
        HttpUtil.get(ApiInterface.INSURANCE_EXPERT, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                ((ListView) findViewById(R.id.expert_lv)).setAdapter(new InscranceSheZuListViewAdapter(SheZuInsuranceActivity.this,
                        new Gson().fromJson(body, InsuZiXunListBean.class).getData().getTuijian()));
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(SheZuInsuranceActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The categories as a dimming popup grid under the toolbar. */
    private void showCategories(View anchor) {
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
        grid.setAdapter(new ConsultPopGridItemAdapter(this, categories));
        // Full width and as tall as its content; the last argument makes the popup focusable.
        final PopupWindow popup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing first fires the dismiss listener, so the background is restored
                // before the reload starts.
                popup.dismiss();
                // position indexes categories directly, because the grid adapter was built on that
                // same list.
                initToolbar(categories.get(position).getName());
                load(categories.get(position).getId());
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether from a pick or not, and undoes the 0.6f set
                // below.
                backgroundAlpha(1f);
            }
        });
        // Dimmed before the popup is shown, so it appears over the dimmed screen.
        backgroundAlpha(0.6f);
        popup.showAsDropDown(anchor);
    }
}
