/*
 * Shows one land's details as a two-row list. Position 0 is a header with an auto-playing picture
 * banner, a share button, the title and the price; position 1 shows the contact, service type,
 * address and description. Both rows read from the TransferLandDetailBean passed to the
 * constructor, so it must hold data before the list binds. The share button opens a one-key share
 * panel with fixed title, text, image and link values rather than this land's data.
 */
package com.rentarix.jingnong.homepage.home_transfer_land.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_transfer_land.bean.TransferLandDetailBean;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public class TransferLandDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater mLayoutInflater;
    Window window;
    private TransferLandDetailBean transferLandDetailBean;


    /**
     * One LayoutInflater is made from the context and reused for both row types.
     */
    public TransferLandDetailAdapter(Context context, Window window, TransferLandDetailBean transferLandDetailBean) {
        this.window = window;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);

        this.transferLandDetailBean = transferLandDetailBean;
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the banner header (type 1); every other position is the info row
        // (type 2).
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new MdBannerViewHolder(mLayoutInflater.inflate(R.layout.merchant_details_adapter_banner, parent, false));
        } else if (viewType == 2) {
            return new LandDetailInfoViewHolder(mLayoutInflater.inflate(R.layout.land_detail_info, parent, false));
        }
        // Not reached, because getItemViewType only returns 1 or 2.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int t) {
        if (holder instanceof MdBannerViewHolder) {
            //初始化轮播图
            ArrayList<String> images = new ArrayList<>();
            if (transferLandDetailBean.getData().getLand_picture() != null && !"".equals(transferLandDetailBean.getData().getLand_picture())) {
                // Each picture's relative image path is appended to the base address prefix, in
                // list order. When getLand_picture() is null the list stays empty and the banner
                // starts with no images.
                for (int i = 0; i < transferLandDetailBean.getData().getLand_picture().size(); i++) {
                    images.add("http://farmer.example/".substring(0,22) + transferLandDetailBean.getData().getLand_picture().get(i).getImage());
                }
            }
            ((MdBannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            ((MdBannerViewHolder) holder).banner.setImageLoader(new GlideImageLoader());
            ((MdBannerViewHolder) holder).banner.setImages(images);
            ((MdBannerViewHolder) holder).banner.isAutoPlay(true);
            ((MdBannerViewHolder) holder).banner.setDelayTime(1500);
            ((MdBannerViewHolder) holder).banner.setBannerStyle(2);
            ((MdBannerViewHolder) holder).banner.start();
            ((MdBannerViewHolder) holder).banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                }
            });

            ((MdBannerViewHolder) holder).into_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new share panel is built on each tap. Every value set below is a constant,
                    // so all shares look the same whichever land is open.
                    OnekeyShare oks = new OnekeyShare();
                    //关闭sso授权
                    oks.disableSSOWhenAuthorize();
                    oks.setTitle("示例商城");
                    oks.setTitleUrl("http://farmer.example");
                    oks.setText("商品");
                    oks.setImageUrl("http://farmer.example/Public/Web/Upload/ad/2018-05-30/5b0e3f3b78f0b.png");
                    oks.setUrl("http://farmer.example");
                    oks.setComment("我是测试评论文本");
                    oks.setSite("示例商城");
                    oks.setSiteUrl("http://farmer.example");
                    // 启动分享GUI
                    oks.show(context);
                }
            });

            ((MdBannerViewHolder) holder).dex_tv.setText(transferLandDetailBean.getData().getLand_title());

            ((MdBannerViewHolder) holder).price_tv.setText(transferLandDetailBean.getData().getLand_deal() + "： ￥"+ transferLandDetailBean.getData().getLand_price());
        } else if (holder instanceof LandDetailInfoViewHolder) {
            ((LandDetailInfoViewHolder) holder).tv_land_to_people.setText("联系人：" + transferLandDetailBean.getData().getLand_name());
            ((LandDetailInfoViewHolder) holder).tv_land_type.setText("服务种类：" + transferLandDetailBean.getData().getName());
            ((LandDetailInfoViewHolder) holder).tv_land_address.setText("服务地址：" + transferLandDetailBean.getData().getArea_name());
            ((LandDetailInfoViewHolder) holder).tv_land_detail.setText(transferLandDetailBean.getData().getLand_content());


        }
    }

    @Override
    public int getItemCount() {
        // Always exactly two rows: the banner header and the info row.
        return 2;
    }

    //Banner header
    public static class MdBannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * The view IDs come from the merchant-details banner layout, which this land header
         * inflates.
         */
        private final Banner banner;
        private final TextView dex_tv;
        private final ImageView into_iv;
        private final TextView mai_song_tv;
        private final TextView old_price;
        private final TextView price_tv;

        public MdBannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.merchant_details_adapter_banner);
            dex_tv = itemView.findViewById(R.id.merchant_details_adapter_des_tv);
            into_iv = itemView.findViewById(R.id.merchant_details_adapter_enter_into_iv);
            mai_song_tv = itemView.findViewById(R.id.merchant_details_adapter_mai_song_tv);
            price_tv = itemView.findViewById(R.id.merchant_details_adapter_news_price_tv);
            old_price = itemView.findViewById(R.id.merchant_details_adapter_old_price_tv);
        }
    }



    /**
     * Text views of the info row. Each one is filled at bind time with a labelled field of the
     * land.
     */
    public static class LandDetailInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_land_to_people;
        private TextView tv_land_type;
        private TextView tv_land_address;
        private TextView tv_land_detail;

        public LandDetailInfoViewHolder(View itemView) {
            super(itemView);
            tv_land_to_people = itemView.findViewById(R.id.tv_land_to_people);
            tv_land_type = itemView.findViewById(R.id.tv_land_type);
            tv_land_address = itemView.findViewById(R.id.tv_land_address);
            tv_land_detail = itemView.findViewById(R.id.tv_land_detail);



        }
    }

}
