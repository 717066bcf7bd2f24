/*
 * Builds a search screen with suggestion chips in a flow layout and a RecyclerView of past queries
 * loaded from SearchHistoryDB. A query can be submitted with the Enter key, a chip or a history
 * row; each path records it in the database and opens SearchDetailActivity with the text in the
 * "string" extra. The shown history is the historys list, which is refilled from the database
 * through allHistorys and setAllHistorys before the adapter is notified. The open button shows a
 * popup, and worker threads step the shared alpha field down toward 0.5 and back up to 1.0. Each
 * step goes to messageHandler, which applies it through backgroundAlpha.
 */
package com.rentarix.jingnong.homepage.home_display.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.base.BaseActivity;
import com.rentarix.jingnong.homepage.home_display.bean.SearchBean;
import com.rentarix.jingnong.homepage.home_searchview.adapter.SearchHistoryAdapter;
import com.rentarix.jingnong.homepage.home_searchview.custom.IOnItemClickListener;
import com.rentarix.jingnong.homepage.home_searchview.custom.KeyBoardUtils;
import com.rentarix.jingnong.homepage.home_searchview.db.SearchHistoryDB;
import com.rentarix.jingnong.mine.widght.FlowGroupView;

import java.util.ArrayList;
import java.util.List;

public class SearchViewActivity extends BaseActivity{

