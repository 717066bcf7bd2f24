/*
 * Adapter for a fixed six-row product detail page. getItemViewType maps each position to an enum
 * ordinal, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * that holder with hard-coded sample content; several rows set up their own nested RecyclerView or
 * GridView adapter. Clicking the banner row's image view opens a bottom share popup listing apps
 * that accept plain-text ACTION_SEND, and picking one launches that app directly. The popup and
 * the host Window are shared fields: getPopWindow dims the window while the popup is shown and
 * restores full opacity when it is dismissed.
 */
package com.rentarix.jingnong.homepage.home_mall.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.adapter.ShouMeltGridAdapter;
import com.rentarix.jingnong.homepage.home_display.bean.MerchantDetailsGridBean;
import com.rentarix.jingnong.homepage.home_mall.bean.JingNongAdapterUserBean;
import com.rentarix.jingnong.homepage.home_mall.bean.JingNongDetailsBean;
import com.rentarix.jingnong.homepage.home_mall.bean.TuijianItemBean;
import com.rentarix.jingnong.homepage.home_mall.jingnongstore.PeasantryStoreActivity;
import com.rentarix.jingnong.homepage.home_rent.bean.AppInfo;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Row order is fixed by getItemViewType together with getItemCount, so each row type appears
 * exactly once on the page.
 */
