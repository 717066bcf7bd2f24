package com.rentarix.jingnong.mine.mine_peasanshop.weight;

import android.content.Context;

import com.rentarix.jingnong.homepage.home_zoo_hospital.widget.CommomDialog;

/**
 * Asks the merchant to confirm deleting a goods: the shared confirm dialog.
 */
public class CommomDeleteDialog extends CommomDialog {

    public CommomDeleteDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, listener);
    }
}
