/*
 * Plugs the plant-doctor channel into PagedListActivity by answering its hooks: the layout, the
 * request path and parameters, and the answer class. It also says how to pull rows and the total
 * out of an answer, and how to build or refill FlantRecyclerViewAdapter.
 */
package com.rentarix.jingnong.homepage.home_plant_hospital.activity;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.PagedListActivity;
import com.rentarix.jingnong.homepage.home_plant_hospital.adapter.FlantRecyclerViewAdapter;
import com.rentarix.jingnong.homepage.home_plant_hospital.bean.PlantHomeBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.List;
import java.util.Map;

/**
 * The plant-doctor channel: FlantRecyclerViewAdapter over the server's banner, categories,
 * plant doctors and articles; reaching the footer loads the next page of articles until all are
 * shown.
 */
public class HomePlantActivity extends PagedListActivity<PlantHomeBean, PlantHomeBean.DataBean.BotanydoctorBean, FlantRecyclerViewAdapter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_list;
    }

    @Override
    protected void initView() {
        // The list is set up with its title, 植物医院 (plant hospital), and its view id before the
        // first page is requested.
        initList("植物医院", R.id.channel_rlv);
        loadPage();
    }

    @Override
    protected String path() {
        return ApiInterface.HOSPITAL_HOME;
    }

    @Override
    protected void putParams(Map<String, String> params) {
        // The same class value "2" is sent by PlantListActivity's requests.
        params.put("class", "2");
    }

    @Override
    protected Class<PlantHomeBean> beanClass() {
        return PlantHomeBean.class;
    }

    @Override
    protected List<PlantHomeBean.DataBean.BotanydoctorBean> rowsOf(PlantHomeBean bean) {
        // The articles are the paged rows, but the whole bean still reaches the adapter so it can
        // show the banner, categories and doctors.
        return bean.getData().getBotanydoctor();
    }

    @Override
    protected String totalOf(PlantHomeBean bean) {
        return bean.getData().getTotal_number();
    }

    @Override
    protected FlantRecyclerViewAdapter newAdapter(List<PlantHomeBean.DataBean.BotanydoctorBean> rows, PlantHomeBean bean) {
        return new FlantRecyclerViewAdapter(this, rows, bean);
    }

    @Override
    protected void setmList(FlantRecyclerViewAdapter adapter, List<PlantHomeBean.DataBean.BotanydoctorBean> rows, PlantHomeBean bean) {
        adapter.setmList(rows, bean);
    }
}
