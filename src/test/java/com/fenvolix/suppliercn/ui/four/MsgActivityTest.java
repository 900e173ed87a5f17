/*
 * Tests platform messages: opening marks them read, the two seeded messages are listed, paging
 * works with a smaller page size, and a tapped message opens its web page. list() gives the
 * RecyclerView a fixed 1080-pixel width and a chosen height so that scrolling can reach the end.
 * shop() is also imported by other tests in this package and in the five package.
 */
package com.fenvolix.suppliercn.ui.four;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.common.base.BaseListActivity;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.bean.LoginBean;
import com.fenvolix.suppliercn.ui.one.MarketDetailActivity;
import com.fenvolix.suppliercn.util.ApiUtil;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MsgActivityTest extends AppTest {

    /** The list of a list screen, laid out in a window of this height. */
    public static RecyclerView list(Activity activity, int height) {
        // Measuring with EXACTLY specs and then laying out gives the list a fixed viewport, so
        // scrollBy has something to move past the last row.
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv;
    }

    public static LoginBean shop() {
        return ApiUtil.getApi().getShopById("1001").blockingFirst().getData();
    }

    @Test
    public void platformMessagesAreMarkedReadPagedAndOpenTheirPage() throws Exception {
        loggedIn();
        MsgActivity msgs = start(MsgActivity.class);
        assertEquals("0", shop().getShopPlatformNum());
        assertEquals(2, rows(msgs));
        assertEquals("保证金规则更新", text(row(msgs, 0), R.id.tv_name));
        assertEquals("自下月起保证金可随时申请退还", text(row(msgs, 0), R.id.tv_push));

        // limit is a private field of BaseListActivity. Setting it to 1 by reflection and
        // refreshing makes the first page hold one of the two messages.
        Field limit = BaseListActivity.class.getDeclaredField("limit");
        limit.setAccessible(true);
        limit.setInt(msgs, 1);
        msgs.refreshList();
        assertEquals(1, rows(msgs));
        // Scrolling a 20-pixel viewport by 1000 reaches the bottom, which asks for page two.
        // Idling lets that page arrive, bringing the row count to 2.
        list(msgs, 20).scrollBy(0, 1000);
        idle();
        assertEquals(2, rows(msgs));
        assertEquals("账户安全提醒", text(row(msgs, 1), R.id.tv_name));

        row(msgs, 0).performClick();
        MarketDetailActivity detail = start(MarketDetailActivity.class, nextStarted());
        // The page URL is MARKETDETAIL filled with message id 9001 and shop id 1001.
        assertEquals(String.format(WebUrl.MARKETDETAIL, "9001", "1001"),
                shadowOf((WebView) detail.findViewById(R.id.wv)).getLastLoadedUrl());
    }
}
