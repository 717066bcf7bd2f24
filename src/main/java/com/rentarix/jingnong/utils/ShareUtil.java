/*
 * Builds and shows a share popup. It asks the package manager for activities that accept
 * plain-text ACTION_SEND and lists their labels in a ListView. While the popup is open the
 * activity's window is dimmed, and dismissing restores it. Tapping a row sends the stored video
 * title and path to that one app, then closes the popup.
 */
package com.rentarix.jingnong.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The share sheet of the video page: the apps that take plain text, listed in a popup over the
 * dimmed window; the tapped app gets the title and address of the video being watched (the
 * "EduVideo" preferences).
 */
public class ShareUtil {

    public void initSharePopupWindow(final Context context, View anchor) {
        final PackageManager pm = context.getPackageManager();
        // The labels are built in the same order as this list, so a clicked row position indexes
        // straight back into apps.
        final List<ResolveInfo> apps = pm.queryIntentActivities(new Intent(Intent.ACTION_SEND).setType("text/plain"), 0);
        List<String> names = new ArrayList<>();
        for (ResolveInfo app : apps) {
            names.add(app.loadLabel(pm).toString());
        }
        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        // The popup is focusable, so it takes key events such as back while it is shown.
        final PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The context must be an Activity, or this cast throws before anything is shown.
        final Window window = ((Activity) context).getWindow();
        setAlpha(window, 0.6f);
        // An empty background drawable lets touches outside the popup dismiss it and fire the
        // listener below.
        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(window, 1f);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences video = context.getSharedPreferences("EduVideo", Context.MODE_PRIVATE);
                ActivityInfo app = apps.get(position).activityInfo;
                // The intent names the chosen package and class, so no chooser opens. The text is
                // title, a space, then path, and a missing key gives an empty part.
                context.startActivity(new Intent(Intent.ACTION_SEND).setClassName(app.packageName, app.name).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, video.getString("edu_title", "") + " " + video.getString("edu_path", "")));
                popup.dismiss();
            }
        });
        // Shown at the bottom of the anchor's window, full width, with its height fitting the
        // list.
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private static void setAlpha(Window window, float alpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }
}
