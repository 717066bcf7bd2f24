/*
 * Shows a management list of posts, each with a time, a title, a delete action and an optional
 * grid of image thumbnails. Binding reads a post from the shared items list. Delete sends a server
 * request through GoodsAction and removes the post from that same list. Tapping a thumbnail opens
 * RentImagePagerActivity with the post's full URL list and the tapped index, so the pager starts
 * on that image.
 */
package com.rentarix.jingnong.homepage.home_rent.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_rent.activity.activity.RentImagePagerActivity;
import com.rentarix.jingnong.homepage.home_rent.bean.DongTaiAdminBean;
import com.rentarix.jingnong.homepage.home_rent.weight.NoScrollGridView;
import com.rentarix.jingnong.mine.mine_merchantsshop.utils.GoodsAction;
import com.rentarix.jingnong.utils.ApiInterface;

import java.util.ArrayList;

public class RentDongTaiAdminAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplied by the caller and changed here on delete; getItemCount treats null as empty.
     */
    private ArrayList<DongTaiAdminBean> items;
    private Context context;

    public RentDongTaiAdminAdapter(Context context, ArrayList<DongTaiAdminBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View.inflate with a null parent does not apply the parent's layout params to the row
        // root.
        return new TestViewHolder(View.inflate(parent.getContext(), R.layout.rent_dongtai_admin_rly_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // onCreateViewHolder only ever creates TestViewHolder, so this cast holds.
        TestViewHolder postHolder = (TestViewHolder) holder;
        final DongTaiAdminBean post = items.get(position);
        postHolder.time_tv.setText(post.getTime());
        postHolder.neirong_te.setText(post.getTitle());
        postHolder.delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the post on the server and removes the row at the index captured at bind
                // time. notifyDataSetChanged rebinds every row, so each listener gets its current
                // index again.
                GoodsAction.send(context, ApiInterface.RENT_POST_DELETE, post.getId());
                items.remove(position);
                notifyDataSetChanged();
            }
        });


        final ArrayList<String> imageUrls = post.getImgaeUrl();
        // A null URL list and an empty one both hide the grid, and no new grid adapter is set in
        // either case.
        if (imageUrls == null || imageUrls.size() == 0) {
            postHolder.gridview.setVisibility(View.GONE);
        } else {
            // recycled holders may still have the grid hidden
            postHolder.gridview.setVisibility(View.VISIBLE);
            postHolder.gridview.setAdapter(new RentDongTaiScrollGridAdapter(context, imageUrls));
        }
        // The grid's pos is an index into imageUrls, the same list handed to the pager.
        postHolder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // pos is the tapped cell's index and goes to the pager unchanged as the starting
                // image.
                openImagePager(pos, imageUrls);
            }
        });

    }

    /**
     * Protected so subclasses can change how the pager is opened. It passes the whole URL list
     * under image_urls and the tapped index under image_index.
     */
    protected void openImagePager(int pos, ArrayList<String> imageUrls) {
        Intent intent = new Intent(context, RentImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", pos);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }


    /**
     * Holds the four row views, looked up once per inflation so binding avoids repeated
     * findViewById calls.
     */
    private class TestViewHolder extends RecyclerView.ViewHolder {
        private TextView time_tv, neirong_te,delete_tv;
        private NoScrollGridView gridview;

        public TestViewHolder(View itemView) {
            super(itemView);
            time_tv = itemView.findViewById(R.id.rent_dongtai_admin_te);
            neirong_te = itemView.findViewById(R.id.rent_dongtai_admin_title_tv);
            gridview = itemView.findViewById(R.id.rent_merchant_dongtai_gridview);
            delete_tv= itemView.findViewById(R.id.rent_dongtai_admin_delete_tv);
        }
    }
}
