/*
 * Runs the vet channel through the paged list base class. It names the endpoint, adds class 1 to
 * each request, and tells the base how to read a ZooHomeBean reply: the zoodoctor list is taken as
 * the paged rows and total_number as their total. newAdapter builds ZooRecyclerViewAdapter from
 * the rows and the whole bean, and setmList hands later rows and bean to the same adapter.
 */
package com.rentarix.jingnong.homepage.home_zoo_hospital;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.PagedListActivity;
import com.rentarix.jingnong.homepage.home_zoo_hospital.adapter.ZooRecyclerViewAdapter;
import com.rentarix.jingnong.homepage.home_zoo_hospital.bean.ZooHomeBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.List;
import java.util.Map;

/**
 * The vet channel: ZooRecyclerViewAdapter over the server's banner, categories, vets and
 * articles; reaching the footer loads the next page of articles until all are shown.
 */
public class HomeZooActivity extends PagedListActivity<ZooHomeBean, ZooHomeBean.DataBean.ZoodoctorBean, ZooRecyclerViewAdapter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_list;
    }

    @Override
    protected void initView() {
        initList("动物医院", R.id.channel_rlv);
        // Loading starts only after initList has set the title and the list.
        loadPage();
    }

    @Override
    protected String path() {
        return ApiInterface.HOSPITAL_HOME;
    }

    @Override
    protected void putParams(Map<String, String> params) {
        // The same class value of 1 is sent by ZooAquacultureActivity for the vet categories and
        // the vet list.
        params.put("class", "1");
    }

    @Override
    protected Class<ZooHomeBean> beanClass() {
        return ZooHomeBean.class;
    }

    @Override
    protected List<ZooHomeBean.DataBean.ZoodoctorBean> rowsOf(ZooHomeBean bean) {
        return bean.getData().getZoodoctor();
    }

    @Override
    protected String totalOf(ZooHomeBean bean) {
        return bean.getData().getTotal_number();
    }

    @Override
    protected ZooRecyclerViewAdapter newAdapter(List<ZooHomeBean.DataBean.ZoodoctorBean> rows, ZooHomeBean bean) {
        // The adapter gets the whole bean as well as the rows, so parts of the reply other than
        // zoodoctor reach it too.
        return new ZooRecyclerViewAdapter(this, rows, bean);
    }

    @Override
    protected void setmList(ZooRecyclerViewAdapter adapter, List<ZooHomeBean.DataBean.ZoodoctorBean> rows, ZooHomeBean bean) {
        adapter.setmList(rows, bean);
    }
}
