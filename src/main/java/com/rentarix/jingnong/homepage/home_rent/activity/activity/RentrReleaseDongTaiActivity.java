/*
 * Composes and sends a shop post. The add view opens the photo picker in multi-select mode with
 * the current picks. onActivityResult replaces images with the picker's result and rebuilds the
 * grid. The toolbar's right text posts the user id, the trimmed text and the joined picture paths
 * to RENT_POST_ADD. The server's msg is shown as a toast, and the screen closes only on status 1.
 */
package com.rentarix.jingnong.homepage.home_rent.activity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_rent.adapter.RentDongTaiScrollGridAdapter;
import com.rentarix.jingnong.homepage.home_rent.weight.NoScrollGridView;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Composes a shop post: its text and up to nine pictures from the photo picker. "发布" sends it to
 * the user's shop and closes.
 */
public class RentrReleaseDongTaiActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Matched in onActivityResult to tell this picker's result apart from others.
     */
    private static final int REQUEST_PICK = 10;

    private EditText textEdit;
    private NoScrollGridView gridView;
    /**
     * Paths of the picked pictures. Each picker result replaces the list whole; it is never
     * appended to.
     */
    private ArrayList<String> images = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.rent_release_dongtai_activity;
    }

    @Override
    protected void initView() {
        initToolbar("发布动态");
        setBackIcon(R.mipmap.bai_back_icon);
        textEdit = findViewById(R.id.rent_release_dongtai_et);
        gridView = findViewById(R.id.rent_release_dongtai_gv);
        findViewById(R.id.rent_release_dongtai_add_tv).setOnClickListener(this);
        TextView release = findViewById(R.id.toolbar_right_txt);
        release.setText("发布");
        release.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rent_release_dongtai_add_tv:
                PhotoPickerIntent intent = new PhotoPickerIntent(this);
                intent.setSelectModel(SelectModel.MULTI);
                intent.setShowCarema(true);
                intent.setMaxTotal(9);
                // Passing the current paths marks them in the picker, so its result is the full
                // new set rather than an addition.
                intent.setSelectedPaths(images);
                startActivityForResult(intent, REQUEST_PICK);
                break;
            case R.id.toolbar_right_txt:
                release();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the previous pictures and grid.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
            images = data.getStringArrayListExtra("select_result");
            gridView.setAdapter(new RentDongTaiScrollGridAdapter(this, images));
        }
    }

    private void release() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", ApiInterface.UID);
        params.put("title", textEdit.getText().toString().trim());
        // Paths are joined with commas: ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg".
        params.put("images", TextUtils.join(",", images));
        HttpUtil.post(ApiInterface.RENT_POST_ADD, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                // The msg is shown for both outcomes. Only status 1 closes the screen, so a
                // rejected post keeps its text and pictures for another try.
                Toast.makeText(RentrReleaseDongTaiActivity.this, answer.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                if (answer.get("status").getAsInt() == 1) {
                    finish();
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(RentrReleaseDongTaiActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
