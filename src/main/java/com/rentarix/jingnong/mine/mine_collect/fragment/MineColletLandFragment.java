/*
 * Land tab of the collection screen. The base class requests pages of type "land" and calls show
 * with each answer. show appends the entries to items and returns total_number, which decides
 * whether more pages load.
 */
package com.rentarix.jingnong.mine.mine_collect.fragment;

import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.rentarix.jingnong.mine.mine_collect.adapter.ColletLandAdapter;
import com.rentarix.jingnong.mine.mine_collect.bean.ColletLandBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collected land; a row opens the land's details.
 */
public class MineColletLandFragment extends MineColletFragment {

    private final List<ColletLandBean.DataBean.AttentionlandBean> items = new ArrayList<>();
    private ColletLandAdapter adapter;

    @Override
    protected String type() {
        return "land";
    }

    @Override
    protected String show(String body, RecyclerView rlv) {
        ColletLandBean bean = new Gson().fromJson(body, ColletLandBean.class);
        items.addAll(bean.getData().getAttentionland());
        // The first page creates and attaches the adapter; each later page passes the accumulated
        // list and the latest bean, then notifies.
        if (adapter == null) {
            adapter = new ColletLandAdapter(getContext(), items, bean);
            rlv.setAdapter(adapter);
        } else {
            adapter.setmList(items, bean);
            adapter.notifyDataSetChanged();
        }
        return bean.getData().getTotal_number();
    }
}
