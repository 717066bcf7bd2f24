/*
 * Lists the bank experts of the business category named in the intent. "title" becomes the toolbar
 * title and "menuid" the request parameter. load sends the parameters to the expert-list path and,
 * on success, sets a new BankListViewAdapter over the answer's tuijian list. A failure shows its
 * message. Subclasses reuse load with other parameters, such as a bank's id.
 */
package com.rentarix.jingnong.homepage.home_bank.activity;

import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_bank.adapter.BankListViewAdapter;
import com.rentarix.jingnong.homepage.home_bank.bean.BankExpertListBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The bank experts of one business category ("title", "menuid") as the server lists them, through
 * BankListViewAdapter; an expert opens its details.
 */
public class BankExpertListActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_list;
    }

    @Override
    protected void initView() {
        initToolbar(getIntent().getStringExtra("title"));
        setBackIcon(R.mipmap.bai_back_icon);
        Map<String, String> params = new HashMap<>();
        params.put("menuid", getIntent().getStringExtra("menuid"));
        load(params);
    }

    /** Lists the experts the server answers for these parameters. */
    protected void load(Map<String, String> params) {
        // Each call replaces the list's adapter, so calling load again shows only the latest
        // answer, not an added page.
        HttpUtil.get(ApiInterface.BANK_EXPERT, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                ((ListView) findViewById(R.id.expert_lv)).setAdapter(new BankListViewAdapter(BankExpertListActivity.this,
                        new Gson().fromJson(body, BankExpertListBean.class).getData().getTuijian()));
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(BankExpertListActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
