/*
 * Shows a withdrawal screen with a single-choice list of card entries and an add button, and asks
 * for a payment password in a bottom popup. initView builds both the list and the popup content
 * once, and each tap on the confirm button calls showPopwindow to wrap that same popup view in a
 * new PopupWindow. The popupWindow field is set only by showPopwindow and read by the input-finish
 * listener, so that listener relies on the popup having been shown. The list and the ListView
 * height are kept in step: each added row is followed by a call to
 * setListViewHeightBasedOnChildren.
 */
package com.rentarix.jingnong.mine.mine_gold;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.mine.adapter.MineListAdapter;
import com.rentarix.jingnong.mine.bean.CollectGoods;
import com.rentarix.jingnong.mine.mine_pwdmanager.MineResetPayPwdActivity;
import com.rentarix.jingnong.mine.widght.PwdEditText;
import com.rentarix.jingnong.mine.widght.XNumberKeyboardView;

import java.util.ArrayList;
import java.util.List;

/**
 * 金库提现
 */
public class MineGoldGetActivity extends BaseActivity {

    private ListView listView;
    private TextView mAdd;
    private ImageView btn;
    /**
     * Inflated once in initView, so its keypad listener and password field stay the same across
     * every popup that is shown.
     */
    private View pwdPopupView;
    /**
     * Holds the most recently created popup; onInputFinish dismisses this instance, so it must be
     * assigned before any password can be finished.
     */
    private PopupWindow popupWindow;

    /**
     * Backs the adapter; the item click handler changes the check flags of these objects directly
     * before asking the adapter to redraw.
     */
    private List<CollectGoods> list;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_gold_get_activity;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.mine_gold_up_list);
        btn = findViewById(R.id.mine_sure_tixian);

        initToolbar("金库提现");
        setBackIcon(R.mipmap.bai_back_icon);

        pwdPopupView = LayoutInflater.from(this)
                .inflate(R.layout.pay_pwd_popup, null);
        final PwdEditText text = pwdPopupView
                .findViewById(R.id.pop_pay_edit);
        //忘记密码
        TextView forget = pwdPopupView.findViewById(R.id.pop_forget_pwd);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MineGoldGetActivity.this,
                        MineResetPayPwdActivity.class));
            }
        });

        //数字键盘
        XNumberKeyboardView keyboard = pwdPopupView.findViewById(R.id.pop_keyboard);

        keyboard.setIOnKeyboardListener(new XNumberKeyboardView.IOnKeyboardListener() {

            @Override
            public void onInsertKeyEvent(String digit) {
                // Digits reach the password field only through this listener, one key string per
                // press.
                text.append(digit);
            }

            @Override
            public void onDeleteKeyEvent() {
                int length = text.length();
                // On an empty field length is 0, so the guard skips the delete; with "123" it
                // deletes the range 2 to 3 and leaves "12".
                if (length - 1 >= 0) {
                    text.getText().delete(length - 1, length);
                }
            }
        });
        //完成输入时候
        text.setInputFinisListener(new PwdEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String inputContent) {
                // Any completed input opens MineGoldActivity without reading inputContent, and
                // finish() removes this screen from the back stack once the popup is closed.
                startActivity(new Intent(MineGoldGetActivity.this,
                        MineGoldActivity.class));
                popupWindow.dismiss();
                finish();
            }
        });

        mAdd = findViewById(R.id.mine_add_item);
        list = new ArrayList<>();
        // Seeds two identical sample entries, all unchecked, so nothing starts selected.
        for (int i = 0; i < 2; i++) {
            list.add(new CollectGoods(R.mipmap.zhifu_youzheng_logo, "邮政",
                    "21212****2", false));
        }
        final MineListAdapter adapter = new MineListAdapter(
                MineGoldGetActivity.this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every checked flag before marking the tapped row, so after a click only
                // position i is checked; tapping the same row again leaves it checked.
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getCheck()) {
                        list.get(j).setCheck(false);
                    }
                }
                // Position i indexes list directly, which matches the adapter because the adapter
                // was built from this list.
                list.get(i).setCheck(true);
                adapter.notifyDataSetChanged();
            }
        });
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // New entries start unchecked and go in through the adapter, so the height has to
                // be measured again afterwards for the extra row to show.
                adapter.addData(new CollectGoods(R.mipmap.zhifu_youzheng_logo, "邮政",
                        "28902****23", false));
                adapter.notifyDataSetChanged();

                //重新计算ListView的高度
                setListViewHeightBasedOnChildren(listView);
            }
        });


        //显示popwindow
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped button only supplies the window to attach to; Gravity.BOTTOM with
                // zero offsets places the popup at the bottom edge of the screen.
                showPopwindow(pwdPopupView, v);
            }
        });
        //计算ListView的高度
        setListViewHeightBasedOnChildren(listView);

    }

    /**
     * 动态计算ListView的高度
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, and the list keeps its current height.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Each row is created with no recycled view and measured with unspecified width and
        // height, so it reports its natural height; for example, three rows of 120 px add up to
        // 360.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The dividers are added between rows only: three rows of 120 px with a 2 px divider give
        // 360 + 2 × 2 = 364.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // Setting the params again makes the list lay out at the new fixed height, which is how
        // the rows end up fully shown.
        listView.setLayoutParams(params);
    }

    /**
     * 显示popwindow
     */
    public PopupWindow showPopwindow(View view,View idView) {
        //创建PopupWindow对象,指定宽度和高度
        popupWindow =  new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each click builds a new PopupWindow around the same pwdPopupView, so the entered digits
        // stay in the field between showings.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Being focusable lets the popup receive the keypad taps and the back key; together with
        // the background drawable set below and outside-touchable, a touch outside closes it and
        // fires the dismiss listener.
        popupWindow.setFocusable(true);
        //将window视图显示为半透明效果
        WindowManager.LayoutParams params=getWindow().getAttributes();
        // Dims the whole activity window to 60 % opacity while the popup is up; onDismiss puts it
        // back.
        params.alpha=0.6f;
        getWindow().setAttributes(params);
        //设置popupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(idView, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //隐藏popupWindow窗口后,恢复window视图
                WindowManager.LayoutParams params=getWindow().getAttributes();
                // Runs however the popup closes, either from an outside touch, the back key or the
                // dismiss call in onInputFinish, so the window never stays dimmed.
                params.alpha=1f;
                getWindow().setAttributes(params);
            }
        });
        // The only caller in this class ignores the returned popup and relies on the field
        // instead.
        return popupWindow;
    }
}