    private ImageView open;
    private List<SearchBean> list;
    private PopupWindow popupWindow;
    private EditText input;
    private RecyclerView historyList;
    private SearchHistoryAdapter searchHistoryAdapter;
    private TextView mClean;
    private ImageView back;
    private SearchHistoryDB searchHistoryDB;
    /**
     * Latest snapshot of the database history. Each queryAllHistory call replaces it, and
     * setAllHistorys then copies it into historys.
     */
    private ArrayList<String> allHistorys=new ArrayList<>();
    /**
     * The same list instance is handed to SearchHistoryAdapter, so it is cleared and refilled in
     * place rather than replaced. Each change is followed by notifyDataSetChanged so the adapter
     * redraws.
     */
    private ArrayList<String> historys=new ArrayList<>();
    private ArrayList<String>suggestions;
    private FlowGroupView viewGroup;
    /**
     * Dim level shared by the fade threads and messageHandler. It starts at 1.0, drops in 0.01
     * steps while the popup opens and climbs back in 0.01 steps after the popup is dismissed.
     */
    private float alpha=1.0f;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_view;
    }

    @Override
    protected void initView() {
        // Views are looked up first because initEvent attaches listeners to them. Those listeners
        // read searchHistoryDB, which initData creates right afterwards, so they rely on user
        // input arriving after initView returns.
        setTranslucentStatusBar();
        input= findViewById(R.id.shou_mall_shangcheng_sousuo_et);
        open= findViewById(R.id.home_mall_shangcheng_zhankai_iv);
        historyList= findViewById(R.id.history_list);
        mClean= findViewById(R.id.tv_search_clean);
        back= findViewById(R.id.home_mall_shangcheng_back_iv);
        viewGroup = findViewById(R.id.flow_view);

        initEvent();
        initData();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void initData() {
        // Three fixed suggestions, each turned into a clickable chip by addTextView in list order.
        suggestions=new ArrayList<>();
        suggestions.add("水果");
        suggestions.add("蔬菜");
        suggestions.add("手机");


        for (int i = 0; i < suggestions.size(); i++){
            addTextView(suggestions.get(i));
        }


        list=new ArrayList<>();
        historyList.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter=new SearchHistoryAdapter(this,historys);
        historyList.setAdapter(searchHistoryAdapter);
        // Opens the history database "SearchHistory_db" at version 1. The first query fills the
        // list before the row listener is attached.
        searchHistoryDB=new SearchHistoryDB(this,"SearchHistory_db",null,1);
        allHistorys=  searchHistoryDB.queryAllHistory();
        setAllHistorys();
        // Selecting a row re-records the entry and opens the detail screen. Deleting a row removes
        // it from the database and from historys directly, without requerying.
        searchHistoryAdapter.setOnItemClickListener(new IOnItemClickListener() {
            @Override
            public void onItemClick(String s) {
                KeyBoardUtils.closeKeyboard(SearchViewActivity.this,input);
                input.setText(s);
                searchHistoryDB.insertHistory(s);
                // historys is not reloaded here, so the list keeps its current contents until the
                // next requery.
                searchHistoryAdapter.notifyDataSetChanged();
                startActivity(new Intent(SearchViewActivity.this, SearchDetailActivity.class).putExtra("string",s));
            }

            @Override
            public void onItemDeleteClick(String s) {
                searchHistoryDB.deleteHistory(s);
                historys.remove(s);
                searchHistoryAdapter.notifyDataSetChanged();
            }
        });



    }


    /**
     * Creates one chip: a wrap-content TextView with 20/15 px margins and 20 px padding, appended
     * to the flow layout. Clicking it runs the same record, refresh and open sequence as pressing
     * Enter.
     */
    private void addTextView(String s) {
        final TextView textView = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(20, 15, 20, 15);
        textView.setLayoutParams(layoutParams);

        textView.setBackgroundResource(R.drawable.zoo_aqua_pop_gr_item_te);
        textView.setText(s);
        textView.setPadding(20, 20, 20, 20);
        textView.setTextColor(getResources().getColor(R.color.recall_black));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeyboard(SearchViewActivity.this,input);
                input.setText(textView.getText().toString());
                searchHistoryDB.insertHistory(textView.getText().toString());
                // Requeries so the new entry is already in the list when the user returns from the
                // detail screen.
                allHistorys = searchHistoryDB.queryAllHistory();
                setAllHistorys();
                searchHistoryAdapter.notifyDataSetChanged();
                startActivity(new Intent(SearchViewActivity.this, SearchDetailActivity.class).putExtra("string",textView.getText().toString()));
            }
        });
        viewGroup.addView(textView);
    }


    /**
     * Copies allHistorys into historys in place, keeping the adapter's list reference valid.
     * Callers follow it with notifyDataSetChanged.
     */
    private void setAllHistorys() {
        historys.clear();
        historys.addAll(allHistorys);
    }

    private void initEvent() {
        mClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear empties both the database table and the list on screen.
                searchHistoryDB.deleteAllHistory();
                historys.clear();
                searchHistoryAdapter.notifyDataSetChanged();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupwondow(v);
                // Every 4 ms the thread subtracts 0.01 and posts the new value. From 1.0 it takes
                // about 50 steps to reach 0.5. If alpha is already at or below 0.5, the loop ends
                // at once.
                new Thread( new Runnable() {
                    @Override
                    public void run() {
                        while (alpha > 0.5f){
                            try {
                                Thread.sleep(4);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // messageHandler was created with the activity on the main thread, so
                            // the alpha change is applied there rather than on this worker thread.
                            Message msg = messageHandler.obtainMessage();
                            msg.what = 1;
                            //这里简单的模拟延时..否则会一下子就到黑色
                            alpha -= 0.01f;
                            msg.obj=alpha;
                            messageHandler.sendMessage(msg);
                        }

                    }
                }).start();
            }
        });

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, or leaving only whitespace, reloads the full history. Any
                // other text leaves the list unchanged.
                if(TextUtils.isEmpty(s.toString().trim())){
                    allHistorys = searchHistoryDB.queryAllHistory();
                    setAllHistorys();
                    searchHistoryAdapter.notifyDataSetChanged();

                }

            }

        });
        input.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is acted on only at key release and only closes the keyboard. The method
                // returns false, so the activity still handles the key.
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                    KeyBoardUtils.closeKeyboard(SearchViewActivity.this,input);
                }else if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String content = input.getText().toString().trim();
                    if (TextUtils.isEmpty(content.trim())) {
                        Toast.makeText(SearchViewActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                        // Blank input shows a prompt and leaves the history untouched.
                        return false;
                    } else {
                        searchHistoryDB.insertHistory(content);
                        allHistorys = searchHistoryDB.queryAllHistory();
                        setAllHistorys();
                        searchHistoryAdapter.notifyDataSetChanged();
                        //隐藏软件盘盘
                        KeyBoardUtils.closeKeyboard(SearchViewActivity.this, input);
                        startActivity(new Intent(SearchViewActivity.this, SearchDetailActivity.class).putExtra("string",content));
                    }
                }

                // Returning false lets the EditText's default key handling run as well.
                return false;

            }
        });
    }

    private void showPopupwondow(View view) {

        // A popup that is still showing stops the call. Otherwise, whether no popup exists yet or
        // the old one was dismissed, a new PopupWindow is built each time.
        if (popupWindow == null) {
        } else if (popupWindow.isShowing()) {
            return;
        }
        // 自定义布局添加到popupWindow里面
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.home_mall_classif_popupwindow,null);
        // 实例化popupWindow
        popupWindow = new PopupWindow(linearLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置popupWindow 获取焦点
        popupWindow.setFocusable(true);
        // 点击弹窗外部 关闭popupWindow ，需设置以下三个属性
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Together with the two calls above, the background drawable lets a touch outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());


        //获取控件位置
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        //让弹窗显示在目标控件下遍

        popupWindow.showAsDropDown(view, 100, 0);
        // 设置按钮事件
        setButtonListeners(linearLayout);
        //设置popupWindow关闭事件
        popupWindow.setOnDismissListener(new poponDismissListener());
        //设置popupwindow背景色
        backgroundAlpha(1);

    }

    /**
     * On dismiss, a thread raises alpha by 0.01 every 4 ms until it reaches 1.0. It logs and posts
     * each step to messageHandler, undoing the fade that ran when the popup opened.
     */
    public class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            //恢复原来的透明度，也可以说是pop消失后，主界面显示出来
            new Thread( new Runnable() {
                @Override
                public void run() {
                    while (alpha < 1.0f){
                        try {
                            Thread.sleep(4);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Log.d("HeadPortrait", "alpha:" + alpha);
                        Message msg = messageHandler.obtainMessage();
                        msg.what = 1;
                        //这里简单的模拟延时..否则会一下子就到白色
                        alpha += 0.01f;
                        msg.obj=alpha;
                        messageHandler.sendMessage(msg);
                    }

                }
            }).start();

        }
    }




    /**
     * Messages with what 1 carry a Float alpha in obj, which is unboxed and passed to
     * backgroundAlpha. Any other what value is ignored.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:{
                    backgroundAlpha((float) msg.obj);
                }
                break;
            }
        }
    };
    }
