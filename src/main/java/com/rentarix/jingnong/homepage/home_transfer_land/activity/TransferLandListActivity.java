/*
 * Lists one land category's offers through the paged list base class. This subclass supplies the
 * endpoint, the request parameters, the bean type, how to read rows and the total from a reply,
 * and how to build or refill the adapter. A side list of lease terms holds the current filter in
 * years. Choosing a term stores it and calls reload(), and putParams sends it with the category
 * id, so requests after the change carry the new term.
 */
package com.rentarix.jingnong.homepage.home_transfer_land.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.PagedListActivity;
import com.rentarix.jingnong.homepage.home_transfer_land.adapter.TransferLandListAdapter;
import com.rentarix.jingnong.homepage.home_transfer_land.adapter.YearsAdapter;
import com.rentarix.jingnong.homepage.home_transfer_land.bean.TransferLandListBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The land offers of the category "menuid" (titled "title"), a page at a time: reaching the
 * footer loads the next page until all are shown. The lease terms on the left filter the list.
 */
public class TransferLandListActivity extends PagedListActivity<TransferLandListBean, TransferLandListBean.DataBean.LandBean, TransferLandListAdapter> {

    /** The lease term chosen, empty for any. */
    private String years = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_land_list;
    }

    @Override
    protected void initView() {
        initList(getIntent().getStringExtra("title"), R.id.transfer_land_rlv);
        RecyclerView yearsRlv = findViewById(R.id.transfer_years_rlv);
        yearsRlv.setLayoutManager(new LinearLayoutManager(this));
        // Index 0, "不限", stands for no limit and maps to an empty years; the other entries are
        // sent as their label text.
        final YearsAdapter yearsAdapter = new YearsAdapter(this, new ArrayList<>(Arrays.asList("不限", "5年", "10年", "20年")));
        // Marks the first term before any tap, which matches the empty starting value of years.
        yearsAdapter.setDefSelect(0);
        yearsAdapter.setOnItemListener(new YearsAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int p, String data) {
                yearsAdapter.setDefSelect(p);
                // For example, tapping index 2 sets years to "10年", and tapping index 0 clears it
                // back to "".
                years = p == 0 ? "" : data;
                // The reload comes after years is updated, so the request it makes already uses
                // the new term.
                reload();
            }
        });
        yearsRlv.setAdapter(yearsAdapter);
        // The first page is requested only after the list and the term filter are set up.
        loadPage();
    }

    @Override
    protected String filter() {
        // Hands the base class the current term, empty when no limit is chosen.
        return years;
    }

    @Override
    protected String path() {
        return ApiInterface.LAND_LIST;
    }

    @Override
    protected void putParams(Map<String, String> params) {
        // The category id arrives as the "menuid" extra and is sent as cid; years is sent even
        // when it is empty.
        params.put("cid", getIntent().getStringExtra("menuid"));
        params.put("years", years);
    }

    @Override
    protected Class<TransferLandListBean> beanClass() {
        return TransferLandListBean.class;
    }

    @Override
    protected List<TransferLandListBean.DataBean.LandBean> rowsOf(TransferLandListBean bean) {
        return bean.getData().getLand();
    }

    @Override
    protected String totalOf(TransferLandListBean bean) {
        // The total is passed on as the bean's string, not converted to a number.
        return bean.getData().getTotal_number();
    }

    @Override
    protected TransferLandListAdapter newAdapter(List<TransferLandListBean.DataBean.LandBean> rows, TransferLandListBean bean) {
        return new TransferLandListAdapter(this, rows, bean);
    }

    @Override
    protected void setmList(TransferLandListAdapter adapter, List<TransferLandListBean.DataBean.LandBean> rows, TransferLandListBean bean) {
        adapter.setmList(rows, bean);
    }
}
