package com.rentarix.jingnong.application;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.rentarix.jingnong.homepage.home_rent.bean.CyAddressBean;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    private static Context context;

    /** The areas the user chose recently, kept while the app runs. */
    private final List<CyAddressBean> addresses = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // The video page loads its cover through Universal Image Loader, which needs this once.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public List<CyAddressBean> list() {
        return addresses;
    }

    /** The application, for helpers that have no screen of their own (e.g. the notifications). */
    public static Context getContext() {
        return context;
    }
}
