package com.rentarix.jingnong.homepage.home_rent.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * The column of the chosen province's districts; it shows and reports them as the province column
 * does.
 */
public class AddSelectAddressShiAdapter extends AddSelectAddressShengAdapter {

    public AddSelectAddressShiAdapter(Context context, ArrayList<String> list) {
        super(context, list);
    }
}
