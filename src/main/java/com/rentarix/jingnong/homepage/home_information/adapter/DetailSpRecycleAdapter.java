/*
 * A RecyclerView adapter for a detail screen with four fixed rows: a video player, an image
 * carousel, a horizontal list of recommended items and a list of hot comments. getItemViewType
 * turns each position into an ITEM_TYPE ordinal, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder checks the holder's class to decide how to fill it. The video
 * row reads its title, play count, video path and cover from the private "EduVideo"
 * SharedPreferences file. Its collect button toggles the adapter-wide flag field, so that state is
 * shared by every binding of the row. Helpers also list the apps that accept plain-text
 * ACTION_SEND intents and show a centered popup that dims the activity window until it is
 * dismissed.
 */
package com.rentarix.jingnong.homepage.home_information.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_information.bean.SpDetailsHotComment;
import com.rentarix.jingnong.homepage.home_information.bean.SpDetailsIntoduce;
import com.rentarix.jingnong.homepage.home_rent.bean.AppInfo;
import com.rentarix.jingnong.utils.GlideImageLoader;
import com.rentarix.jingnong.utils.ShareUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class DetailSpRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used for inflating, toasts, SharedPreferences and package queries; getPopWindow casts it to
     * Activity, so that method needs an Activity context.
     */
    private Context context;
    private LayoutInflater mLayoutInflater;

    /**
     * The inflater is taken once here and reused for every row in onCreateViewHolder.
     */
    public DetailSpRecycleAdapter(Context context) {
        this.context = context;
        mLayoutInflater=LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // viewType is an ITEM_TYPE ordinal from getItemViewType; any value other than the first
       // three falls through to a CommentHolder.
       if(viewType == ITEM_TYPE.VEDIO_ITEM.ordinal()){
        return  new VedioHolder(mLayoutInflater.inflate(R.layout.sp_details_vedio,parent,false));
       }else if(viewType ==ITEM_TYPE.BANNER_ITEM.ordinal()){
           return new BannerViewHolder(mLayoutInflater.inflate(R.layout.sp_details_bannner,parent,false));
       }else if(viewType ==ITEM_TYPE.INTODUCE_ITEM.ordinal()){
           return new IntoduceHolder(mLayoutInflater.inflate(R.layout.sp_details_intoduceforyou,parent,false));
       }else{
           return new CommentHolder(mLayoutInflater.inflate(R.layout.sp_details_hot_comment,parent,false));
       }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Sample data is rebuilt on every bind: three banner images (all the same resource), five
        // recommendation items and three comments, so each nested adapter created below gets its
        // own fresh lists.
        List<Integer> banner_data = new ArrayList<>();
        banner_data.add(R.mipmap.jioyu_pic_007);
        banner_data.add(R.mipmap.jioyu_pic_007);
        banner_data.add(R.mipmap.jioyu_pic_007);

        List<SpDetailsIntoduce> intoduceList = new ArrayList<>();
        for (int i=0;i<5;i++){
            intoduceList.add(new SpDetailsIntoduce(R.mipmap.jioyu_pic_006,"胡萝卜素的功效与作用","1.2万次播放量"));
        }

        List<SpDetailsHotComment> commentList = new ArrayList<>();
        for (int i=0;i< 3;i++){
            commentList.add(new SpDetailsHotComment(R.mipmap.chaoxiao_zanguo_toux02,R.mipmap.chaoxiao_zanguo_toux02,
                    "仅此而已","河北 张家口","9:20",
                    "中国是个人口大国、农业大国，对农业新品种的需求比其它国家更加旺盛，所以中国对太空育种的研究非常多。","898",
                    "632","一般大家能在媒体上看到的太空蔬菜"));
        }
        // Exactly one branch runs per call, chosen by the holder's class rather than by position.
        Banner banner=null;
        if(holder instanceof BannerViewHolder){
          banner= ((BannerViewHolder) holder).banner;
          //设置banner样式
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(banner_data);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Stack);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(3000);
            //再次设置banner样式
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
            // The banner passes the clicked page's position, which the toast shows inside the page
            // message.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Toast.makeText(context , "我是第"+position+"页" , Toast.LENGTH_SHORT).show();
                }
            });
        }else if(holder instanceof VedioHolder){
            SharedPreferences sharedPreferences;
            // Missing keys fall back to defaults: a placeholder title, "111" plays, and an empty
            // path and cover URI. The stored play count gets a ten-thousand-plays suffix, so a
            // stored "3" shows as "3万次播放量".
            sharedPreferences=context.getSharedPreferences("EduVideo",Context.MODE_PRIVATE);
            ((VedioHolder) holder).mTitle.setText(sharedPreferences.getString("edu_title","视频标题"));
            ((VedioHolder) holder).mPlaynum.setText(sharedPreferences.getString("edu_play","111")+"万次播放量");
            ((VedioHolder) holder).mVedio.setUp(sharedPreferences.getString("edu_path",""),0,"农产品");

            // Covers are cached in memory and on disk; RGB_565 uses 2 bytes per pixel instead of
            // ARGB_8888's 4, halving the bitmap's memory at the cost of alpha.
            DisplayImageOptions options=new DisplayImageOptions.Builder()
                                                    .cacheInMemory(true)
                                                    .cacheOnDisk(true)
                                                    .bitmapConfig(Bitmap.Config.RGB_565)
                                                    .build();
            // The cover loads into the player's thumbnail view, which shows before playback
            // starts.
            ImageLoader.getInstance().displayImage(sharedPreferences.getString("edu_cover",""),((VedioHolder) holder).mVedio.thumbImageView,options);
            ((VedioHolder) holder).mVedio.setFocusable(true);
            ((VedioHolder) holder).mVedio.setFocusableInTouchMode(true);
            ((VedioHolder) holder).mVedio.requestFocus();

            ((VedioHolder) holder).mConllet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // flag starts at 0 as an int field, so the first click shows the collected
                    // icon and sets 1. The next click restores the plain icon, toasts the cancel
                    // message and sets 0. Only 0 and 1 are ever written.
                    if (flag == 1) {
                        ((VedioHolder) holder).mConllet.setImageResource(R.mipmap.nonjiaoyu_scang_icon);
                        Toast.makeText(context, "取消收藏", Toast.LENGTH_SHORT).show();
                        //为第二次点击做准备
                        flag = 0;
                    } else if (flag == 0) {
                        //另一张图标
                        ((VedioHolder) holder).mConllet.setImageResource(R.mipmap.shoucang_yishoucang_icon);
                        flag = 1;
                    }
                }
            });
            ((VedioHolder) holder).mShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new ShareUtil is made on each click and its popup is anchored to the
                    // clicked share view.
                    ShareUtil shareUtil=new ShareUtil();
                    shareUtil.initSharePopupWindow(context,v);
                }
            });
        }else if(holder instanceof IntoduceHolder){
            ((IntoduceHolder) holder).into_recycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            // The nested adapter fills each horizontal item with its image, title and play-count
            // text from SpDetailsIntoduce.
            BaseRecyclerAdapter<SpDetailsIntoduce> introduceAdapter=new BaseRecyclerAdapter<SpDetailsIntoduce>(context,intoduceList,R.layout.sp_details_intoduce_rly_item) {
                @Override
                protected void convert(BaseViewHolder holder, SpDetailsIntoduce item) {
                    holder.setImageResource(R.id.in_img,item.getImg());
                    holder.setText(R.id.in_title,item.getTitle());
                    holder.setText(R.id.in_playnum,item.getPlaynum());
                }
            };
            ((IntoduceHolder) holder).into_recycler.setAdapter(introduceAdapter);
        }else if(holder instanceof CommentHolder){
            ((CommentHolder) holder).cm_recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,true));
            // The comment list uses reverseLayout=true, so the first comment in commentList is
            // laid out at the bottom and later ones stack upward.
            BaseRecyclerAdapter<SpDetailsHotComment> commentAdapter =new BaseRecyclerAdapter<SpDetailsHotComment>(context,commentList,R.layout.sp_details_hot_comment_rly_item) {
                @Override
                protected void convert(BaseViewHolder holder, SpDetailsHotComment item) {
                    // Each comment sets two image resources (avatar and like icon) and seven text
                    // fields from its bean.
                    holder.setImageResource(R.id.hc_img,item.getImg());
                    holder.setImageResource(R.id.hc_zanimg,item.getZan());
                    holder.setText(R.id.hc_address,item.getAddress());
                    holder.setText(R.id.hc_content,item.getContent());
                    holder.setText(R.id.hc_nickname,item.getNickname());
                    holder.setText(R.id.hc_time,item.getTime());
                    holder.setText(R.id.hc_talknum,item.getTalknum());
                    holder.setText(R.id.hc_zannum,item.getZannum());
                    holder.setText(R.id.hc_talk_content,item.getTalk_content());
                }
            };
            ((CommentHolder) holder).cm_recyclerView.setAdapter(commentAdapter);
        }
    }





    /**
     * Turns each ResolveInfo into an AppInfo holding package, activity class name, label and icon.
     * It returns null only when getShareApps returns null, and an empty list when no app matches.
     */
    private List<AppInfo> getShareAppList() {
        List<AppInfo> mAppList = new ArrayList<AppInfo>();
        AppInfo mAppInfo;
        PackageManager pManager = context.getPackageManager();

        List<ResolveInfo> mApps = getShareApps(context);
        if(mApps == null) {
            return null;
        }
        for (ResolveInfo resolveInfo : mApps) {
            mAppInfo = new AppInfo();
            mAppInfo.setAppPkgName(resolveInfo.activityInfo.packageName);
            mAppInfo.setAppLauncherClassName(resolveInfo.activityInfo.name);
            mAppInfo.setAppName(resolveInfo.loadLabel(pManager).toString());
            mAppInfo.setAppIcon(resolveInfo.loadIcon(pManager));
            mAppList.add(mAppInfo);
        }
        return mAppList;
    }

    /**
     * Finds activities that accept ACTION_SEND with type text/plain in the default category, using
     * flags 0. The list created first is replaced by the query result.
     */
    public List<ResolveInfo> getShareApps(Context mContext) {
        List<ResolveInfo> mApps = new ArrayList<ResolveInfo>();
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/plain");
        PackageManager pManager = mContext.getPackageManager();
        mApps = pManager.queryIntentActivities(intent,
                0);
        return mApps;
    }


    /**
     * Holds the most recent popup built by getPopWindow.
     */
    private PopupWindow popupWindow;
    private View popVIew;
    /**
     * Collect state for the video row, 0 = not collected and 1 = collected, shared by all its
     * bindings.
     */
    private int flag;
    @Override
    public int getItemCount() {
        // Always four rows, one per ITEM_TYPE value.
        return 4;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is the video, 1 the banner and 2 the recommendations; any other position maps
        // to comments, which with four rows means only position 3.
        if(position ==0){
            return ITEM_TYPE.VEDIO_ITEM.ordinal();
        }else if(position ==1){
            return ITEM_TYPE.BANNER_ITEM.ordinal();
        }else if(position ==2){
            return ITEM_TYPE.INTODUCE_ITEM.ordinal();
        }else
            return ITEM_TYPE.COMMENT_ITEM.ordinal();
    }

    /**
     * Wraps the carousel view found in the banner row layout.
     */
    public static class BannerViewHolder extends RecyclerView.ViewHolder{
       private  Banner banner;
        public BannerViewHolder(View itemView) {
            super(itemView);
            banner=itemView.findViewById(R.id.sp_details_sp_banner);
        }
    }
    /**
     * Finds ten views, but onBindViewHolder uses only the player, title, play count, collect and
     * share views.
     */
    public static class VedioHolder extends RecyclerView.ViewHolder{
        private JCVideoPlayerStandard mVedio;
        private ImageView mDownload;
        private ImageView mComment;
        private ImageView mConllet;
        private ImageView mShare;
        private TextView mTitle;
        private TextView mPlaynum;
        private TextView mVegetable;
        private TextView mAether;
        private TextView mMaster;
        public VedioHolder(View itemView) {
            super(itemView);
            mVedio=itemView.findViewById(R.id.vd_vedio);
            mTitle=itemView.findViewById(R.id.vd_title);
            mPlaynum=itemView.findViewById(R.id.vd_playnum);
            mVegetable=itemView.findViewById(R.id.vd_vedetable);
            mAether=itemView.findViewById(R.id.vd_aether);
            mMaster=itemView.findViewById(R.id.vd_master);
            mComment=itemView.findViewById(R.id.vd_comment);
            mConllet=itemView.findViewById(R.id.vd_collet);
            mShare=itemView.findViewById(R.id.vd_share);
            mDownload=itemView.findViewById(R.id.vd_download);


        }
    }
    /**
     * Holds the nested horizontal RecyclerView that onBindViewHolder fills with recommendation
     * items.
     */
    public static class IntoduceHolder extends RecyclerView.ViewHolder{
        private RecyclerView into_recycler;
       public IntoduceHolder(View itemView) {
           super(itemView);
           into_recycler=itemView.findViewById(R.id.sp_details_sp_intoduce_rly);
       }
   }

    /**
     * Holds the nested comment list plus the all-comments, input and publish text views.
     */
    public static class CommentHolder extends RecyclerView.ViewHolder{
        private RecyclerView cm_recyclerView;
        private TextView mAllComment;
        private TextView mTalk;
        private TextView mSure;
        public CommentHolder(View itemView) {
            super(itemView);
            cm_recyclerView=itemView.findViewById(R.id.hotcomment_rly);
            mAllComment=itemView.findViewById(R.id.hotcomment_allComment);
            mTalk=itemView.findViewById(R.id.hotcomment_editbtn);
            mSure=itemView.findViewById(R.id.hotcomment_fabu);
            mAllComment=itemView.findViewById(R.id.hotcomment_allComment);
            mTalk=itemView.findViewById(R.id.hotcomment_editbtn);
            mSure=itemView.findViewById(R.id.hotcomment_fabu);

        }
    }
    /**
     * Declaration order fixes the view type values 0–3. onCreateViewHolder and getItemViewType
     * both use ordinal(), so they stay in step if the order changes.
     */
    public enum ITEM_TYPE{
            VEDIO_ITEM,
        BANNER_ITEM,INTODUCE_ITEM,COMMENT_ITEM;

    }
//分享的弹框管理
    public  PopupWindow getPopWindow(View contentView, View parent) {
        // Wraps its content. Being outside-touchable and focusable lets a tap outside or the back
        // key dismiss the popup.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        //设置窗口背景半透明
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // Dims the whole activity window to 60% opacity while the popup shows; the dismiss
        // listener sets it back.
        lp.alpha = 0.6f;
        ((Activity)context).getWindow().setAttributes(lp);
        // A background drawable is set so outside touches can dismiss the popup on platform
        // versions that need one.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //居中显示
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        //popupwindow取消蒙版效果
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity however the popup is dismissed.
                WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                lp.alpha = 1.0f;
                ((Activity) context).getWindow().setAttributes(lp);
            }
        });
        // The popup is already showing when returned and is also kept in popupWindow.
        return popupWindow;
    }
}
