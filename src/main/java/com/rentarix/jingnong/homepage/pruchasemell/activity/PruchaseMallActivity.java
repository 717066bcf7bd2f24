package com.rentarix.jingnong.homepage.pruchasemell.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.PagedListActivity;
import com.rentarix.jingnong.homepage.home_display.bean.PruchaseMallBean;
import com.rentarix.jingnong.homepage.pruchasemell.adapter.PruchaseContentAdapter;
import com.rentarix.jingnong.homepage.pruchasemell.adapter.PruchaseLastAdapter;
import com.rentarix.jingnong.homepage.pruchasemell.adapter.PruchaseMallAdapter;
import com.rentarix.jingnong.homepage.pruchasemell.adapter.PruchaseRankAdapter;
import com.rentarix.jingnong.homepage.pruchasemell.adapter.PruchaseRankTowAdapter;
import com.rentarix.jingnong.homepage.pruchasemell.adapter.PruchaseTiltleAdapter;
import com.rentarix.jingnong.homepage.pruchasemell.bean.PruchaseMenuBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The purchase market (started with no extras): the buyers' purchase requests, a page at a time
 * (reaching the last row loads the next page). "分类" opens the three-level category filter
 * (Tiltle, Content, Last; the first row "全部" lists every category) and "排序" the two-level sort
 * (Rank, RankTow): each choice marks its row and lists the matching requests.
 */
public class PruchaseMallActivity extends PagedListActivity<PruchaseMallBean, PruchaseMallBean.DataBeanX.DataBean.ArticleBean, PruchaseMallAdapter> {

