/*
 * Contract for a card stack adapter: subclasses supply the count, the card layout and the binding,
 * and three cards show unless overridden.
 */
package com.rentarix.jingnong.homepage.home_zoo_hospital.adapter;

import android.view.View;

public abstract class BaseCardAdapter<T> {
    public abstract int getCount();

    public abstract int getCardLayoutId();

    public abstract void onBindData(int position, View cardview, T mTopCard);

    public int getVisibleCardCount(){
        return 3;
    }
}
