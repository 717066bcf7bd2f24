/*
 * Requests a shop's goods with two statuses from path(). The reply's own status field decides what
 * happens next: on 1, show() parses the body into the list's adapter, paired with one tick box a
 * row. Any other status, or a failed request, shows the message as a toast. Subclasses override
 * path() and show() and share the protected listView and the boxes() helper, so the request and
 * its error handling are written once.
 */
package com.rentarix.jingnong.homepage.home_rent.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_rent.adapter.RentShangPinShangJiaAdapter;
import com.rentarix.jingnong.homepage.home_rent.bean.MerchantShangJiaBean;
import com.rentarix.jingnong.homepage.home_rent.bean.RentCheckBoxBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods of the shop "shopid" (from the arguments) on and off the shelf, each with its tick
 * box, deletion and off-shelving.
 */
public class RentShangPinShangJiaFragmet extends Fragment {

    protected ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rent_shangpin_fragment, container, false);
        listView = view.findViewById(R.id.rent_shangpin_lv);
        Map<String, String> params = new HashMap<>();
        // With no arguments bundle, the shop id is sent as an empty string rather than left out.
        params.put("shopid", getArguments() == null ? "" : getArguments().getString("shopid"));
        // Asks for both statuses in one comma-separated value.
        params.put("status", "1,2");
        HttpUtil.get(path(), params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                // The reply can come back after the fragment has left its activity; with no
                // activity there is nothing to show it in, so it is dropped.
                if (getActivity() == null) {
                    return;
                }
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                // A status other than 1 goes through onFailure, so a server-side refusal shows the
                // same toast as a failed request.
                if (answer.get("status").getAsInt() == 1) {
                    show(body);
                } else {
                    onFailure(answer.get("msg").getAsString());
                }
            }

            @Override
            public void onFailure(String message) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**
     * Endpoint hook; RentShangPinShenHeFragment returns the review endpoint instead.
     */
    protected String path() {
        return ApiInterface.RENT_LIST;
    }

    protected void show(String body) {
        // The goods sit at data.data in the reply. The box list is built with the same length so
        // that row i pairs with box i; for example, 3 goods get 3 unticked boxes.
        List<MerchantShangJiaBean.DataEntityX.DataEntity> goods = new Gson().fromJson(body, MerchantShangJiaBean.class).getData().getData();
        listView.setAdapter(new RentShangPinShangJiaAdapter(goods, boxes(goods.size()), getContext()));
    }

    /** One unticked box a row. */
    protected static List<RentCheckBoxBean> boxes(int count) {
        List<RentCheckBoxBean> boxes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            boxes.add(new RentCheckBoxBean());
        }
        return boxes;
    }
}
