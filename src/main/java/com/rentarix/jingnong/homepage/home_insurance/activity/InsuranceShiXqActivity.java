package com.rentarix.jingnong.homepage.home_insurance.activity;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_insurance.bean.InsuZiXunListBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * An insurance expert, "insuranceId", as the server has it: picture, name, company, speciality,
 * score and introduction.
 */
public class InsuranceShiXqActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_detail;
    }

    @Override
    protected void initView() {
        initToolbar("专家详情");
        setBackIcon(R.mipmap.bai_back_icon);
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("insuranceId"));
        HttpUtil.get(ApiInterface.INSURANCE_EXPERT_FIND, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                if (answer.get("status").getAsInt() != 1) {
                    onFailure(answer.get("msg").getAsString());
                    return;
                }
                InsuZiXunListBean.DataBean.TuijianBean expert = new Gson().fromJson(answer.get("data"), InsuZiXunListBean.DataBean.TuijianBean.class);
                Glide.with(InsuranceShiXqActivity.this).load("http://www.vjnong.com/" + expert.getMain_picture()).error(R.mipmap.default_error)
                        .into((ImageView) findViewById(R.id.expert_detail_iv));
                ((TextView) findViewById(R.id.expert_detail_name)).setText(expert.getSecure_name());
                ((TextView) findViewById(R.id.expert_detail_company)).setText(expert.getHospital());
                ((TextView) findViewById(R.id.expert_detail_speciality)).setText(expert.getSpeciality());
                ((TextView) findViewById(R.id.expert_detail_score)).setText("评分：" + expert.getPjf());
                ((TextView) findViewById(R.id.expert_detail_content)).setText(expert.getContent());
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(InsuranceShiXqActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
