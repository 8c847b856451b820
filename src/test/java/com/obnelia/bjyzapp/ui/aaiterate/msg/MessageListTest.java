/*
 * Builds MessageListActivity with no server and no sign-in, and checks its list: nine items, the
 * first drawn without the red unread dot and the second with it. The RecyclerView is measured and
 * laid out by hand at 1080 by 4000, so view holders exist for positions 0 and 1. A pull is started
 * with autoRefresh. Once the main looper's clock has advanced two seconds, the indicator has
 * stopped and the count is still nine.
 */
package com.obnelia.bjyzapp.ui.aaiterate.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnelia.bjyzapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** H1: the message list by its Intent shows its nine system notices, unread ones marked; a pull only ends the indicator. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    @Test
    public void theNoticesShowWithTheUnreadDotAndAPullEndsAfterTwoSeconds() {
        MessageListActivity screen = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        assertEquals("消息中心", ((TextView) screen.findViewById(R.id.tv_titlebar_context)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.mRecycler);
        assertEquals(9, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition only returns holders that have been laid out, so the
        // list is measured and placed by hand first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View read = list.findViewHolderForAdapterPosition(0).itemView;
        View unread = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("系统通知", ((TextView) read.findViewById(R.id.tv_title)).getText().toString());
        // INVISIBLE rather than GONE, so a read row hides the dot without changing the row's
        // layout.
        assertEquals(View.INVISIBLE, read.findViewById(R.id.iv_red_circle).getVisibility());
        assertEquals(View.VISIBLE, unread.findViewById(R.id.iv_red_circle).getVisibility());

        SmartRefreshLayout refresh = screen.findViewById(R.id.sr_con);
        refresh.autoRefresh();
        // idle runs only tasks that are already due, so the refresh is still running here.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refresh.isRefreshing());
        // Advancing the clock by two seconds runs the delayed task that ends the refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(refresh.isRefreshing());
        // The count is unchanged, so the pull did not reload or add items.
        assertEquals(9, list.getAdapter().getItemCount());
    }
}
