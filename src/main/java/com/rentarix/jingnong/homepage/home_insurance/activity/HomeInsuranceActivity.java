/*
 * Supplies PagedListActivity with what one paged list needs: the request path, the parameters, the
 * bean class, how to pull rows and the total from a reply, and how to build or refresh the
 * adapter. initView sets up the toolbar and list through initList, then starts the first load. The
 * hooks below are called from PagedListActivity, not from here. Rows come from the reply's
 * zoodoctor list, and the total from its total_number.
 */
package com.rentarix.jingnong.homepage.home_insurance.activity;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.PagedListActivity;
import com.rentarix.jingnong.homepage.home_insurance.adapter.InsuranceRecyclerViewAdapter;
import com.rentarix.jingnong.homepage.home_insurance.bean.InsuranceHomeBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.List;
import java.util.Map;

/**
 * The insurance channel: InsuranceRecyclerViewAdapter over the server's banner, insurance
 * categories, experts and articles, a page at a time: scrolling to the footer loads the next page.
 */
public class HomeInsuranceActivity extends PagedListActivity<InsuranceHomeBean, InsuranceHomeBean.DataBean.ZoodoctorBean, InsuranceRecyclerViewAdapter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_list;
    }

    @Override
    protected void initView() {
        initList("保险", R.id.channel_rlv);
        loadPage();
    }

    @Override
    protected String path() {
        return ApiInterface.INSURANCE_HOME;
    }

    /**
     * Adds nothing, so the request carries only what PagedListActivity puts in itself.
     */
    @Override
    protected void putParams(Map<String, String> params) {
    }

    @Override
    protected Class<InsuranceHomeBean> beanClass() {
        return InsuranceHomeBean.class;
    }

    @Override
    protected List<InsuranceHomeBean.DataBean.ZoodoctorBean> rowsOf(InsuranceHomeBean bean) {
        return bean.getData().getZoodoctor();
    }

    @Override
    protected String totalOf(InsuranceHomeBean bean) {
        return bean.getData().getTotal_number();
    }

    /**
     * Gets the first rows together with the whole bean, which holds the banner, categories and
     * experts the adapter shows.
     */
    @Override
    protected InsuranceRecyclerViewAdapter newAdapter(List<InsuranceHomeBean.DataBean.ZoodoctorBean> rows, InsuranceHomeBean bean) {
        return new InsuranceRecyclerViewAdapter(this, rows, bean);
    }

    @Override
    protected void setmList(InsuranceRecyclerViewAdapter adapter, List<InsuranceHomeBean.DataBean.ZoodoctorBean> rows, InsuranceHomeBean bean) {
        adapter.setmList(rows, bean);
    }
}
