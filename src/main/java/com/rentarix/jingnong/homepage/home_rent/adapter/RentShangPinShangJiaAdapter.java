/*
 * Lists a merchant's goods in a ListView; each row has a checkbox, creation time, number, first
 * image, title, price, a delete action and an off-shelf action. Two parallel lists are kept in
 * step: list holds the goods and boxBeanList holds each row's checked state at the same position.
 * Delete and off-shelf both send a request through GoodsAction, then remove the row from both
 * lists and refresh. The off-shelf block is hidden for goods whose status is "2".
 */
package com.rentarix.jingnong.homepage.home_rent.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_rent.bean.MerchantShangJiaBean;
import com.rentarix.jingnong.homepage.home_rent.bean.RentCheckBoxBean;
import com.rentarix.jingnong.mine.mine_merchantsshop.utils.GoodsAction;
import com.rentarix.jingnong.utils.ApiInterface;
import com.rentarix.jingnong.utils.TimeStamp;

import java.util.Arrays;
import java.util.List;

public class RentShangPinShangJiaAdapter extends BaseAdapter {
    /**
     * list and boxBeanList must be the same length and order, because getView indexes both with
     * one position.
     */
    private List<MerchantShangJiaBean.DataEntityX.DataEntity> list;
    private List<RentCheckBoxBean> boxBeanList;
    private Context context;

    public RentShangPinShangJiaAdapter(List<MerchantShangJiaBean.DataEntityX.DataEntity> list, List<RentCheckBoxBean> boxBeanList, Context context) {
        this.list = list;
        this.boxBeanList = boxBeanList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public interface XXListener {
        void onXXClick();
    }

    private XXListener mXXListener;

    public void setOnXXClickListener(XXListener listener) {
        mXXListener = listener;
    }

    @Override
    public Object getItem(int i) {

        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position itself, so ids shift when rows are removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new ViewHolder is inflated and stored in the view's tag only when no recycled view is
        // given; otherwise the cached one is read back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.rent_shangpin_shangjia_listview_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //设置创建时间
        holder.createTime.setText("创建时间：" + TimeStamp.getStrTimeSimple(list.get(position).getTime(),"/"));
        //设置商品编号
        holder.productNumber.setText("商品编号：" + list.get(position).getArea_id());
        //设置图片
        String files = list.get(position).getFile().replace(" ", "");
        // Only the first comma-separated path is shown. An empty file string still splits into one
        // empty element, so get(0) does not throw.
        List<String> paths = Arrays.asList(files.split(","));
        Log.e("lis", paths.get(0));

        Glide.with(context)
                .load("http://www.shop.example/"+paths.get(0))//图片地址
                .placeholder(R.mipmap.default_error)//占位图
                .error(R.mipmap.default_error )//加载失败显示的图片
                .centerCrop()
                .crossFade()
                .into(holder.productImage);//放入的组件
        //设置标题
        holder.titleText.setText(list.get(position).getName()+"  "+list.get(position).getTitle());
        //设置价格
        holder.priceText.setText("¥ " + list.get(position).getMoney());
        //设置库存
        holder.stockText.setText("库存: 2");
        //控制下架时候的显示或者隐藏
        if(list.get(position).getStatus().equals("2")) {
            // Status "2" hides the off-shelf controls; any other value shows them.
            holder.offShelfLayout.setVisibility(View.GONE);
        }else {
            holder.offShelfLayout.setVisibility(View.VISIBLE);
        }

        // 设置checkbox的checked状态以及监听器
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Writes user toggles into the model, so the checked state survives scrolling and
                // view reuse.
                boxBeanList.get(position).setChecked(b);

            }
        });
        // The new listener is attached before setChecked. A recycled checkbox's old listener is
        // therefore already replaced, so restoring this row's state writes only to this position
        // and not to the row the view showed before.
        holder.checkBox.setChecked(boxBeanList.get(position).isChecked());
        // 设置删除事件监听
        holder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the goods on the server. Uses the position captured at bind.
                // notifyDataSetChanged then rebinds the visible rows, so their listeners get fresh
                // indices.
                GoodsAction.send(context, ApiInterface.SUPPLY_DELETE, list.get(position).getId());
                // Both lists drop the same index to stay aligned; removing from only one would
                // shift checked states onto the wrong goods.
                list.remove(position);
                boxBeanList.remove(position);
                notifyDataSetChanged();

                // The toast shows the index of the removed row.
                Toast.makeText(context, "删除了" + position, Toast.LENGTH_SHORT).show();
            }
        });

        holder.offShelfText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taking an item off the shelf (on the server) also removes the row locally, in the
                // same way as delete.
                GoodsAction.send(context, ApiInterface.SUPPLY_OFF, list.get(position).getId());
                list.remove(position);
                boxBeanList.remove(position);
                notifyDataSetChanged();
                Toast.makeText(context, "下架了" + position, Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }

    /**
     * Caches the row's views in the view tag so reused rows skip the lookups.
     */
    class ViewHolder {
        CheckBox checkBox;
        TextView createTime;
        TextView productNumber;
        ImageView productImage;
        TextView titleText;
        TextView categoryText;
        TextView priceText;
        TextView stockText;
        TextView deleteText;
        TextView offShelfText;
        LinearLayout offShelfLayout;

        public ViewHolder(View view) {
            checkBox = view.findViewById(R.id.rent_item_parent_market_cb);

            createTime = view.findViewById(R.id.rent_shangpin_crea_time_te);
            productNumber = view.findViewById(R.id.rent_shangpin_crea_number_te);
            categoryText = view.findViewById(R.id.rent_shangpin_fenlei_text);
            productImage = view.findViewById(R.id.rent_shangpin_shangjia_image);
            titleText = view.findViewById(R.id.rent_shangpin_title_text);

            priceText = view.findViewById(R.id.rent_shangping_jiaqian_text);
            stockText = view.findViewById(R.id.rent_shangpin_kucun_text);
            deleteText = view.findViewById(R.id.rent_dange_delete_te);
            offShelfText = view.findViewById(R.id.rent_shangpin_xiajia_text);
            offShelfLayout = view.findViewById(R.id.merchant_shop_xiajia_ll);
        }
    }
}
