/*
 * Backs a grid of pictures from a list of paths or URLs. Each cell is loaded with Glide and shows
 * default_error if loading fails.
 */
package com.rentarix.jingnong.homepage.home_rent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;

import java.util.ArrayList;

/**
 * A post's pictures, one cell each; the grid's item click handles the taps.
 */
public class RentDongTaiScrollGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> imageUrls;

    public RentDongTaiScrollGridAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, since the list holds no other key.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and only its picture is reloaded.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.rent_dongtai_grid_item, parent, false);
        }
        // The inflated root is cast to ImageView, so rent_dongtai_grid_item must have an ImageView
        // as its root.
        Glide.with(context).load(imageUrls.get(position)).error(R.mipmap.default_error).into((ImageView) convertView);
        return convertView;
    }
}
