/*
 * Puts the "wz_title" extra in the toolbar straight away, so the page has a title before the
 * request returns. It then asks INFORMATION_FIND for the article, sending the "wz_id" extra as
 * "article_id". On status 1 it fills the title, a formatted date and the body rendered from HTML.
 * On any other status it toasts the server's msg, and a failed request toasts the failure message.
 */
package com.rentarix.jingnong.homepage.home_information.activity;

import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_information.bean.InfomationWzDetailsBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;
import com.rentarix.jingnong.utils.TimeStamp;

import java.util.HashMap;
import java.util.Map;

/**
 * An article's details: the title "wz_title" in the toolbar, then the article "wz_id" as the
 * server has it (title, date and text).
 */
public class InfomationWzDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_infomation_wz_details;
    }

    @Override
    protected void initView() {
        initToolbar(getIntent().getStringExtra("wz_title"));
        setBackIcon(R.mipmap.bai_back_icon);
        Map<String, String> params = new HashMap<>();
        params.put("article_id", getIntent().getStringExtra("wz_id"));
        HttpUtil.get(ApiInterface.INFORMATION_FIND, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                InfomationWzDetailsBean bean = new Gson().fromJson(body, InfomationWzDetailsBean.class);
                // Status 1 is the only success value; on any other, the views keep what the layout
                // gives them. add_time goes through TimeStamp.getStrTimeSimple with "-" as the
                // separator. content goes through Html.fromHtml, so markup in the stored text
                // becomes styling instead of showing as tags.
                if (bean.getStatus() == 1) {
                    ((TextView) findViewById(R.id.wz_details_title)).setText(bean.getData().getTitle());
                    ((TextView) findViewById(R.id.wz_details_time)).setText(TimeStamp.getStrTimeSimple(bean.getData().getAdd_time(), "-"));
                    ((TextView) findViewById(R.id.wz_details_content)).setText(Html.fromHtml(bean.getData().getContent()));
                } else {
                    Toast.makeText(InfomationWzDetailsActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(InfomationWzDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
