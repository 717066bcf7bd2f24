/*
 * Fills in the paged review list of its generic parent. path, putParams and beanClass say what to
 * request and how to parse the reply. rowsOf and totalOf take the page's reviews and the total
 * count out of each response. newAdapter builds the adapter, and setmList refills it. initView
 * sets the title and the list view, then requests the first page.
 */
package com.rentarix.jingnong.orderform.activity;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.PagedListActivity;
import com.rentarix.jingnong.orderform.adapter.AllEvaluateListAdapter;
import com.rentarix.jingnong.orderform.bean.AllEvaluateBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.List;
import java.util.Map;

/**
 * All reviews of the goods "gid", a page at a time; scrolling to the footer loads the next page.
 */
public class EvaluateListActivity extends PagedListActivity<AllEvaluateBean, AllEvaluateBean.DataBean.AttentiongoodsBean, AllEvaluateListAdapter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void initView() {
        initList("全部评价", R.id.evaluate_list_rlv);
        // The first page is requested only after initList has set up the list.
        loadPage();
    }

    @Override
    protected String path() {
        return ApiInterface.GOODS_COMMENT;
    }

    @Override
    protected void putParams(Map<String, String> params) {
        // The goods id comes from the "gid" extra; a missing extra puts null into the parameter
        // map.
        params.put("gid", getIntent().getStringExtra("gid"));
    }

    @Override
    protected Class<AllEvaluateBean> beanClass() {
        return AllEvaluateBean.class;
    }

    @Override
    protected List<AllEvaluateBean.DataBean.AttentiongoodsBean> rowsOf(AllEvaluateBean bean) {
        return bean.getData().getAttentiongoods();
    }

    @Override
    protected String totalOf(AllEvaluateBean bean) {
        // The total is passed on as the string the server sends.
        return bean.getData().getTotal_number();
    }

    @Override
    protected AllEvaluateListAdapter newAdapter(List<AllEvaluateBean.DataBean.AttentiongoodsBean> rows, AllEvaluateBean bean) {
        return new AllEvaluateListAdapter(this, rows, bean);
    }

    @Override
    protected void setmList(AllEvaluateListAdapter adapter, List<AllEvaluateBean.DataBean.AttentiongoodsBean> rows, AllEvaluateBean bean) {
        // Both the rows and the whole bean go to the adapter, just as when newAdapter first builds
        // it.
        adapter.setmList(rows, bean);
    }
}
