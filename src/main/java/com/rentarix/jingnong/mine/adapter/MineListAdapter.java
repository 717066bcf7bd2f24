/*
 * Binds a list of CollectGoods to list rows. Each row shows the item's image resource, title and
 * price text, and sets its radio button from getCheck. Changes to the shared list reach the screen
 * only after the owner calls notifyDataSetChanged.
 */
package com.rentarix.jingnong.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.mine.bean.CollectGoods;

import java.util.List;

/**
 * The bank card rows of the vault screens (mine_gold_up_lvitem): logo, bank, masked number and a
 * mark on the chosen card. The list is kept by reference.
 */
public class MineListAdapter extends BaseAdapter {

    private Context context;
    private List<CollectGoods> list;

    public MineListAdapter(Context context, List<CollectGoods> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends without notifying; the caller must notify before the new row can show.
     */
    public void addData(CollectGoods goods) {
        list.add(goods);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as id, so ids shift whenever rows are added or removed before it.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // A recycled row is reused and only a missing one is inflated; every field is set again
        // below, so no value from a previous row is left over.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.mine_gold_up_lvitem, parent, false);
        }
        CollectGoods goods = list.get(i);
        ((ImageView) view.findViewById(R.id.mine_gold_up_img)).setImageResource(goods.getImg());
        ((TextView) view.findViewById(R.id.mine_gold_up_type)).setText(goods.getTitle());
        ((TextView) view.findViewById(R.id.mine_gold_up_num)).setText(goods.getPrice());
        ((RadioButton) view.findViewById(R.id.mine_gold_up_check)).setChecked(goods.getCheck());
        return view;
    }
}
