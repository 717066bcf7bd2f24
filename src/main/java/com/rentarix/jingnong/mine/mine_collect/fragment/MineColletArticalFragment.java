/*
 * Article tab of the collection screen. The base class sends type "article" in its request and
 * passes each successful page to show. show appends the page to items and returns total_number so
 * the base class knows when to stop.
 */
package com.rentarix.jingnong.mine.mine_collect.fragment;

import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.rentarix.jingnong.mine.mine_collect.adapter.ColletArticalAdapter;
import com.rentarix.jingnong.mine.mine_collect.bean.ColletArticalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collected articles; a row opens the article.
 */
public class MineColletArticalFragment extends MineColletFragment {

    private final List<ColletArticalBean.DataBean.AttentionarticleBean> items = new ArrayList<>();
    private ColletArticalAdapter adapter;

    @Override
    protected String type() {
        return "article";
    }

    @Override
    protected String show(String body, RecyclerView rlv) {
        ColletArticalBean bean = new Gson().fromJson(body, ColletArticalBean.class);
        items.addAll(bean.getData().getAttentionarticle());
        // The adapter is built on the first page only; later pages hand it the same growing list
        // with the latest bean and then notify it.
        if (adapter == null) {
            adapter = new ColletArticalAdapter(getContext(), items, bean);
            rlv.setAdapter(adapter);
        } else {
            adapter.setmList(items, bean);
            adapter.notifyDataSetChanged();
        }
        return bean.getData().getTotal_number();
    }
}
