/*
 * Fills the finance channel through PagedListActivity. This class names the request path and sends
 * no parameters besides the page number. It takes each answer's bank list as the rows and
 * total_number as their count. The first answer builds the adapter from the rows and that whole
 * answer. Later answers reach the adapter through setmList with the grown list.
 */
package com.rentarix.jingnong.homepage.home_bank;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.PagedListActivity;
import com.rentarix.jingnong.homepage.home_bank.adapter.BankRecyclerViewAdapter;
import com.rentarix.jingnong.homepage.home_bank.bean.HomeBankBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.List;
import java.util.Map;

/**
 * The finance channel: BankRecyclerViewAdapter over the server's banner, business categories,
 * banks and articles, a page at a time: scrolling to the footer loads the next page.
 */
public class HomeBankActivity extends PagedListActivity<HomeBankBean, HomeBankBean.DataBean.BankBean, BankRecyclerViewAdapter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_list;
    }

    @Override
    protected void initView() {
        initList("金融", R.id.channel_rlv);
        // initList must run first because it finds the list that the first answer's adapter is
        // attached to.
        loadPage();
    }

    @Override
    protected String path() {
        return ApiInterface.BANK_HOME;
    }

    @Override
    protected void putParams(Map<String, String> params) {
    }

    @Override
    protected Class<HomeBankBean> beanClass() {
        return HomeBankBean.class;
    }

    @Override
    protected List<HomeBankBean.DataBean.BankBean> rowsOf(HomeBankBean bean) {
        return bean.getData().getBank();
    }

    @Override
    protected String totalOf(HomeBankBean bean) {
        return bean.getData().getTotal_number();
    }

    @Override
    protected BankRecyclerViewAdapter newAdapter(List<HomeBankBean.DataBean.BankBean> rows, HomeBankBean bean) {
        return new BankRecyclerViewAdapter(this, rows, bean);
    }

    @Override
    protected void setmList(BankRecyclerViewAdapter adapter, List<HomeBankBean.DataBean.BankBean> rows, HomeBankBean bean) {
        adapter.setmList(rows, bean);
    }
}
