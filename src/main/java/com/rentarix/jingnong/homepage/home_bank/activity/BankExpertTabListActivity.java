package com.rentarix.jingnong.homepage.home_bank.activity;

import com.rentarix.jingnong.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The experts of one bank ("bankId"), listed as BankExpertListActivity lists a category's.
 */
public class BankExpertTabListActivity extends BankExpertListActivity {

    @Override
    protected void initView() {
        initToolbar("银行专家");
        setBackIcon(R.mipmap.bai_back_icon);
        Map<String, String> params = new HashMap<>();
        params.put("bank_id", getIntent().getStringExtra("bankId"));
        load(params);
    }
}
