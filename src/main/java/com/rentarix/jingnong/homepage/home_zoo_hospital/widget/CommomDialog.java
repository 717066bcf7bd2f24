package com.rentarix.jingnong.homepage.home_zoo_hospital.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rentarix.jingnong.R;

/**
 * A confirm dialog: a title, a message and 取消/确定. Either button tells the listener whether
 * the user confirmed; 取消 also closes the dialog, 确定 leaves closing to the listener.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private String title;
    private String content;
    private OnCloseListener listener;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        ((TextView) findViewById(R.id.commom_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.commom_dialog_content)).setText(content);
        findViewById(R.id.commom_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.commom_dialog_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        boolean confirm = v.getId() == R.id.commom_dialog_submit;
        if (listener != null) {
            listener.onClick(this, confirm);
        }
        if (!confirm) {
            dismiss();
        }
    }
}
