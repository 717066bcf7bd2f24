package com.rentarix.jingnong.mine.mine_peasantlease.adapter;

import android.content.Context;

import com.rentarix.jingnong.homepage.home_rent.adapter.RentDongTaiAdminAdapter;
import com.rentarix.jingnong.mine.mine_peasantlease.bean.PeasanAdminBean;

import java.util.ArrayList;

/**
 * The merchant's own posts, listed as the rent shop's posts are.
 */
public class PeasanDongTaiAdapter extends RentDongTaiAdminAdapter {

    @SuppressWarnings("unchecked")
    public PeasanDongTaiAdapter(Context context, ArrayList<PeasanAdminBean> items) {
        // Safe: the list is only read and shortened, never given other posts.
        super(context, (ArrayList) items);
    }
}
