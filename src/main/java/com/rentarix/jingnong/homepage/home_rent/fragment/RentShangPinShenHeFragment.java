/*
 * Reuses the parent's request, status check and toasts, but fetches from the review endpoint and
 * reads the reply differently. Here data is a flat array of ShangPinSjBean, shown through the
 * review adapter along with one box a row and the activity's window.
 */
package com.rentarix.jingnong.homepage.home_rent.fragment;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.rentarix.jingnong.homepage.home_rent.adapter.RentShangPinShenHeAdapter;
import com.rentarix.jingnong.homepage.home_rent.bean.ShangPinSjBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.List;

/**
 * The goods of the shop "shopid" with their review status; a rejected one links to the reason.
 */
public class RentShangPinShenHeFragment extends RentShangPinShangJiaFragmet {

    @Override
    protected String path() {
        return ApiInterface.RENT_REVIEW;
    }

    @Override
    protected void show(String body) {
        // data is a JSON array here, not the parent's nested object, so a TypeToken gives Gson the
        // List type it should build.
        List<ShangPinSjBean> goods = new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"), new TypeToken<List<ShangPinSjBean>>() {
        }.getType());
        listView.setAdapter(new RentShangPinShenHeAdapter(goods, boxes(goods.size()), getContext(), getActivity().getWindow()));
    }
}
