package com.rentarix.jingnong.utils;

import android.app.ProgressDialog;
import android.content.Context;

//加载理的方法
public class DiaLogUtil {

    /**
     * Only one dialog is held, so a second showDiaLog replaces the reference and dismissDiaLog
     * closes only the latest.
     */
    private static ProgressDialog progressDialog;

    public static void showDiaLog(Context context, String message){
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);//点击对话框之外的地方不能取消
        progressDialog.show();
    }

    /**
     * Call only after showDiaLog has run.
     */
    public static void dismissDiaLog(){
        progressDialog.dismiss();
    }

}
