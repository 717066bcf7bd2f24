/*
 * TimerTask that keeps a ListView creeping forward. The constructor installs a ShouNongListAdapter
 * over the given strings, and each run posts a message to a Handler whose handleMessage scrolls
 * the list by 1 pixel over 0 ms. The scroll speed depends on how often the timer runs the task.
 */
package com.rentarix.jingnong.homepage.home_display.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import java.util.List;
import java.util.TimerTask;

public class TimeTaskScroll extends TimerTask {

    private ListView listView;

    /*
    不停的滚动
     */
    private android.os.Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            listView.smoothScrollBy(1,0);
        }
    };

    public TimeTaskScroll(Context context, ListView listView, List<String> dataList) {
        this.listView = listView;
        ShouNongListAdapter adapter = new ShouNongListAdapter(context,dataList);
        listView.setAdapter(adapter);
    }

    @Override
    public void run() {
        // The timer thread never touches the ListView. It only posts an empty message for the
        // handler to act on.
        Message message = handler.obtainMessage();
        handler.sendMessage(message);
    }
}
