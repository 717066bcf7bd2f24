/*
 * Pending-goods tab: path points RentShangPinShangJiaFragmet's request at the pending endpoint,
 * and show reads the data array into ForSaleBean objects. It hands them to ForSaleAdapter with
 * check-box beans sized to the goods count.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.fragment;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.rentarix.jingnong.homepage.home_rent.bean.RentCheckBoxBean;
import com.rentarix.jingnong.homepage.home_rent.fragment.RentShangPinShangJiaFragmet;
import com.rentarix.jingnong.mine.mine_merchantsshop.adapter.ForSaleAdapter;
import com.rentarix.jingnong.mine.mine_merchantsshop.bean.ForSaleBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.ArrayList;

/**
 * The goods of the shop "shopid" not yet sent for review, each to submit or delete.
 */
public class ForSaleFragment extends RentShangPinShangJiaFragmet {

    @Override
    protected String path() {
        return ApiInterface.SUPPLY_PENDING;
    }

    @Override
    protected void show(String body) {
        ArrayList<ForSaleBean> goods = new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"), new TypeToken<ArrayList<ForSaleBean>>() {
        }.getType());
        // boxes is called with goods.size(), so the check-box list matches the goods in length; it
        // is copied into a new ArrayList for the adapter.
        listView.setAdapter(new ForSaleAdapter(getContext(), goods, getActivity().getWindow(), new ArrayList<RentCheckBoxBean>(boxes(goods.size()))));
    }
}
