package com.rentarix.jingnong.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.mine.mine_login.MineLoginActivity;

/**
 * Tells why the IM session ended ("cause": logged in elsewhere, or the login expired) and leads
 * to the login screen.
 */
public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        ((TextView) findViewById(R.id.dialog_cause_tv)).setText(getIntent().getStringExtra("cause"));
        findViewById(R.id.dialog_login_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DialogActivity.this, MineLoginActivity.class));
                finish();
            }
        });
    }
}
