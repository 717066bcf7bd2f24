/*
 * Builds the store page as a fixed three-row list, where getItemCount returns 3 and
 * getItemViewType maps position 0, 1 and every later position to enum ordinals. onCreateViewHolder
 * turns each ordinal back into one of three view holders, and onBindViewHolder then picks its work
 * by holder class. The first row fills fixed store badges and toggles a follow icon using the
 * adapter-wide flag. The second and third rows each host a nested RecyclerView that gets a new
 * hard-coded list and a BaseRecyclerAdapter every time it is bound. Clicking a row of the third
 * list opens JingNongDetailsActivity with that item's title.
 */
package com.rentarix.jingnong.homepage.home_mall.jingnongstore;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnRecyclerItemClickListener;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_mall.activity.JingNongDetailsActivity;
import com.rentarix.jingnong.homepage.home_mall.bean.RexiaojingxuanBean;
import com.rentarix.jingnong.homepage.home_mall.bean.TuijianItemBean;

import java.util.ArrayList;
import java.util.List;

public class PeasantryStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept for building the nested layout managers and adapters and for starting the details
     * activity from a row click.
     */
    private Context context;
    private LayoutInflater mLayoutInflater;
    //关注按钮的状态标志，0表示未关注，1表示已关注，每次点击切换
    private int flag = 0;

    public PeasantryStoreAdapter(Context context) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * The ordinals 0, 1 and 2 are used as the view type numbers; both getItemViewType and
     * onCreateViewHolder go through ordinal(), so the two stay in step if the constants are
     * reordered.
     */
    public enum STORE_ITEM_TYPE{
        MESSAGE_ITEM,//表示商店简介
        TUIJIAN_ITEM,//表示为你推荐布局
        LIBIAO_ITEM//表示列表布局
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type that matches neither of the first two checks falls to the list layout, which is
        // how LIBIAO_ITEM is created.
        if (viewType ==STORE_ITEM_TYPE.MESSAGE_ITEM.ordinal()){
            //引入布局
            return new MessageViewHolder(mLayoutInflater.inflate(R.layout.peasntry_store_adapter_item_des,parent,false));
        }
        else if (viewType == STORE_ITEM_TYPE.TUIJIAN_ITEM.ordinal()){
            //为你推荐
            return new TuijianViewHolder(mLayoutInflater.inflate(R.layout.peasntry_store_adapter_item_tuijian,parent,false));
        }
        else {
            //商品列表布局
            return new LiebiaoViewHolder(mLayoutInflater.inflate(R.layout.peasntry_store_adapter_item_liebiao,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The instanceof checks work because onCreateViewHolder chose the holder class from the
        // view type of the same position.
        if (viewHolder instanceof MessageViewHolder){
            //第一个item，商店简介
            ((MessageViewHolder) viewHolder).chengxin_cb.setChecked(true);//选中状态，诚信的图标
            ((MessageViewHolder) viewHolder).shiming_cb.setChecked(true);//同上
            ((MessageViewHolder) viewHolder).coupon_chengxin.setText("诚信保证金已交");//诚信保证金文字
            ((MessageViewHolder) viewHolder).shiming_tv.setText("实名认证");
            //让顶部item获取焦点
            ((MessageViewHolder) viewHolder).item_lnly.setFocusable(true);
            ((MessageViewHolder) viewHolder).item_lnly.setFocusableInTouchMode(true);
            ((MessageViewHolder) viewHolder).item_lnly.requestFocus();
            //点击关注按钮变化
            ((MessageViewHolder) viewHolder).guanzhu_iv.setOnClickListener(new View.OnClickListener() {
                // Each bind sets a new listener on the icon, so only the latest one handles taps;
                // the first tap shows yiguanzhu and sets flag to 1, and the next shows jiaguanzhu
                // and sets it back to 0.
                @Override
                public void onClick(View v) {
                    //先判断是否已关注
                    if (flag==0){
                        ((MessageViewHolder) viewHolder).guanzhu_iv.setImageResource(R.mipmap.yiguanzhu);
                        flag=1;
                    }
                    else {
                        //等于1时的反应
                        ((MessageViewHolder) viewHolder).guanzhu_iv.setImageResource(R.mipmap.jiaguanzhu);
                        flag=0;
                    }
                }
            });
        }
        else if (viewHolder instanceof  TuijianViewHolder){
            //第二个item为你推荐
            //adapter和数据实体类
            List<TuijianItemBean> list = new ArrayList<>();
            // Four recommendation cards with the same image and price, rebuilt on every bind of
            // this row.
            list.add(new TuijianItemBean(R.mipmap.cp07,"厉害了我的郭，承让了我的弟！","￥398.00"));
            list.add(new TuijianItemBean(R.mipmap.cp07,"康师傅牌，好吃好看真实惠！","￥398.00"));
            list.add(new TuijianItemBean(R.mipmap.cp07,"李主任的猫，吃的就是好！","￥398.00"));
            list.add(new TuijianItemBean(R.mipmap.cp07,"黄老师，看名字  嗯~~~~~！","￥398.00"));
            ((TuijianViewHolder) viewHolder).tui_rlv.setLayoutManager(new GridLayoutManager(context,2,LinearLayoutManager.VERTICAL,false));
            //为你推荐的adapter
            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<TuijianItemBean>(context,list,
                    R.layout.home_mall_shangcheng_fragment_item5_grid_adapter) {
                // Copies each bean's image, name and price into one grid cell; the price string is
                // shown as stored, currency sign included.
                @Override
                protected void convert(BaseViewHolder holder, TuijianItemBean tuijianItemBean) {
                    holder.setImageResource(R.id.shangcheng_fragment_tuijian_iv,tuijianItemBean.getTuijian_iv());
                    holder.setText(R.id.shangcheng_fragment_tuijian_name,tuijianItemBean.getName());
                    holder.setText(R.id.shangcheng_fragment_tuijian_price,tuijianItemBean.getPrice());
                }
            };
            //设置adapter
            ((TuijianViewHolder) viewHolder).tui_rlv.setAdapter(adapter);
        }
        else if (viewHolder instanceof LiebiaoViewHolder){
            //第三个 item为下方的列表
            List<RexiaojingxuanBean> liebiaolist = new ArrayList<>();
            // Ten passes adding two items each give 20 rows that alternate between the two
            // products.
            for (int j = 0 ;j<10;j++){
                liebiaolist.add(new RexiaojingxuanBean(R.mipmap.cp07,"胡萝卜5斤装现挖新鲜蔬菜农家自种 农产品","1120 浏览",5.8,R.mipmap.qukankan));
                liebiaolist.add(new RexiaojingxuanBean(R.mipmap.cp07,"四季油菜蔬菜 青菜阳台小菜园","1224 浏览",3.8,R.mipmap.qukankan));
            }

            //设置布局管理器
            ((LiebiaoViewHolder) viewHolder).lie_rlv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
            //子项的adapter，直接用继承的adapter
            BaseRecyclerAdapter mainadapter = new BaseRecyclerAdapter<RexiaojingxuanBean>(context,liebiaolist,R.layout.home_mall_jingnong_tab_fragment_rexiao_adapter) {
                //重写里面的方法，为item项添加数据
                @Override
                protected void convert(BaseViewHolder holder, RexiaojingxuanBean rexiaojingxuanBean) {
                    //设置标题
                    holder.setText(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_title,rexiaojingxuanBean.getTitle());
                    //设置价格
                    holder.setText(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_price,"¥:"+rexiaojingxuanBean.getPrice());
                    //设置其他数据，浏览、成交等
                    holder.setText(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_count,rexiaojingxuanBean.getCount());
                    //设置图片
                    holder.setBackgroundRes(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_iv,rexiaojingxuanBean.getImage());
                    //设置去看看图标
                    holder.setBackgroundRes(R.id.home_mall_jingnong_tab_fragment_rexiao_adapter_lock,rexiaojingxuanBean.getQukankan());
                }
            };
            //点击一行打开该商品的详情
            mainadapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes liebiaolist directly, which lines up because mainadapter
                    // was built from that same list in that order.
                    context.startActivity(new Intent(context, JingNongDetailsActivity.class).putExtra("name", liebiaolist.get(position).getTitle()));
                }
            });
            //设置adapter
            ((LiebiaoViewHolder) viewHolder).lie_rlv.setAdapter(mainadapter);
        }
    }


    @Override
    public int getItemCount() {
        // Always three rows: the store intro, the recommendations and the product list.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the intro and position 1 is the recommendations; any other position
        // becomes the list, and with three items that is only position 2.
        if (position==0){
            //返回顶部的说明
            return STORE_ITEM_TYPE.MESSAGE_ITEM.ordinal();
        }
        else if (position==1){
            //返回为你推荐
            return STORE_ITEM_TYPE.TUIJIAN_ITEM.ordinal();
        }
        else {
            //返回列表
            return STORE_ITEM_TYPE.LIBIAO_ITEM.ordinal();
        }
    }

    /**
     * Looks up every view of the intro layout once when the holder is created; onBindViewHolder
     * writes to the two check boxes, the two badge texts, the follow icon and the outer layout.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder{
        //上部分的商店简介的item布局
        private final ImageView headimage,guanzhu_iv;//头像和关注图标
        private final TextView chengxin_tv,fensi_count,chengjiao_count,lock_count;//诚信文字及各项计数
        private final TextView classxin_tv,baozheng_tv,title_tv;//几星商店，保证
        private final CheckBox chengxin_cb,shiming_cb;//诚信保证金和实名认证
        private final TextView coupon_chengxin,shiming_tv;//诚信保证金文字和“实名认证”
        private final LinearLayout item_lnly;//整体


        public MessageViewHolder(View itemView) {
            super(itemView);
            item_lnly = itemView.findViewById(R.id.peasantry_store_item_lnly);
            baozheng_tv = itemView.findViewById(R.id.peasantry_store_item_beijing_baozheng_tv);
            chengjiao_count = itemView.findViewById(R.id.peasantry_store_item_beijing_chengjiao_count_tv);
            chengxin_tv = itemView.findViewById(R.id.peasantry_store_item_beijing_chengxin_tv);
            classxin_tv = itemView.findViewById(R.id.peasantry_store_item_beijing_classxin_tv);
            fensi_count = itemView.findViewById(R.id.peasantry_store_item_beijing_fensi_count_tv);
            guanzhu_iv = itemView.findViewById(R.id.peasantry_store_item_beijing_guanzhu_iv);
            lock_count = itemView.findViewById(R.id.peasantry_store_item_beijing_lock_count_tv);
            title_tv = itemView.findViewById(R.id.peasantry_store_item_beijing_title_tv);
            //诚信保证金(coupon)
            chengxin_cb = itemView.findViewById(R.id.peasantry_store_item_coupon_chengxin_cb);
            coupon_chengxin = itemView.findViewById(R.id.peasantry_store_item_coupon_chengxin_tv);
            shiming_cb = itemView.findViewById(R.id.peasantry_store_item_coupon_shiming_cb);
            shiming_tv = itemView.findViewById(R.id.peasantry_store_item_coupon_shiming_tv);
            headimage = itemView.findViewById(R.id.peasantry_store_item_headimage_iv);
        }
    }

    /**
     * Holds the nested grid that onBindViewHolder fills with the recommendation cards.
     */
    public static class TuijianViewHolder extends RecyclerView.ViewHolder{
        private final RecyclerView tui_rlv;
        private final LinearLayout lyln;

        public TuijianViewHolder(View itemView) {
            super(itemView);
            lyln = itemView.findViewById(R.id.peasntry_store_adapter_tuijian_quanbu_lnly);
            tui_rlv = itemView.findViewById(R.id.peasntry_store_adapter_tuijian_rlv);
        }
    }

    /**
     * Holds the nested vertical list of products; its layout manager and adapter are set on each
     * bind.
     */
    public static class LiebiaoViewHolder extends RecyclerView.ViewHolder{
        private final RecyclerView lie_rlv;

        public LiebiaoViewHolder(View itemView) {
            super(itemView);
            //下方的列表，数据在外层Adapter的onBindViewHolder()中添加
            lie_rlv = itemView.findViewById(R.id.peasntry_store_adapter_liubiao_rlv);
        }
    }
}
