package com.rentarix.jingnong.mine.mine_merchantsshop.fragment;

import com.google.gson.Gson;
import com.rentarix.jingnong.homepage.home_rent.fragment.RentShangPinShangJiaFragmet;
import com.rentarix.jingnong.mine.mine_merchantsshop.adapter.ExamineAdapter;
import com.rentarix.jingnong.mine.mine_merchantsshop.bean.SupplyBean;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.List;

/**
 * The goods of the shop "shopid" sent for review, with their status; a rejected one links to the
 * reason.
 */
public class ExamineFragment extends RentShangPinShangJiaFragmet {

    @Override
    protected String path() {
        return ApiInterface.SUPPLY_REVIEW;
    }

    @Override
    protected void show(String body) {
        List<SupplyBean.DataBeanX.DataBean> goods = new Gson().fromJson(body, SupplyBean.class).getData().getData();
        listView.setAdapter(new ExamineAdapter(getContext(), boxes(goods.size()), goods, getActivity().getWindow()));
    }
}
