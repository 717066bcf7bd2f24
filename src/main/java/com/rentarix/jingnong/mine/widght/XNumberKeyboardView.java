/*
 * Builds its keys in code: the twelve KEYS fill four horizontal rows of three TextViews of equal
 * width. The view handles the clicks itself. onClick passes a digit key's tag to onInsertKeyEvent
 * and turns the delete key into onDeleteKeyEvent. Clicks are ignored while no listener is set.
 */
package com.rentarix.jingnong.mine.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A digit keyboard of four rows (1-9, then 0 and a delete key); each key tapped is reported to the
 * listener. A key's tag is its digit, "delete" for the delete key.
 */
public class XNumberKeyboardView extends LinearLayout implements View.OnClickListener {

    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();
    }

    /**
     * The keys go row by row; the empty entry is a blank cell to the left of 0 and gets no click
     * listener.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "delete"};

    private IOnKeyboardListener listener;

    public XNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // Every third key starts a new row, and i = 0 creates the first row, so row is set
            // before any addView. Twelve keys make four full rows.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            TextView key = new TextView(context);
            // The tag stays "delete" while the label shows 删除.
            key.setText("delete".equals(KEYS[i]) ? "删除" : KEYS[i]);
            key.setTag(KEYS[i]);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(22);
            key.setPadding(0, 24, 0, 24);
            if (!KEYS[i].isEmpty()) {
                key.setOnClickListener(this);
            }
            // Width 0 with weight 1 shares the row equally among its three keys.
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if ("delete".equals(v.getTag())) {
            listener.onDeleteKeyEvent();
        } else {
            listener.onInsertKeyEvent((String) v.getTag());
        }
    }
}
