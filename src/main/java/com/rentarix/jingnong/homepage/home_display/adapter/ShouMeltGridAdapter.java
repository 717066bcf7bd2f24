/*
 * Supplies a GridView with images from a list of drawable resource ids, one cell per id. Each cell
 * view is reused through a ViewHoler kept in its tag.
 */
package com.rentarix.jingnong.homepage.home_display.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.rentarix.jingnong.R;

import java.util.List;

/*
 * 图片GridView适配器
 */

public class ShouMeltGridAdapter extends BaseAdapter{
    private LayoutInflater mInflater;
    private List<Integer> imageList;
    private Context context;

    public ShouMeltGridAdapter(List<Integer> imageList, Context context) {
        this.imageList = imageList;
        this.mInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {

        // A null list yields zero cells instead of failing.
        return  imageList == null ? 0 : imageList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the resource id stored at it.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHoler holer ;
        // A cell is inflated only when there is no recycled view. A recycled view gets its holder
        // back from the tag, which skips findViewById.
        if (view == null){
            holer = new ViewHoler();
            view = mInflater.inflate(R.layout.shou_fragment_grid_adapter,null);
            holer.imageView = view.findViewById(R.id.shou_fragment_gridadapter_iv);
            view.setTag(holer);
        }else {
            holer = (ViewHoler) view.getTag();
        }
        // Each list entry must be a drawable resource id.
        holer.imageView.setImageResource(imageList.get(i));
        return view;
    }

    static class ViewHoler{
        ImageView imageView;
    }
}
