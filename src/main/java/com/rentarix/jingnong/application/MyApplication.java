package com.rentarix.jingnong.application;

import android.app.Application;

import com.rentarix.jingnong.homepage.home_rent.bean.CyAddressBean;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    /** The areas the user chose recently, kept while the app runs. */
    private final List<CyAddressBean> addresses = new ArrayList<>();

    public List<CyAddressBean> list() {
        return addresses;
    }
}
