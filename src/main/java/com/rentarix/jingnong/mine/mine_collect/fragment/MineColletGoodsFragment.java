/*
 * Goods tab of the collection screen. The base class requests pages of type "goods" and hands each
 * answer to show. show appends it to items and returns total_number, which tells the base class
 * when every page is in.
 */
package com.rentarix.jingnong.mine.mine_collect.fragment;

import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.rentarix.jingnong.mine.mine_collect.adapter.ColletGoodsAdapter;
import com.rentarix.jingnong.mine.mine_collect.bean.ColletGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collected goods; a row opens the goods' details.
 */
public class MineColletGoodsFragment extends MineColletFragment {

    private final List<ColletGoodsBean.DataBean.AttentiongoodsBean> items = new ArrayList<>();
    private ColletGoodsAdapter adapter;

    @Override
    protected String type() {
        return "goods";
    }

    @Override
    protected String show(String body, RecyclerView rlv) {
        ColletGoodsBean bean = new Gson().fromJson(body, ColletGoodsBean.class);
        items.addAll(bean.getData().getAttentiongoods());
        // Built and attached on the first page only; afterwards the same growing list and the
        // newest bean go to the adapter, followed by a notify.
        if (adapter == null) {
            adapter = new ColletGoodsAdapter(getContext(), items, bean);
            rlv.setAdapter(adapter);
        } else {
            adapter.setmList(items, bean);
            adapter.notifyDataSetChanged();
        }
        return bean.getData().getTotal_number();
    }
}
