/*
 * Saves bytes, or a Bitmap turned into JPEG bytes, to a file and returns its path. The Bitmap
 * overloads all end in the byte[] saveFile. It returns an empty string on failure.
 */
package com.rentarix.jingnong.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtilcll {

    public  static  String saveFile(Context context, String fileName, Bitmap bm) {
        // An empty path makes the byte[] variant choose its default folder.
        return saveFile(context, "", fileName, bm);
    }

    public  static String saveFile(Context context, String path, String fileName, Bitmap bm) {
        return saveFile(context,path,fileName,bitmapToBytes(bm));
    }

    public static byte[] bitmapToBytes(Bitmap bm){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality, and the result is still lossy.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    public static String saveFile(Context context, String path, String fileName, byte[] bytes) {
        FileOutputStream outputStream = null;
        String filepath;
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String currentDate = sf.format(new Date()); //新建文件是年月日当做文件夹
        try {
            if (path == null || path.trim().length() == 0) {
                // A null or blank path becomes ImageCache/<yyyyMMddHHmmss>/ under external
                // storage, so calls made in different seconds write to different folders.
                path = Environment.getExternalStorageDirectory() + "/ImageCache/"+currentDate+"/";
            }
            File direction = new File(path);
            if (!direction.exists()) {
                direction.mkdirs();
            }
            // The path is worked out before the write, so an exception thrown later still resets
            // it to an empty string in the catch.
            filepath = new File(path, "" + fileName).getPath();
            outputStream = new FileOutputStream(new File(path, "" + fileName));
            outputStream.write(bytes);
        } catch (Exception e) {
            filepath = "";
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    //关闭失败时不返回路径
                    filepath = "";
                }
            }
        }
        return filepath;
    }
}
