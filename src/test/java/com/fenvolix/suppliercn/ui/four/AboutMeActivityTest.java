/*
 * Tests the screen that lists received likes or comments, chosen by the type extra: "4" gives
 * likes and "5" gives comments. Each opening must reset the matching shop counter and list the one
 * seeded entry.
 */
package com.fenvolix.suppliercn.ui.four;

import android.content.Intent;
import android.view.View;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.fenvolix.suppliercn.ui.four.MsgActivityTest.shop;
import static org.junit.Assert.assertEquals;

public class AboutMeActivityTest extends AppTest {

    /**
     * The type is passed as a string extra on an explicit intent.
     */
    private AboutMeActivity open(String type) {
        return start(AboutMeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutMeActivity.class)
                .putExtra("type", type));
    }

    @Test
    public void likesAndCommentsReceivedAreMarkedReadAndListed() {
        loggedIn();
        AboutMeActivity likes = open("4");
        assertEquals("收到的赞", text(likes.getWindow().getDecorView(), R.id.tv_action_bar_title));
        // Opening the likes view must have reset the likes counter on the server.
        assertEquals("0", shop().getShopZanNum());
        assertEquals(1, rows(likes));
        assertEquals("李女士", text(row(likes, 0), R.id.tv_name));
        assertEquals("赞了你的动态", text(row(likes, 0), R.id.tv_content));

        AboutMeActivity comments = open("5");
        assertEquals("评论我的", text(comments.getWindow().getDecorView(), R.id.tv_action_bar_title));
        assertEquals("0", shop().getShopPLNum());
        assertEquals(1, rows(comments));
        View row = row(comments, 0);
        assertEquals("李女士", text(row, R.id.tv_name));
        assertEquals("照片拍得真好！", text(row, R.id.tv_content));
    }
}
