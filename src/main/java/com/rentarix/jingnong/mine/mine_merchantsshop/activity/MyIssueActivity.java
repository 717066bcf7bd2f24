/*
 * Collects a goods listing for the user's shop and posts it to the server: a description capped at
 * 200 characters, up to nine photos in a grid, and category, brand and spec choices. Photos live
 * in imagePaths, whose last entry is the sentinel "paizhao", drawn as an add tile. The picker and
 * preview screens return new path lists, which loadAdpater copies into imagePaths before it
 * rebuilds the grid adapter. Category and brand are read from SPUtils, and colour and size from
 * the launching intent, each time initView runs, because choosing any of them closes this screen.
 */
package com.rentarix.jingnong.mine.mine_merchantsshop.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_rent.activity.activity.SelectShangPinClassesActivity;
import com.rentarix.jingnong.homepage.home_rent.weight.NoScrollGridView;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.HttpUtil;
import com.rentarix.jingnong.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class MyIssueActivity extends BaseActivity implements View.OnClickListener {
    private EditText miaoEdit;
    private TextView miaoEditNum;
    /**
     * maxLength must agree with the "/200" suffix hard-coded in the counter text in initEditView.
     */
    private int maxLength=200;
    private NoScrollGridView issueGridView;
    private TextView tongZhiTv;
    private GridAdapter gridAdapter;
    /**
     * 已选图片路径，末尾为拍照占位项
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * onActivityResult uses these request codes to tell the picker's reply apart from the
     * preview's.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PREVIEW_CODE = 20;
    private RelativeLayout selectPinLei;
    private RelativeLayout selectPinPai;
    private RelativeLayout selectGuiGe;
    private TextView pinPaiTv;
    private TextView pinClassName;
    private String className;
    private TextView guiGeTv;
    private String guiGeName;
    private String chiMa;
    private String pinPai;
    private String shopid;
    private ImageView commitIm;
    @Override
    protected void initView() {
        setTranslucentStatusBar();
        initToolbar("我要发布");
        setBackIcon(R.mipmap.bai_back_icon);
        shopid = getIntent().getStringExtra("shopid");
        Log.e("商家店铺发布租赁页Shopid",shopid + "");
        miaoEdit = findViewById(R.id.merchant_shop_supply_edit);
        miaoEditNum = findViewById(R.id.merchant_shop_supply_edit_number_tv);
        initEditView();
        issueGridView = findViewById(R.id.merchant_shop_supply_mylssue_image_gr);
        tongZhiTv = findViewById(R.id.image_tongzhi_tv);
        initGridView();
        commitIm = findViewById(R.id.merchant_shop_liji_fabu_im);
        commitIm.setOnClickListener(this);
        selectPinLei = findViewById(R.id.merchant_shop_select_pinlei_rl);
        selectPinLei.setOnClickListener(this);
        selectPinPai = findViewById(R.id.merchant_shop_select_pinpai_rl);
        selectPinPai.setOnClickListener(this);
        pinClassName = findViewById(R.id.merchant_shop_pinclass_tv);
        pinPaiTv = findViewById(R.id.merchant_shop_supply_mylssue_select_pinpai_tv);
        // An empty string, the default when nothing is stored under this key, shows the
        // placeholder prompt instead of a category.
        className = (String) SPUtils.get(this,"pinleititle","");
        if (className.equals("")){
            pinClassName.setText("选择品类");
        }else {
            pinClassName.setText(className);
        }
        selectGuiGe = findViewById(R.id.merchant_shop_select_guige_rl);
        selectGuiGe.setOnClickListener(this);
        guiGeTv = findViewById(R.id.merchant_shop_guige_tv);
        guiGeName = getIntent().getStringExtra("colorkey");
        chiMa = getIntent().getStringExtra("chima");
        // The spec label needs both the colorkey and the chima extras; if either one is missing,
        // the prompt is shown.
        if (guiGeName == null){
            guiGeTv.setText("选择商品规格");
        }else {
            if (chiMa == null){
                guiGeTv.setText("选择商品规格");
            }else {
                guiGeTv.setText(guiGeName+"  "+chiMa);
            }
        }
        pinPai = (String) SPUtils.get(this,"selectChild","");
        if (pinPai.equals("")){
            pinPaiTv.setText("选择商品品牌");
        }else {
            pinPaiTv.setText(pinPai);
        }
    }

    private void initGridView() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // This is an integer division of pixel width by dots per inch, not a dp width. For
        // example, 1080 / 480 gives 2, which is below 4, so the grid uses 4 columns; only a width
        // of at least four times the dpi gives more columns.
        int widthDp = displayMetrics.widthPixels / displayMetrics.densityDpi;
        int columns;
        if (widthDp >= 4) {
            columns = widthDp;
        } else {
            columns = 4;
        }
        issueGridView.setNumColumns(columns);
        // At first the sentinel is the only entry, so the grid opens showing just the add tile.
        imagePaths.add("paizhao");
        gridAdapter = new GridAdapter(imagePaths);
        issueGridView.setAdapter(gridAdapter);
        issueGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = imagePaths.get(position);
                Log.e("xxx",path+"0");
                //如果是相机图标
                if ("paizhao".equals(path)) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(MyIssueActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true); // 是否显示拍照
                    intent.setMaxTotal(9); // 最多选择照片数量
                    intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                    startActivityForResult(intent, REQUEST_CAMERA_CODE);
                } else {
                    // Any other tile opens the preview at the tapped index, which matches a
                    // photo's position in imagePaths because the sentinel is always last.
                    PhotoPreviewIntent intent = new PhotoPreviewIntent(MyIssueActivity.this);
                    intent.setCurrentItem(position);
                    intent.setPhotoPaths(imagePaths);
                    startActivityForResult(intent, REQUEST_PREVIEW_CODE);
                }
            }
        });
    }
    /**
     * 事件回调处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the grid as it was, and data is never read.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CAMERA_CODE:
                ArrayList<String> list = data.getStringArrayListExtra("select_result");
                Log.d("xxx", "数量：" + list.size());
                loadAdpater(list);
                // loadAdpater has already appended the sentinel to list, so a size above 2 means
                // at least two photos. For example, picking a and b gives [a, b, paizhao], size 3,
                // and the notice is hidden.
                if (list.size()>2){
                    tongZhiTv.setVisibility(View.GONE);
                }
                break;
            case REQUEST_PREVIEW_CODE:
                ArrayList<String> previewList = data.getStringArrayListExtra("preview_result");
                loadAdpater(previewList);
                // A size of 1 here is the sentinel alone, meaning every photo was removed in the
                // preview, so the notice is shown again.
                if (previewList.size() ==1){
                    tongZhiTv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Changes the list it is given: one sentinel is removed if present and one is appended at the
     * end. The entries are then copied into imagePaths, which stays the same object.
     */
    private void loadAdpater(ArrayList<String> paths) {
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.clear();
        }

        if (paths.contains("paizhao")) {
            paths.remove("paizhao");
        }
        paths.add("paizhao");
        imagePaths.addAll(paths);

        // A new adapter is built on every load. With nine photos the copy has ten entries, and the
        // GridAdapter constructor drops the trailing sentinel, so the grid shows nine photos and
        // no add tile.
        gridAdapter = new GridAdapter(imagePaths);
        issueGridView.setAdapter(gridAdapter);
        try {
            JSONArray obj = new JSONArray(imagePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initEditView() {
        miaoEdit.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the characters left, and it briefly goes negative when the
                // text passes maxLength before the trim below.
                int remaining = maxLength - s.length();
                miaoEditNum.setText(remaining +"/200");
                selectionStart = miaoEdit.getSelectionStart();
                selectionEnd = miaoEdit.getSelectionEnd();
                // temp holds the text from onTextChanged. When it is over maxLength, the character
                // just before the caret is removed, so typing a 201st character deletes it again
                // and the counter returns to 0/200. Changing s here fires the watcher again, so
                // the check runs once more on the shorter text.
                if (temp.length() > maxLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    miaoEditNum.setText(maxLength - s.length() +"/200");
                }
                // The caret moves to the end after every change, including edits made in the
                // middle of the text.
                miaoEdit.setSelection(s.length());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_merchant_shop_supply_mylssue_activity;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Each picker branch starts its screen and then finishes this one, so photos and text
            // entered here are not kept. On the next start, initView reloads category and brand
            // from SPUtils and the spec from the intent extras.
            case R.id.merchant_shop_select_pinlei_rl:
                Intent intent = new Intent(this, SelectShangPinClassesActivity.class);
                SPUtils.put(this,"select","one");
                startActivity(intent);
                finish();
                break;
            case R.id.merchant_shop_select_pinpai_rl:
                startActivity(new Intent(this, AddShopSelectPingPaiActivity.class));
                finish();
                break;
            case R.id.merchant_shop_select_guige_rl:
                startActivity(new Intent(this,SelectGuiGeActivity.class));
                finish();
                break;
            case R.id.merchant_shop_liji_fabu_im:
                publish();
                break;
        }
    }
    /** Sends the goods to the user's shop for review, and closes once the server has it. */
    private void publish() {
        // This works on a copy, so removing the sentinel does not change the grid's list; only the
        // first "paizhao" is removed.
        ArrayList<String> photos = new ArrayList<>(imagePaths);
        photos.remove("paizhao");
        Map<String, String> params = new HashMap<>();
        params.put("uid", ApiInterface.UID);
        params.put("content", miaoEdit.getText().toString().trim());
        // Paths are sent as one comma-separated string, so [a.jpg, b.jpg] becomes "a.jpg,b.jpg",
        // and no photos gives an empty string.
        params.put("images", TextUtils.join(",", photos));
        // category and brand are "" when nothing was stored; color and size stay null when the
        // intent lacked those extras.
        params.put("category", className);
        params.put("brand", pinPai);
        params.put("color", guiGeName);
        params.put("size", chiMa);
        HttpUtil.post(ApiInterface.SUPPLY_PUBLISH, params, new HttpUtil.Callback() {
            @Override
            public void onSuccess(String body) {
                JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
                // The server's msg is shown whatever the status. Only status 1 closes the screen;
                // otherwise the form stays open for another try.
                Toast.makeText(MyIssueActivity.this, answer.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                if (answer.get("status").getAsInt() == 1) {
                    finish();
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(MyIssueActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This grid adapter keeps the list it is given without copying it, and here that list is
     * imagePaths itself.
     */
    private class GridAdapter extends BaseAdapter {
        private ArrayList<String> listUrls;
        private LayoutInflater inflater;

        public GridAdapter(ArrayList<String> listUrls) {
            this.listUrls = listUrls;
            // Ten entries means nine photos plus the sentinel. The last entry is removed from the
            // shared list, so no add tile appears once the nine-photo limit is reached.
            if (listUrls.size() == 10) {
                listUrls.remove(listUrls.size() - 1);
            }
            inflater = LayoutInflater.from(MyIssueActivity.this);
        }

        @Override
        public int getCount() {
            return listUrls.size();
        }

        @Override
        public Object getItem(int position) {
            // This returns the position, not the path; the click listener reads imagePaths
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled through the ViewHolder tag, so every call must set the image for
            // its own position.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.activity_circle_friends_girdview_adapter, parent, false);
                holder.imageView = convertView.findViewById(R.id.circle_friends_activity_imageview);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = listUrls.get(position);
            // The sentinel shows the add icon. Any other entry is loaded as a path by Glide and
            // cropped to fill, with a default image shown while it loads or if it fails.
            if (path.equals("paizhao")) {
                holder.imageView.setImageResource(R.mipmap.find_add_img);
            } else {
                Glide.with(MyIssueActivity.this).load(path)
                        .placeholder(R.mipmap.default_error)
                        .error(R.mipmap.default_error)
                        .centerCrop()
                        .crossFade()
                        .into(holder.imageView);
            }
            return convertView;
        }

        class ViewHolder {
            ImageView imageView;
        }
    }
}
