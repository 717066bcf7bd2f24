/*
 * Builds a two-row screen. Row 0 is a header whose link opens HomeRentXqParticularsActivity for
 * the shop and commodity given to the constructor. Row 1 holds a nested vertical list of the goods
 * in data. getItemViewType maps position to an ITEM_TYPE ordinal, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches on the holder class. Each nested item shows its
 * first image, name with title, price and a fixed view count, and its link opens the same activity
 * for that item's own shop and id.
 */
package com.rentarix.jingnong.homepage.home_rent.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_rent.activity.HomeRentXqParticularsActivity;
import com.rentarix.jingnong.mine.mine_peasantlease.bean.NongMinShangJiaBean;

import java.util.Arrays;
import java.util.List;

public class RentReleaseGoodItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;//全局上下文
    private LayoutInflater mLayoutInflater;//给RecyclerView添加Adapter的时候，布局文件要拿出来使用一下，不能直接使用
    private List<NongMinShangJiaBean.DataEntityX.DataEntity> data;
    /**
     * shopid and commodityId name the header link's target and are set only in the constructor.
     */
    private String shopid;

    private String commodityId;


    /**
     * Holder for row 1: the nested list plus a text shown when data is empty.
     */
    public static class RentRecvclerViewHolder extends RecyclerView.ViewHolder {


        private final RecyclerView rent_rly;
        private TextView no_xihuan_tv;

        public RentRecvclerViewHolder(View itemView) {
            super(itemView);

            rent_rly = itemView.findViewById(R.id.rent_release_item2_recycleview);
            no_xihuan_tv = itemView.findViewById(R.id.no_xihuan_tv);


        }
    }




    /**
     * Holder for row 0, which holds only the clickable layout that opens the details screen.
     */
    public static class TitleHolder extends RecyclerView.ViewHolder {

        private LinearLayout rent_chakan_xiangqing_ll;


        public TitleHolder(View itemView) {
            super(itemView);


            rent_chakan_xiangqing_ll = itemView.findViewById(R.id.rent_chakan_xiangqing_ll);

        }
    }

    public RentReleaseGoodItemAdapter(Context context, String shopid, String commodityId,List<NongMinShangJiaBean.DataEntityX.DataEntity> data) {



        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.shopid=shopid;
        this.commodityId=commodityId;
        this.data=data;


    }

    @Override
    public int getItemCount() {
        // The count is always exactly two, whatever the size of data; an empty data list still
        // produces row 1 with its empty-state text.
        return 2;
    }

    //返回当前条目类型
    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; any other position, which can only be 1 here, gets the
        // list type.
        if (position == 0) {
            return ITEM_TYPE.RENTGOOF_ITMEONE.ordinal();
        } else {
            return ITEM_TYPE.RENTGOOF_ITEMTWO.ordinal();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //跟ListView一样，传一个布局文件进去就行，返回一个Item的View

        return viewType == ITEM_TYPE.RENTGOOF_ITMEONE.ordinal() ? new TitleHolder(mLayoutInflater.inflate(R.layout.rent_release_good_recycle_item1, parent, false)) : new RentRecvclerViewHolder(mLayoutInflater.inflate(R.layout.rent_release_good_recycle_item2, parent, false));

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatching on holder class matches the view type, because onCreateViewHolder picks the
        // class from viewType.
        if (holder instanceof TitleHolder) {

            ((TitleHolder) holder).rent_chakan_xiangqing_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent=new Intent(context, HomeRentXqParticularsActivity.class);
                    // quefen carries this adapter's name to the opened activity; qufenShop and
                    // commodityId name the shop and commodity.
                    intent.putExtra("quefen","RentReleaseGoodItemAdapter");
                    intent.putExtra("qufenShop",RentReleaseGoodItemAdapter.this.shopid);
                    intent.putExtra("commodityId",RentReleaseGoodItemAdapter.this.commodityId);

                    context.startActivity(intent);


                }
            });



        } else if (holder instanceof RentRecvclerViewHolder) {



            // A size cannot be negative, so this is the empty case: the empty text shows and the
            // nested list gets no adapter.
            if(data.size() <= 0) {
                ((RentRecvclerViewHolder) holder).no_xihuan_tv.setVisibility(View.VISIBLE);
            }else {

                ((RentRecvclerViewHolder) holder).no_xihuan_tv.setVisibility(View.GONE);
                ((RentRecvclerViewHolder) holder).rent_rly.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
                // A new nested adapter and layout manager are created each time row 1 binds, both
                // over the same data list.
                BaseRecyclerAdapter<NongMinShangJiaBean.DataEntityX.DataEntity> adapter = new BaseRecyclerAdapter<NongMinShangJiaBean.DataEntityX.DataEntity>(context,data,R.layout.rent_release_good_recycle_item2_item) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, final NongMinShangJiaBean.DataEntityX.DataEntity entry) {
                        ImageView image = baseViewHolder.itemView.findViewById(R.id.rent_xq_list_adapter_image);

                        // getFile holds comma-separated paths; spaces are stripped before
                        // splitting, and only the first path is loaded after a fixed base URL. For
                        // example, "a.jpg, b.jpg" becomes [a.jpg, b.jpg] and a.jpg is shown. An
                        // empty string still splits into one empty element, so get(0) does not
                        // throw.
                        String files = entry.getFile().replace(" ", "");
                        List<String> paths = Arrays.asList(files.split(","));
                        Log.e("lis", paths.get(0));

                        Glide.with(context)
                                .load("http://www.shop.example/"+paths.get(0))//图片地址
                                .placeholder(R.mipmap.default_error)//占位图
                                .error(R.mipmap.default_error )//加载失败显示的图片
                                .centerCrop()
                                .crossFade()
                                .into(image);//放入的组件
                        //给条目设置数据以及点击事件
                        baseViewHolder.setText(R.id.rent_xq_list_adapter_textview, entry.getName() + "  " + entry.getTitle()); //设置标题
                        baseViewHolder.setText(R.id.rent_xq_list_adapter_money_textview, "¥ " + entry.getMoney()); //设置价钱
                        // The view count is fixed text and is not read from the entry.
                        baseViewHolder.setText(R.id.rent_xq_list_adapter_liulan_textview, "1 人浏览"); //设置浏览多少人


                        // Unlike the header link, this one uses the item's own shop id and id.
                        baseViewHolder.setOnClickListener(R.id.rent_release_goto_see_image, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(context,HomeRentXqParticularsActivity.class);
                                intent.putExtra("quefen","RentReleaseGoodItemAdapter");
                                intent.putExtra("qufenShop",entry.getShopid());
                                intent.putExtra("commodityId",entry.getId());

                                context.startActivity(intent);
                            }
                        });
                    }

                };
                ((RentRecvclerViewHolder) holder).rent_rly.setAdapter(adapter);

            }




        }
    }

    //创建枚举类
    public enum ITEM_TYPE {
        RENTGOOF_ITMEONE,
        RENTGOOF_ITEMTWO
    }


}
