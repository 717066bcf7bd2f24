/*
 * Helpers for bitmaps and image display. decodeSampledBitmapFromResources decodes a resource
 * twice, first for its size only and then at a power-of-two sample size chosen by
 * calculateInsampleSize. setImageViewByImagLoading turns a path into a URI and hands it to the
 * Universal Image Loader singleton.
 */
package com.rentarix.jingnong.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 使用BitmapFactory的Options来加载所需尺寸的Bitmap
 *
 *
 *
 */

public class BitmapUtil {

    public static Bitmap decodeSampledBitmapFromResources(Resources resources, int resId, int reqWidth, int reqHeight) {
        //第一步，获取图片的宽高，但不把它加载到内存中
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight, so no pixels
        // are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        //调用上面定义的方法计算inSampLeSize值
        options.inSampleSize = calculateInsampleSize(options, reqWidth, reqHeight);

        //使用获取的inSampLeSize值再次读入到内存的bitmap
        options.inJustDecodeBounds = false;
        // The options object now carries the chosen inSampleSize, so this decode returns the
        // reduced bitmap.
        return BitmapFactory.decodeResource(resources,resId,options);
    }

    /**
     * 如何计算inSampLeSize值（计算所需的压缩比例）
     * @param options options
     * @param reqWidth 显示的宽
     * @param reqHeight 显示的高
     * @return
     */
    public static int calculateInsampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        //要显示的bitmap的宽高
        int height = options.outHeight;
        int width = options.outWidth;
        //压缩的默认值，1表示不压缩
        int insampleSize = 1;
        // An image already within both bounds keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            //结束判断循环的条件-
            while ((halfHeight / insampleSize) >= reqHeight && (halfWidth / insampleSize) >= reqWidth) {
                // For a 4000x3000 image and a 500x500 request, halves 2000x1500 give 2, then
                // 1000x750 gives 4, then 375 < 500 stops, so it returns 4 and decodes to 1000x750,
                // still no smaller than requested.
                insampleSize *= 2;
            }
        }
        return insampleSize;
    }
    //加载图片的工具类
    public static void setImageViewByImagLoading(Context context,String path,ImageView view){
        Log.e("BitmapUtil-->Path:",path);
        String imagePath;
        if(path.trim().toString().startsWith("https://")||path.trim().toString().startsWith("http://")||path.trim().toString().startsWith("file://")){
             imagePath=path.trim().toString();
        }else {
            imagePath="file://"+path.trim().toString();
        }
        Log.e("BitmapUtil-->imagePath:",imagePath);
        ImageLoader.getInstance().displayImage(imagePath, view);
    }
}
