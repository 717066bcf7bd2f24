/*
 * Banner image loader that puts a fixed site base address in front of each relative path and then
 * loads the result with Glide.
 */
package com.rentarix.jingnong.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 *
 *
 * glide 加载图片demo
 */

public class GlideImageXianXia extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //具体方法内容自己去选择，次方法是为了减少banner过多的依赖第三方包，所以将这个权限开放给使用者去选择
        //发布
        String zaiPath="http://www.farmstore.example/"+path;
        Glide.with(context).load(zaiPath).into(imageView);
    }
}
