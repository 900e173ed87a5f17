/*
 * Checks the user's own posts screen: the first tab lists one trend post, and checking rb2
 * switches to a second fragment that lists one info post.
 */
package com.fenvolix.suppliercn.ui.five;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyPostActivityTest extends AppTest {

    @Test
    public void listsMyTrendsThenMyInfo() {
        loggedIn();
        MyPostActivity activity = start(MyPostActivity.class);
        RecyclerView trends = layout(activity.findViewById(R.id.rv));
        assertEquals(1, trends.getAdapter().getItemCount());
        assertEquals("今天带团游览了马德里皇宫，天气很好！", text(trends, 0, R.id.tv_content));
        click(activity, R.id.rb2);
        // That fragment's tag is the string form of R.id.rb2, so it can be found only after the
        // click has added it.
        RecyclerView info = layout(activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb2))
                .getView().findViewById(R.id.rv));
        assertEquals(1, info.getAdapter().getItemCount());
        assertEquals("专业中文导游服务，欢迎咨询预约。", text(info, 0, R.id.tv_content));
    }
}
