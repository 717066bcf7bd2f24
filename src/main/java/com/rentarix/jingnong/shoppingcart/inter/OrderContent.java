/*
 * Describes an order row as a layout id, an inflated view and a clickable flag.
 */
package com.rentarix.jingnong.shoppingcart.inter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public interface OrderContent {
    int getLayout();

    View getView(Context context, View parent, LayoutInflater inflater);
    boolean isClickable();
}
