/*
 * Vault home screen: each of three text views opens a screen through onClick, the top-up one, the
 * withdrawal one and, for any other click, the rate records.
 */
package com.rentarix.jingnong.mine.mine_gold;

import android.content.Intent;
import android.view.View;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;

/**
 * 我的金库: the vault home that top-up and withdrawal return to; it opens both and the rate
 * records.
 */
public class MineGoldActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.mine_gold_activity;
    }

    @Override
    protected void initView() {
        initToolbar("我的金库");
        setBackIcon(R.mipmap.bai_back_icon);
        findViewById(R.id.mine_gold_up_tv).setOnClickListener(this);
        findViewById(R.id.mine_gold_get_tv).setOnClickListener(this);
        findViewById(R.id.mine_gold_record_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the two checked ids falls to the records screen, so a new
        // clickable view registered in initView needs its own branch or it will open the records.
        if (v.getId() == R.id.mine_gold_up_tv) {
            startActivity(new Intent(this, MineGoldUpActivity.class));
        } else if (v.getId() == R.id.mine_gold_get_tv) {
            startActivity(new Intent(this, MineGoldGetActivity.class));
        } else {
            startActivity(new Intent(this, MineRecordActivity.class));
        }
    }
}