    private View classPanel;
    private View rankPanel;
    /** The category and sort order chosen, empty for none. */
    private String cid = "";
    private String sort = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pruchase_mall;
    }

    @Override
    protected void initView() {
        initList("采购市场", R.id.pruchase_mall_rlv);
        classPanel = findViewById(R.id.pruchase_mall_class_ll);
        rankPanel = findViewById(R.id.pruchase_mall_rank_ll);
        findViewById(R.id.pruchase_mall_class_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(classPanel, rankPanel);
            }
        });
        findViewById(R.id.pruchase_mall_rank_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(rankPanel, classPanel);
            }
        });
        for (int id : new int[]{R.id.pruchase_tiltle_rlv, R.id.pruchase_content_rlv, R.id.pruchase_last_rlv,
                R.id.pruchase_rank_rlv, R.id.pruchase_rank_tow_rlv}) {
            ((RecyclerView) findViewById(id)).setLayoutManager(new LinearLayoutManager(this));
        }
        HttpUtil.get(ApiInterface.PURCHASE_MENU, new HashMap<String, String>(), new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                PruchaseMenuBean menu = new Gson().fromJson(body, PruchaseMenuBean.class);
                showTiltle(menu.getData().getCate());
                showRank(menu.getData().getSort());
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(PruchaseMallActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        loadPage();
    }

    private void toggle(View panel, View other) {
        other.setVisibility(View.GONE);
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private static ArrayList<String> names(List<PruchaseMenuBean.MenuBean> menus) {
        ArrayList<String> names = new ArrayList<>();
        for (PruchaseMenuBean.MenuBean menu : menus) {
            names.add(menu.getName());
        }
        return names;
    }

    private void showTiltle(final List<PruchaseMenuBean.MenuBean> menus) {
        ArrayList<String> names = names(menus);
        names.add(0, "全部");
        final PruchaseTiltleAdapter tiltleAdapter = new PruchaseTiltleAdapter(this, names, names);
        tiltleAdapter.setOnItemListener(new PruchaseTiltleAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position, String item) {
                tiltleAdapter.setDefSelect(position);
                showContent(position == 0 ? new ArrayList<PruchaseMenuBean.MenuBean>() : menus.get(position - 1).getSon());
                showLast(new ArrayList<PruchaseMenuBean.MenuBean>());
                cid = position == 0 ? "" : menus.get(position - 1).getId();
                reload();
            }
        });
        ((RecyclerView) findViewById(R.id.pruchase_tiltle_rlv)).setAdapter(tiltleAdapter);
    }

    private void showContent(final List<PruchaseMenuBean.MenuBean> menus) {
        ArrayList<String> names = names(menus);
        final PruchaseContentAdapter contentAdapter = new PruchaseContentAdapter(this, names, names);
        contentAdapter.setOnItemListener(new PruchaseContentAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position, String item) {
                contentAdapter.setDefSelect(position);
                showLast(menus.get(position).getSon());
                cid = menus.get(position).getId();
                reload();
            }
        });
        ((RecyclerView) findViewById(R.id.pruchase_content_rlv)).setAdapter(contentAdapter);
    }

    private void showLast(final List<PruchaseMenuBean.MenuBean> menus) {
        ArrayList<String> names = names(menus);
        final PruchaseLastAdapter lastAdapter = new PruchaseLastAdapter(this, names, names);
        lastAdapter.setOnItemListener(new PruchaseLastAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position, String item) {
                lastAdapter.setDefSelect(position);
                classPanel.setVisibility(View.GONE);
                cid = menus.get(position).getId();
                reload();
            }
        });
        ((RecyclerView) findViewById(R.id.pruchase_last_rlv)).setAdapter(lastAdapter);
    }

    private void showRank(final List<PruchaseMenuBean.MenuBean> menus) {
        ArrayList<String> names = names(menus);
        final PruchaseRankAdapter rankAdapter = new PruchaseRankAdapter(this, names, names);
        rankAdapter.setOnItemListener(new PruchaseRankAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position, String item) {
                rankAdapter.setDefSelect(position);
                showRankTow(menus.get(position).getSon());
                sort = menus.get(position).getId();
                reload();
            }
        });
        ((RecyclerView) findViewById(R.id.pruchase_rank_rlv)).setAdapter(rankAdapter);
    }

    private void showRankTow(final List<PruchaseMenuBean.MenuBean> menus) {
        ArrayList<String> names = names(menus);
        final PruchaseRankTowAdapter rankTowAdapter = new PruchaseRankTowAdapter(this, names, names);
        rankTowAdapter.setOnItemListener(new PruchaseRankTowAdapter.OnItemListener() {
            @Override
            public void onClick(View view, int position, String item) {
                rankTowAdapter.setDefSelect(position);
                rankPanel.setVisibility(View.GONE);
                sort = menus.get(position).getId();
                reload();
            }
        });
        ((RecyclerView) findViewById(R.id.pruchase_rank_tow_rlv)).setAdapter(rankTowAdapter);
    }

    @Override
    protected String filter() {
        return cid + "/" + sort;
    }

    @Override
    protected String path() {
        return ApiInterface.PURCHASE_LIST;
    }

    @Override
    protected void putParams(Map<String, String> params) {
        params.put("cid", cid);
        params.put("sort", sort);
    }

    @Override
    protected Class<PruchaseMallBean> beanClass() {
        return PruchaseMallBean.class;
    }

    @Override
    protected List<PruchaseMallBean.DataBeanX.DataBean.ArticleBean> rowsOf(PruchaseMallBean bean) {
        return bean.getData().getData().getArticle();
    }

    @Override
    protected String totalOf(PruchaseMallBean bean) {
        return bean.getData().getTotal_number();
    }

    @Override
    protected PruchaseMallAdapter newAdapter(List<PruchaseMallBean.DataBeanX.DataBean.ArticleBean> rows, PruchaseMallBean bean) {
        return new PruchaseMallAdapter(this, rows, bean);
    }

    @Override
    protected void setmList(PruchaseMallAdapter adapter, List<PruchaseMallBean.DataBeanX.DataBean.ArticleBean> rows, PruchaseMallBean bean) {
        adapter.setmList(rows, bean);
    }
}
