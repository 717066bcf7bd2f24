/*
 * Shows the detail page of one supplied product as exactly two RecyclerView rows. Row 0 holds an
 * image banner, a share button, the name and the price. Row 1 holds quantity, contact, phone, end
 * time and description. Both rows read the first element of
 * supplyMallDetailBean.getData().getData(), so that bean and its list must be filled before the
 * adapter is attached. getItemViewType maps position 0 to type 1 and position 1 to type 2, and
 * onCreateViewHolder picks the layout from that type.
 */
package com.rentarix.jingnong.homepage.pruchasemell.adapter;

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
import com.rentarix.jingnong.homepage.pruchasemell.bean.SupplyMallDetailBean;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.rentarix.jingnong.utils.TimeStamp;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 农资供应商详情适配器
 */
public class SupplyMallDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Read on every bind; a null bean or an empty inner data list makes binding throw.
     */
    private SupplyMallDetailBean supplyMallDetailBean;
    Window window;
    private LayoutInflater mLayoutInflater;

    /**
     * Builds the inflater once from context. The bean is kept by reference, so later changes to it
     * show only after a notify call.
     */
    public SupplyMallDetailAdapter(Context context, Window window, SupplyMallDetailBean supplyMallDetailBean) {
        this.window = window;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.supplyMallDetailBean = supplyMallDetailBean;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Types other than 1 and 2 would return a null holder, but only these two are ever
        // produced.
        if (viewType == 1) {
            holder = new SupplyMallDetailAdapter.MdBannerViewHolder(mLayoutInflater.inflate(R.layout.supply_details_adapter_banner, parent, false));
        } else if (viewType == 2) {
            holder = new SupplyMallDetailAdapter.LandDetailInfoViewHolder(mLayoutInflater.inflate(R.layout.supply_detail_info, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Row 1's bind, in the else branch, adds the 斤 unit to the quantity. It formats a
        // non-empty end time through TimeStamp.getStrTimeSimple with "-" as the separator. When
        // the end time is null or empty, it leaves only the 截止时间： label.
        if (holder instanceof SupplyMallDetailAdapter.MdBannerViewHolder) {
            //轮播图数据源
            List<String> bannerList = new ArrayList<String>();
            // Each content image path gets the site root prefixed, and with no images the banner
            // receives an empty list. The banner then autoplays with a 1500 ms delay.
            // setBannerStyle is called twice, so the later value, 2, is the one set when start
            // runs.
            if (supplyMallDetailBean.getData().getData().get(0).getContent_images().size() != 0) {
                // The loop runs once per image and keeps the server's order.
                for (int i = 0; i < supplyMallDetailBean.getData().getData().get(0).getContent_images().size(); i++) {
                    bannerList.add("http://www.farm.example/" + supplyMallDetailBean.getData().getData().get(0).getContent_images().get(i).getImg());
                }
            }
            ((SupplyMallDetailAdapter.MdBannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            ((SupplyMallDetailAdapter.MdBannerViewHolder) holder).banner.setImageLoader(new GlideImageLoader());
            ((SupplyMallDetailAdapter.MdBannerViewHolder) holder).banner.setImages(bannerList);
            ((SupplyMallDetailAdapter.MdBannerViewHolder) holder).banner.isAutoPlay(true);
            ((SupplyMallDetailAdapter.MdBannerViewHolder) holder).banner.setDelayTime(1500);

            ((SupplyMallDetailAdapter.MdBannerViewHolder) holder).banner.setBannerStyle(2);
            ((SupplyMallDetailAdapter.MdBannerViewHolder) holder).banner.start();
            //商品详情，分享
            ((SupplyMallDetailAdapter.MdBannerViewHolder) holder).banner.setOnBannerListener(new OnBannerListener() {
                // Taps on banner images are ignored.
                @Override
                public void OnBannerClick(int position) {

                }
            });
            (((SupplyMallDetailAdapter.MdBannerViewHolder) holder).into_iv).setOnClickListener(new View.OnClickListener() {
                // The share button opens the ShareSDK one-key share sheet on the adapter's
                // context, after turning off SSO during authorisation.
                @Override
                public void onClick(View v) {
                    // Every share field is a fixed value rather than read from the product, so
                    // each product is shared with the same title, text, link and image.
                    OnekeyShare oks = new OnekeyShare();
                    //关闭sso授权
                    oks.disableSSOWhenAuthorize();

                    // 标题
                    oks.setTitle("示例商城");
                    // 标题链接
                    oks.setTitleUrl("http://www.farm.example");
                    // 分享文本
                    oks.setText("商品");
                    // 图片地址
                     oks.setImageUrl("http://www.farm.example/Public/Web/Upload/ad/2018-05-30/5b0e3f3b78f0b.png");
                    // 链接
                     oks.setUrl("http://www.farm.example");
                    // 评论
                     oks.setComment("我是测试评论文本");
                    // 网站名称
                    oks.setSite("示例商城");
                    // 网站地址
                     oks.setSiteUrl("http://www.farm.example");

                    // 启动分享GUI
                    oks.show(context);
                }
            });
            //商品名字
            ((SupplyMallDetailAdapter.MdBannerViewHolder) holder).dex_tv.setText(supplyMallDetailBean.getData().getData().get(0).getName());
            //商品价格
            if (supplyMallDetailBean.getData().getData().get(0).getPrice() != null && !"".equals(supplyMallDetailBean.getData().getData().get(0).getPrice())) {
                // Two decimals are always shown: "8" gives "8.00" and "0.5" gives "0.50". A
                // non-numeric price throws NumberFormatException from Float.parseFloat.
                DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                // For a price of "8" the label reads 供应价：￥8.00, while a null or empty price leaves
                // 供应价： alone.
                String price = decimalFormat.format(Float.parseFloat(supplyMallDetailBean.getData().getData().get(0).getPrice()));//format 返回的是字符串
                ((SupplyMallDetailAdapter.MdBannerViewHolder) holder).price_tv.setText("供应价：￥" + price);
            } else {
                ((SupplyMallDetailAdapter.MdBannerViewHolder) holder).price_tv.setText("供应价：");
            }


        } else if (holder instanceof SupplyMallDetailAdapter.LandDetailInfoViewHolder) {
            //供应数量
            ((SupplyMallDetailAdapter.LandDetailInfoViewHolder) holder).tv_supply_nums.setText("供应数量：" + supplyMallDetailBean.getData().getData().get(0).getNumber() + "斤");
            //联系人
            ((SupplyMallDetailAdapter.LandDetailInfoViewHolder) holder).tv_supply_contact.setText("联系人：" + supplyMallDetailBean.getData().getData().get(0).getUsername());
            //联系电话
            ((SupplyMallDetailAdapter.LandDetailInfoViewHolder) holder).tv_supply_phone.setText("联系电话：" + supplyMallDetailBean.getData().getData().get(0).getMobile());
            //截止日期
            if (supplyMallDetailBean.getData().getData().get(0).getEnd_time() != null && !"".equals(supplyMallDetailBean.getData().getData().get(0).getEnd_time())) {
                ((SupplyMallDetailAdapter.LandDetailInfoViewHolder) holder).tv_supply_end_time.setText("截止时间：" + TimeStamp.getStrTimeSimple(supplyMallDetailBean.getData().getData().get(0).getEnd_time().toString().trim(), "-"));
            } else {
                ((SupplyMallDetailAdapter.LandDetailInfoViewHolder) holder).tv_supply_end_time.setText("截止时间：");
            }
            //商品描述
            ((SupplyMallDetailAdapter.LandDetailInfoViewHolder) holder).tv_supply_desc.setText(supplyMallDetailBean.getData().getData().get(0).getDescription());
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows whatever the bean holds, so even a product without images still gets
        // the banner row.
        return 2;
    }

    /**
     * Holds the banner row's views, found once when the holder is built.
     */
    public static class MdBannerViewHolder
            extends RecyclerView.ViewHolder {
        private final Banner banner;
        private final ImageView into_iv;
        private final TextView dex_tv;
        private final TextView price_tv;

        public MdBannerViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.supply_details_adapter_banner);
            dex_tv = itemView.findViewById(R.id.supply_details_adapter_des_tv);
            price_tv = itemView.findViewById(R.id.supply_details_adapter_news_price_tv);
            into_iv = itemView.findViewById(R.id.supply_details_adapter_enter_into_iv);
        }
    }

    //农资供应信息Item
    public static class LandDetailInfoViewHolder extends RecyclerView.ViewHolder {
        //供应数量
        private TextView tv_supply_nums;
        //联系人
        private TextView tv_supply_contact;
        //联系电话
        private TextView tv_supply_phone;
        //截止日期
        private TextView tv_supply_end_time;
        //商品描述
        private TextView tv_supply_desc;

        /**
         * Finds each info TextView once, so binds only set text.
         */
        public LandDetailInfoViewHolder(View itemView) {
            super(itemView);
            tv_supply_nums = itemView.findViewById(R.id.tv_supply_nums);
            tv_supply_contact = itemView.findViewById(R.id.tv_supply_contact);
            tv_supply_phone = itemView.findViewById(R.id.tv_supply_phone);
            tv_supply_end_time = itemView.findViewById(R.id.tv_supply_end_time);
            tv_supply_desc = itemView.findViewById(R.id.tv_supply_desc);
        }
    }

}
