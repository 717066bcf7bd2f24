// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): a plain stand-in that records
// nothing, written from this tree's callers only.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
