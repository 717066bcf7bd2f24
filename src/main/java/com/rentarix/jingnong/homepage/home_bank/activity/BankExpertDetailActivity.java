/*
 * Shows one bank expert's details through MallListActivity's load and show hooks. initView titles
 * the toolbar and requests the expert, sending the intent's "expertId" as "id". show then reads
 * the answer's "data" object as a single expert, in the same shape as a row of the expert lists.
 * It fills the picture, name, bank, score and introduction views.
 */
package com.rentarix.jingnong.homepage.home_bank.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_bank.bean.BankExpertListBean;
import com.rentarix.jingnong.homepage.home_mall.activity.MallListActivity;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * A bank expert, "expertId", as the server has it: picture, name, bank, score and introduction.
 */
public class BankExpertDetailActivity extends MallListActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_detail;
    }

    @Override
    protected void initView() {
        initToolbar("专家详情");
        setBackIcon(R.mipmap.bai_back_icon);
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("expertId"));
        load(ApiInterface.BANK_EXPERT_FIND, params);
    }

    @Override
    protected void show(String body) {
        // Only the "data" object is mapped, because here the expert sits there alone rather than
        // inside a tuijian list.
        BankExpertListBean.DataBean.TuijianBean expert = new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"), BankExpertListBean.DataBean.TuijianBean.class);
        // The picture path is joined to the server's host, and a failed load shows default_error.
        Glide.with(this).load("http://www.ag.example/" + expert.getMain_picture()).error(R.mipmap.default_error)
                .into((ImageView) findViewById(R.id.expert_detail_iv));
        ((TextView) findViewById(R.id.expert_detail_name)).setText(expert.getName());
        ((TextView) findViewById(R.id.expert_detail_company)).setText(expert.getBank_name());
        ((TextView) findViewById(R.id.expert_detail_score)).setText("评分：" + expert.getPjf());
        ((TextView) findViewById(R.id.expert_detail_content)).setText(expert.getContent());
    }
}
