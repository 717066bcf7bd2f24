/*
 * Resets the pay password with a tap on the confirm button. The tap posts the uid, the typed login
 * password and the new pay password to USER_PAY_PASSWORD. Status 1 shows a toast and closes the
 * screen. A transport failure shows the callback's message and leaves the screen open for another
 * try.
 */
package com.rentarix.jingnong.mine.mine_pwdmanager;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.mine.bean.UserBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置支付密码: sets a new six-digit pay password on the server, which checks the user's login
 * password first; a refusal shows the server's message.
 */
public class MineResetPayPwdActivity extends BaseActivity {

    /**
     * Holds the current login password, which is sent as "password".
     */
    private EditText loginPwd;
    /**
     * Holds the new pay password, which is sent as "pay_password"; the client does no length or
     * digit check on it.
     */
    private EditText payPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_reset_pay_pwd_activity;
    }

    @Override
    protected void initView() {
        initToolbar("重置支付密码");
        setBackIcon(R.mipmap.bai_back_icon);
        loginPwd = findViewById(R.id.mine_reset_login_pwd);
        payPwd = findViewById(R.id.mine_reset_pay_pwd);
        findViewById(R.id.mine_reset_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read when the button is tapped, so each tap sends what is typed
                // at that moment, and empty fields go as empty strings.
                Map<String, String> params = new HashMap<>();
                params.put("uid", ApiInterface.UID);
                params.put("password", loginPwd.getText().toString());
                params.put("pay_password", payPwd.getText().toString());
                HttpUtil.post(ApiInterface.USER_PAY_PASSWORD, params, new HttpUtil.Callback() {
                    @Override
                    public void onSuccess(String body) {
                        UserBean bean = new Gson().fromJson(body, UserBean.class);
                        // Only status 1 counts as success; any other value shows msg.
                        if (bean.getStatus() == 1) {
                            Toast.makeText(MineResetPayPwdActivity.this, "支付密码已重置", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(MineResetPayPwdActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        Toast.makeText(MineResetPayPwdActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
