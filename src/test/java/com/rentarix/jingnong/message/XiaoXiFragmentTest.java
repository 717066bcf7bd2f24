/*
 * Checks the message tab of the home screen and the unread badges beside it as conversations
 * arrive. Messages are fed through TIMManager.receive once per message. After the user config is
 * set up the way the splash does it, the test opens the message tab and sends messages in three
 * steps. After each step it checks the two badges and the conversation rows: the number badge, the
 * 99+ badge and the rows' peer and unread texts.
 */
package com.rentarix.jingnong.message;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rentarix.jingnong.R;
import com.rentarix.jingnong.TestBackend;
import com.rentarix.jingnong.homepage.home_display.activity.HomeDisplayActivity;
import com.rentarix.jingnong.message.util.MessageEvent;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XiaoXiFragmentTest {

    /**
     * Calls TIMManager.receive once for each message, so count is the number of messages from that
     * peer.
     */
    private static void receive(TIMConversationType type, String peer, int count) {
        for (int i = 0; i < count; i++) {
            TIMManager.getInstance().receive(type, peer);
        }
    }

    @Test
    public void theTabListsTheConversationsAndTheBadgeShowsTheUnreadCountTo99PlusButNoneForAGroup() throws Exception {
        TestBackend.start();
        // as the splash does before logging in
        TIMManager.getInstance().setUserConfig(MessageEvent.getInstance().init(new TIMUserConfig()));
        HomeDisplayActivity activity = Robolectric.setupActivity(HomeDisplayActivity.class);
        TextView badge = (TextView) activity.findViewById(R.id.unread_msg_number);
        TextView badge99 = (TextView) activity.findViewById(R.id.unread_msg_number2);
        // Opens the message tab so its conversation list exists before any message arrives.
        activity.findViewById(R.id.home_display_xiaoxi_rb).performClick();

        // Three messages from alice show "3" on the number badge while the 99+ badge stays hidden.
        receive(TIMConversationType.C2C, "alice", 3);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        assertEquals(View.GONE, badge99.getVisibility());
        RecyclerView rlv = (RecyclerView) activity.findViewById(R.id.xiaoxi_rlv);
        // The newest conversation is expected in the last row, so later peers are found at last +
        // 1 and last + 2.
        int last = rlv.getAdapter().getItemCount() - 1;
        assertEquals("alice", TestBackend.text(TestBackend.row(rlv, last), R.id.item_xiaoxi_peer_tv));
        assertEquals("3", TestBackend.text(TestBackend.row(rlv, last), R.id.item_xiaoxi_unread_tv));

        // Bob's 100 messages push the total past 99, which swaps the number badge for the 99+
        // badge.
        receive(TIMConversationType.C2C, "bob", 100);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals("99+", badge99.getText().toString());
        assertEquals(View.VISIBLE, badge99.getVisibility());

        // After one group message, both badges are GONE.
        receive(TIMConversationType.Group, "farmers", 1);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(View.GONE, badge99.getVisibility());
        // The group conversation's row shows its peer after a group marker.
        assertEquals("[群] farmers", TestBackend.text(TestBackend.row(rlv, last + 2), R.id.item_xiaoxi_peer_tv));
    }
}
