package com.rentarix.jingnong.homepage.pruchasemell.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.bean.PruchaseMallBean;
import com.rentarix.jingnong.homepage.home_mall.activity.MallListActivity;
import com.rentarix.jingnong.mine.mine_login.MineLoginActivity;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.TimeStamp;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchase request "id" of the buyer "sid" as the server has it. "我要报价" opens the offer form,
 * or, logged out, asks to log in first as the market's rows do.
 */
public class PruchaseMallDetailsActivity extends MallListActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pruchase_mall_details;
    }

    @Override
    protected void initView() {
        initToolbar("采购详情");
        setBackIcon(R.mipmap.bai_back_icon);
        findViewById(R.id.pruchase_details_offer_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ApiInterface.UID.equals("")) {
                    new AlertDialog.Builder(PruchaseMallDetailsActivity.this)
                            .setTitle("温馨提示")
                            .setMessage("请先进行登录再报价哦！")
                            .setNegativeButton("去登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(PruchaseMallDetailsActivity.this, MineLoginActivity.class));
                                }
                            })
                            .setPositiveButton("取消", null)
                            .show();
                } else {
                    startActivity(new Intent(PruchaseMallDetailsActivity.this, PruchaseMallOfferActivity.class)
                            .putExtra("gid", getIntent().getStringExtra("id"))
                            .putExtra("sid", getIntent().getStringExtra("sid")));
                }
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("id", getIntent().getStringExtra("id"));
        load(ApiInterface.PURCHASE_FIND, params);
    }

    @Override
    protected void show(String body) {
        PruchaseMallBean.DataBeanX.DataBean.ArticleBean request = new Gson().fromJson(
                JsonParser.parseString(body).getAsJsonObject().get("data"), PruchaseMallBean.DataBeanX.DataBean.ArticleBean.class);
        ((TextView) findViewById(R.id.pruchase_details_title_tv)).setText(request.getName());
        ((TextView) findViewById(R.id.pruchase_details_count_tv)).setText("采购数量：" + request.getNumber()
                + (request.getPrice_type() == null ? "" : request.getPrice_type().getName()));
        ((TextView) findViewById(R.id.pruchase_details_time_tv)).setText("截止时间：" + (TextUtils.isEmpty(request.getEnd_time())
                ? "不限" : TimeStamp.getStrTimeSimple(request.getEnd_time(), ".")));
        ((TextView) findViewById(R.id.pruchase_details_dex_tv)).setText(request.getDescription());
    }
}
