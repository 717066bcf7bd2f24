/*
 * Login screen: the button sends the trimmed phone and the raw password to the login endpoint
 * through HttpUtil, and the callback parses the answer as a UserBean. Status 1 writes the UID, IM
 * identifier, sig and telephone through SPUtils and also sets the static ApiInterface fields, then
 * closes the screen. Any other status, or a transport failure, only shows a toast.
 */
package com.rentarix.jingnong.mine.mine_login;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.mine.bean.UserBean;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;
import com.rentarix.jingnong.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录: the server checks the phone and password. On success the user's UID and IM identifier and
 * sig are stored (the splash and the home tabs read them) and the screen returns; otherwise the
 * server's message shows and nothing is stored.
 */
public class MineLoginActivity extends BaseActivity {

    private EditText phone;
    private EditText password;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_login_activity;
    }

    @Override
    protected void initView() {
        initToolbar("登录");
        setBackIcon(R.mipmap.bai_back_icon);
        phone = findViewById(R.id.mine_login_phone);
        password = findViewById(R.id.mine_login_pwd);
        findViewById(R.id.mine_login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        Map<String, String> params = new HashMap<>();
        // The phone is trimmed but the password is sent exactly as typed, so leading or trailing
        // spaces stay part of the password.
        params.put("telephone", phone.getText().toString().trim());
        params.put("password", password.getText().toString());
        HttpUtil.post(ApiInterface.USER_LOGIN, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                UserBean bean = new Gson().fromJson(body, UserBean.class);
                // Any status other than 1, for example 0, shows the server's message and returns
                // before anything is stored, so a failed login leaves the earlier user's values in
                // place.
                if (bean.getStatus() != 1) {
                    Toast.makeText(MineLoginActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                SPUtils.put(MineLoginActivity.this, "UID", bean.getData().getUid());
                SPUtils.put(MineLoginActivity.this, "identifier", bean.getData().getIdentifier());
                SPUtils.put(MineLoginActivity.this, "sig", bean.getData().getSig());
                SPUtils.put(MineLoginActivity.this, "telephone", bean.getData().getTelephone());
                // The static fields are set as well as the stored values, so screens in this
                // process that read ApiInterface.UID, such as the merchant screens, use the new
                // user at once.
                ApiInterface.UID = bean.getData().getUid();
                ApiInterface.TELEPHONE = bean.getData().getTelephone();
                // finish runs only after every value is stored, so the screen that opened login
                // sees the new user when it resumes.
                finish();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(MineLoginActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
