package com.rentarix.jingnong.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.library.BaseRecyclerAdapter;
import com.github.library.BaseViewHolder;
import com.rentarix.jingnong.R;
import com.rentarix.jingnong.homepage.home_display.activity.HomeDisplayActivity;
import com.rentarix.jingnong.message.util.MessageEvent;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.util.Observable;
import java.util.Observer;

/**
 * The messages tab: the IM conversations with their unread counts. Each new message refreshes the
 * list and sets the tab's badge to the unread count of the conversation it came to (none for a
 * group).
 */
public class XiaoXiFragment extends Fragment implements Observer {

    private RecyclerView rlv;
    private View empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xiaoxi, container, false);
        rlv = view.findViewById(R.id.xiaoxi_rlv);
        empty = view.findViewById(R.id.xiaoxi_empty_tv);
        rlv.setLayoutManager(new LinearLayoutManager(getContext()));
        MessageEvent.getInstance().addObserver(this);
        refresh();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        refresh();
        TIMConversation conversation = ((TIMMessage) data).getConversation();
        if (getActivity() instanceof HomeDisplayActivity) {
            ((HomeDisplayActivity) getActivity()).setMsgUnread(conversation.getType() == TIMConversationType.Group,
                    conversation.getUnreadMessageNum());
        }
    }

    private void refresh() {
        BaseRecyclerAdapter<TIMConversation> adapter = new BaseRecyclerAdapter<TIMConversation>(getContext(),
                TIMManager.getInstance().getConversationList(), R.layout.item_xiaoxi) {
            @Override
            protected void convert(BaseViewHolder holder, TIMConversation item) {
                holder.setText(R.id.item_xiaoxi_peer_tv, (item.getType() == TIMConversationType.Group ? "[群] " : "") + item.getPeer());
                holder.setText(R.id.item_xiaoxi_unread_tv, String.valueOf(item.getUnreadMessageNum()));
            }
        };
        rlv.setAdapter(adapter);
        empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