public class JingNongDetailsRlvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating, for the PackageManager queries behind the share list, and for starting
     * the store and share activities.
     */
    private Context context;
    private JingNongDetailsBean jingNongDetailsBean;
    private LayoutInflater mLayoutInflater;
    /**
     * Host window whose alpha is lowered while the share popup is open and set back to 1 on
     * dismiss.
     */
    Window window;
    /**
     * Null until the first share click; getPopWindow replaces it with a new popup on every open,
     * and the cancel listeners dismiss whichever instance is current.
     */
    PopupWindow popupWindow;


    /**
     * The inflater is created once here and reused for every row type.
     */
    public JingNongDetailsRlvAdapter(Context context, Window window, JingNongDetailsBean jingNongDetailsBean) {
        this.window = window;
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(this.context);
        this.jingNongDetailsBean = jingNongDetailsBean;
    }

    /**
     * Only ordinal() values are used as view-type ints, and both getItemViewType and
     * onCreateViewHolder compare against them, so the two stay consistent as long as both use this
     * enum.
     */
    public enum JN_ITEM_TYPE {
        JN_BANNER_ITEM, JN_GRID_ITEM, JN_DETAILS_ITEM, JN_USER_ITEM, JN_SHOP_ITEM, JN_TUIJIAN_ITEM
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Any view type not matched by an earlier branch falls to the final else and gets the
        // recommendation holder, which is also how JN_TUIJIAN_ITEM (ordinal 5) is handled.
        if (viewType == JN_ITEM_TYPE.JN_BANNER_ITEM.ordinal()) {
            return new JNBannerViewHolder(mLayoutInflater.inflate(R.layout.merchant_details_adapter_banner, parent, false));
        } else if (viewType == JN_ITEM_TYPE.JN_GRID_ITEM.ordinal()) {
            return new JNGridViewHolder(mLayoutInflater.inflate(R.layout.merchant_details_adapter_gridview, parent, false));
        } else if (viewType == JN_ITEM_TYPE.JN_DETAILS_ITEM.ordinal()) {
            return new JNDetailsViewHolder(mLayoutInflater.inflate(R.layout.jing_nong_details_adapter_detils, parent, false));
        } else if (viewType == JN_ITEM_TYPE.JN_USER_ITEM.ordinal()) {
            return new JNUserViewHolder(mLayoutInflater.inflate(R.layout.merchant_details_adapter_user, parent, false));
        } else if (viewType == JN_ITEM_TYPE.JN_SHOP_ITEM.ordinal()) {
            return new JNShopViewHolder(mLayoutInflater.inflate(R.layout.merchant_details_adapter_shop, parent, false));
        } else {
            return new JNTuiSongViewHolder(mLayoutInflater.inflate(R.layout.shangcheng_fragment_tuijian, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than position; because each position has its own view
        // type, the class identifies the row. Every bind rebuilds the row's sample lists and
        // nested adapters from scratch.
        if (holder instanceof JNBannerViewHolder) {

            // Raw list of six drawable resource IDs, all the same image, handed to
            // GlideImageLoader. The banner is configured with loader, images, animation and timing
            // before start() is called last.
            ArrayList bannerImages = new ArrayList();
            bannerImages.add(R.mipmap.nongminshangpin_bannerbeijing);
            bannerImages.add(R.mipmap.nongminshangpin_bannerbeijing);
            bannerImages.add(R.mipmap.nongminshangpin_bannerbeijing);
            bannerImages.add(R.mipmap.nongminshangpin_bannerbeijing);
            bannerImages.add(R.mipmap.nongminshangpin_bannerbeijing);
            bannerImages.add(R.mipmap.nongminshangpin_bannerbeijing);
            ((JNBannerViewHolder) holder).banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            ((JNBannerViewHolder) holder).banner.setImageLoader(new GlideImageLoader());
            ((JNBannerViewHolder) holder).banner.setImages(bannerImages);
            ((JNBannerViewHolder) holder).banner.setBannerAnimation(Transformer.Accordion);
            ((JNBannerViewHolder) holder).banner.isAutoPlay(true);
            ((JNBannerViewHolder) holder).banner.setDelayTime(1500);
            ((JNBannerViewHolder) holder).banner.setBannerStyle(2);
            ((JNBannerViewHolder) holder).banner.start();
            ((JNBannerViewHolder) holder).banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }
            });
            ((JNBannerViewHolder) holder).into_iv.setOnClickListener(new View.OnClickListener() {
                // The listener is attached to the banner row's image view, not the banner itself,
                // so only that view opens the share popup.
                @Override
                public void onClick(View view) {
                    // Builds a new popup each click; the previous instance held in the field is
                    // replaced.
                    initSharePopupWindow(view);
                }
            });
            ((JNBannerViewHolder) holder).price_tv.setText("¥5.00/斤");
            ((JNBannerViewHolder) holder).old_price.setVisibility(View.GONE);
            ((JNBannerViewHolder) holder).dex_tv.setText("现货今年现摘苹果新鲜水果大沙河红富士嘎啦果10斤批发包邮");
            ((JNBannerViewHolder) holder).mai_song_tv.setText("此商品不支持买就送");
        } else if (holder instanceof JNGridViewHolder) {
            // Seven tag items, each pairing a checked flag with a title; in the 4-column grid
            // below they lay out as rows of 4 and 3.
            List<MerchantDetailsGridBean> datas = new ArrayList<>();
            datas.add(new MerchantDetailsGridBean(true, "实名认证"));
            datas.add(new MerchantDetailsGridBean(true, "物流配送"));
            datas.add(new MerchantDetailsGridBean(false, "支持自提"));
            datas.add(new MerchantDetailsGridBean(true, "在线交易"));
            datas.add(new MerchantDetailsGridBean(true, "物流配送"));
            datas.add(new MerchantDetailsGridBean(false, "实名认证"));
            datas.add(new MerchantDetailsGridBean(true, "实名认证"));

            ((JNGridViewHolder) holder).ensure_rlv.setLayoutManager(new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false));
            // convert is called once per list item by BaseRecyclerAdapter to fill the item layout.
            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<MerchantDetailsGridBean>(context, datas, R.layout.merchant_details_adapter_gridview_adapter_item) {
                @Override
                protected void convert(BaseViewHolder holder, MerchantDetailsGridBean data) {
                    holder.setText(R.id.merchant_details_adapter_grid_item_tv, data.getTitle());
                    // The bean's flag drives the checkbox's checked state, so false entries appear
                    // unchecked beside their title.
                    holder.setChecked(R.id.merchant_details_adapter_grid_item_cb, data.isFlag());

                }
            };
            ((JNGridViewHolder) holder).ensure_rlv.setAdapter(adapter);

        } else if (holder instanceof JNDetailsViewHolder) {

        } else if (holder instanceof JNUserViewHolder) {

            // Three sample comment entries built from a drawable ID, strings and two ints, shown
            // in a vertical list.
            List<JingNongAdapterUserBean> userDatas = new ArrayList<>();
            userDatas.add(new JingNongAdapterUserBean(R.mipmap.nongmintouxiang_01, "好农有机", "12:30", "2份", "新苹果好吃经济又实惠，买到好苹果，大家都开心", 302, 98));
            userDatas.add(new JingNongAdapterUserBean(R.mipmap.nongmintouxiang_01, "好农有机", "12:30", "2份", "好看，新苹果好吃经济又实惠，买到好苹果，大家都开心", 302, 98));
            userDatas.add(new JingNongAdapterUserBean(R.mipmap.nongmintouxiang_01, "好农有机", "12:30", "2份", "新苹果好吃经济又实惠，买到好苹果，大家都开心好看", 302, 98));
            ((JNUserViewHolder) holder).user_rlv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<JingNongAdapterUserBean>(context, userDatas, R.layout.jing_nong_details_adapter_user_recyclerview_item) {
                @Override
                protected void convert(BaseViewHolder holder, JingNongAdapterUserBean data) {
                    // The avatar is applied as the view's background resource rather than its
                    // image source.
                    holder.setBackgroundRes(R.id.jing_nong_details_adapter_user_item_iv, data.getIamge());
                    holder.setText(R.id.jing_nong_details_adapter_user_item_name_tv, data.getName());
                    holder.setText(R.id.jing_nong_details_adapter_user_item_time_tv, data.getTime());
                    holder.setText(R.id.jing_nong_details_adapter_user_fenliang_tv,data.getFenliang());
                    holder.setText(R.id.jing_nong_details_adapter_user_item_des_tv, data.getDex());
                    // Concatenating with an empty string turns the int into text; a bare int
                    // passed to a TextView's setText would be read as a string resource ID.
                    holder.setText(R.id.jing_nong_details_adapter_user_item_count_yv, "" + data.getZan_count());
                    holder.setText(R.id.jing_nong_details_adapter_user_item_plun_tv, "" + data.getCount());
                }
            };

            ((JNUserViewHolder) holder).user_rlv.setAdapter(adapter);

        } else if (holder instanceof JNShopViewHolder) {

            // The loop runs for i = 0 through 5 inclusive, so six star icons go into the grid.
            List<Integer> shoudatas = new ArrayList<>();
            for (int i = 0; i <= 5; i++) {
                shoudatas.add(R.mipmap.star_icon);
            }
            ShouMeltGridAdapter grid_adapter = new ShouMeltGridAdapter(shoudatas, context);
            ((JNShopViewHolder) holder).shop_iv.setImageResource(R.mipmap.shangjiatx_cp01);
            ((JNShopViewHolder) holder).title_tv.setText("王五  个体户");
            ((JNShopViewHolder) holder).into_iv.setImageResource(R.mipmap.shangpin_jingrudianpu);
            ((JNShopViewHolder) holder).dex_tv.setText("自家种植欢迎采购");
            ((JNShopViewHolder) holder).gv.setAdapter(grid_adapter);
            ((JNShopViewHolder) holder).pinfen_tv.setText("5.0");
            ((JNShopViewHolder) holder).guanzhucount.setText("100");
            ((JNShopViewHolder) holder).shopcount_tv.setText("2165");
            ((JNShopViewHolder) holder).into_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Starts the store screen from the adapter's context with no extras attached.
                    Intent intent = new Intent(context, PeasantryStoreActivity.class);
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof JNTuiSongViewHolder) {

            // Four recommendation items; with the 2-column grid set below they form two rows of
            // two.
            List<TuijianItemBean> tuijian_datas = new ArrayList<>();
            tuijian_datas.add(new TuijianItemBean(R.mipmap.cp07, "厉害了我的国，承让了我的弟！", "￥398.00"));
            tuijian_datas.add(new TuijianItemBean(R.mipmap.cp07, "康师傅牌，好吃好看真实惠！", "￥398.00"));

            tuijian_datas.add(new TuijianItemBean(R.mipmap.cp07, "赵主任的猫，吃的就是好！", "￥398.00"));
            tuijian_datas.add(new TuijianItemBean(R.mipmap.cp07, "陈老师，看名字  嗯~~~~~！", "￥398.00"));

            ((JNTuiSongViewHolder) holder).tuijian_rlv.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
            // Each item shows an image resource, a name and a price string taken from the bean.
            BaseRecyclerAdapter tuijian_recyclerview_adapter = new BaseRecyclerAdapter<TuijianItemBean>(context, tuijian_datas, R.layout.home_mall_shangcheng_fragment_item5_grid_adapter) {


                @Override
                protected void convert(BaseViewHolder holder, TuijianItemBean data) {
                    holder.setImageResource(R.id.shangcheng_fragment_tuijian_iv, data.getTuijian_iv());
                    holder.setText(R.id.shangcheng_fragment_tuijian_name, data.getName());
                    holder.setText(R.id.shangcheng_fragment_tuijian_price, data.getPrice());
                }
            };

            ((JNTuiSongViewHolder) holder).tuijian_rlv.setAdapter(tuijian_recyclerview_adapter);
        }
    }

    @Override
    public int getItemCount() {
        // Six positions, one per enum constant; raising this without extending getItemViewType
        // would give every extra position the recommendation type.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 4 map to the first five constants in order, and every other position maps
        // to the recommendation row.
        if (position == 0) {
            return JN_ITEM_TYPE.JN_BANNER_ITEM.ordinal();
        } else if (position == 1) {
            return JN_ITEM_TYPE.JN_GRID_ITEM.ordinal();
        } else if (position == 2) {
            return JN_ITEM_TYPE.JN_DETAILS_ITEM.ordinal();
        } else if (position == 3) {
            return JN_ITEM_TYPE.JN_USER_ITEM.ordinal();
        } else if (position == 4) {
            return JN_ITEM_TYPE.JN_SHOP_ITEM.ordinal();
        } else {
            return JN_ITEM_TYPE.JN_TUIJIAN_ITEM.ordinal();
        }
    }


    /**
     * Holds the banner plus the price, description and info text views, and the image view that
     * opens sharing.
     */
    public static class JNBannerViewHolder extends RecyclerView.ViewHolder {

        private final Banner banner;
        private final ImageView into_iv;
        private final TextView price_tv;
        private final TextView old_price;
        private final TextView dex_tv;
        private final TextView mai_song_tv;

        public JNBannerViewHolder(View itemView) {
            super(itemView);
            this.banner = itemView.findViewById(R.id.merchant_details_adapter_banner);
            dex_tv = itemView.findViewById(R.id.merchant_details_adapter_des_tv);
            into_iv = itemView.findViewById(R.id.merchant_details_adapter_enter_into_iv);
            mai_song_tv = itemView.findViewById(R.id.merchant_details_adapter_mai_song_tv);
            price_tv = itemView.findViewById(R.id.merchant_details_adapter_news_price_tv);
            old_price = itemView.findViewById(R.id.merchant_details_adapter_old_price_tv);
        }

    }

    /**
     * Holds the nested RecyclerView that shows the tag grid.
     */
    public static class JNGridViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView ensure_rlv;

        public JNGridViewHolder(View itemView) {
            super(itemView);
            ensure_rlv = itemView.findViewById(R.id.merchant_details_adapter_ensure_rlv);
        }
    }


    /**
     * Holds no view references; the details row is shown only by its inflated layout.
     */
    public static class JNDetailsViewHolder extends RecyclerView.ViewHolder {

        public JNDetailsViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Holds the nested comment list along with three other views looked up from the user layout.
     */
    public static class JNUserViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerView user_rlv;
        private final ImageView jinr_iv;
        private final TextView namecount;
        private final TextView quan_tv;

        public JNUserViewHolder(View itemView) {
            super(itemView);
            this.jinr_iv = itemView.findViewById(R.id.merchant_details_adapter_user_jinru_iv);
            this.namecount = itemView.findViewById(R.id.merchant_details_adapter_user_namecount_tv);
            this.quan_tv = itemView.findViewById(R.id.merchant_details_adapter_user_quanbu_tv);
            this.user_rlv = itemView.findViewById(R.id.merchant_details_adapter_user_rlv);
        }

    }

    /**
     * Holds the shop header views, the star GridView and the score and count text views.
     */
    public static class JNShopViewHolder extends RecyclerView.ViewHolder {

        private final ImageView shop_iv;
        private final TextView title_tv;
        private final ImageView into_iv;
        private final TextView dex_tv;
        private final GridView gv;
        private final TextView pinfen_tv;
        private final TextView guanzhucount;
        private final TextView shopcount_tv;

        public JNShopViewHolder(View itemView) {
            super(itemView);
            this.shop_iv = itemView.findViewById(R.id.merchant_details_adapter_shop_item_shop_iv);
            this.title_tv = itemView.findViewById(R.id.merchant_details_adapter_shop_item_title_tv);
            this.into_iv = itemView.findViewById(R.id.merchant_details_adapter_shop_item_into_iv);
            this.dex_tv = itemView.findViewById(R.id.merchant_details_adapter_shop_item_des_tv);
            this.gv = itemView.findViewById(R.id.merchant_details_adapter_shop_item_gridview_gv);
            this.pinfen_tv = itemView.findViewById(R.id.merchant_details_adapter_shop_item_pinfen_tv);
            this.guanzhucount = itemView.findViewById(R.id.merchant_details_adapter_shop_item_guanzhucount_tv);
            this.shopcount_tv = itemView.findViewById(R.id.merchant_details_adapter_shop_item_shopcount_tv);
        }

    }

    /**
     * Holds the nested RecyclerView for the recommendation grid.
     */
    public static class JNTuiSongViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView tuijian_rlv;

        public JNTuiSongViewHolder(View itemView) {
            super(itemView);
            this.tuijian_rlv = itemView.findViewById(R.id.shangcheng_fragment_tuijian_rlv);
        }

    }

    /**
     * Asks the PackageManager for activities that handle ACTION_SEND with type text/plain in the
     * default category; the ArrayList created first is replaced by the query result.
     */
    public List<ResolveInfo> getShareApps(Context mContext) {
        List<ResolveInfo> mApps = new ArrayList<ResolveInfo>();
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/plain"); // 纯文本
        PackageManager pManager = mContext.getPackageManager();
        mApps = pManager.queryIntentActivities(intent, 0);
        return mApps;
    }

    /**
     * Turns each match from getShareApps into an AppInfo holding package, activity class, label
     * and icon, in the order the query returned them; returns null when the query returns null.
     */
    private List<AppInfo> getShareAppList() {
        List<AppInfo> list = new ArrayList<AppInfo>();
        PackageManager pManager = context.getPackageManager();
        List<ResolveInfo> mApps = getShareApps(context);
        if (mApps == null) {
            return null;
        }
        for (ResolveInfo temp : mApps) {
            AppInfo appInfo = new AppInfo();
            appInfo.setAppPkgName(temp.activityInfo.packageName);// 获取到了应用包名
            appInfo.setAppLauncherClassName(temp.activityInfo.name);// 获取到了应用启动的名字
            appInfo.setAppName(temp.loadLabel(pManager).toString());// 获取到了应用的名称
            appInfo.setAppIcon(temp.loadIcon(pManager));// 获取到了应用的图标
            list.add(appInfo);

        }
        return list;

    }

    /**
     * Inflated with a null parent, so the popup size comes from the PopupWindow constructor rather
     * than the layout's root params.
     */
    private void initSharePopupWindow(View v) {
        View rootview = LayoutInflater.from(context).inflate(R.layout.home_rent_xq_particulars_popup_share, null);
        RecyclerView shardrecyclerview = rootview.findViewById(R.id.home_rent_xq_shard_recycleview);
        // popupWindow is only read when cancel is clicked, and getPopWindow has assigned it by
        // then because it runs at the end of this method.
        TextView cancelTv = rootview.findViewById(R.id.rent_popdiss_textview);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Five columns of app entries.
        shardrecyclerview.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        // The installed-app list is queried again each time the popup opens, so newly installed
        // share targets appear on the next open.
        final BaseRecyclerAdapter shardadapter = new BaseRecyclerAdapter<AppInfo>(context, getShareAppList(), R.layout.home_rent_particulars_shard_item) {
            @Override
            protected void convert(BaseViewHolder holder, AppInfo data) {
                holder.setText(R.id.rent_shard_appname, data.getAppName());
                holder.setImageDrawable(R.id.rent_shard_appicon, data.getAppIcon());
            }
        };

        shardadapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The clicked row's AppInfo provides the package and activity class, so the intent
                // targets that exact activity instead of going through a chooser.
                AppInfo app = (AppInfo) shardadapter.getItem(position);
                ComponentName cn = new ComponentName(app.getAppPkgName(), app.getAppLauncherClassName());
                intent.setComponent(cn);
                intent.setType("text/plain");
                // Every target receives the same fixed text as EXTRA_TEXT.
                intent.putExtra(Intent.EXTRA_TEXT, "test");
                // FLAG_ACTIVITY_NEW_TASK lets the target activity start in its own task even
                // though the launch goes through the adapter's context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        shardrecyclerview.setAdapter(shardadapter);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Shows the popup now that its list, item clicks and cancel handling are in place.
        getPopWindow(rootview);
    }


    /**
     * @param view 布局视图
     */
    public PopupWindow getPopWindow(View view) {

        // Full screen width, with height wrapping the share content.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touch dismissal relies on the background drawable set below, because PopupWindow
        // only reacts to outside touches when it has a background.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        WindowManager.LayoutParams params = window.getAttributes();
        // Lowering alpha to 0.6 dims the whole host window behind the popup.
        params.alpha = 0.6f;
        window.setAttributes(params);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Anchored to the bottom edge with zero x and y offsets.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Runs for every dismiss path, both the cancel button and an outside touch, so the host
        // window's alpha is always restored to 1.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override

            public void onDismiss() {

                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = 1f;
                window
                        .setAttributes(params);

            }

        });
        // Returns the same instance stored in the popupWindow field.
        return popupWindow;

    }


}
