/*
 * Exercises the post detail screen, CircleDetailActivity, opened from a feed row or from a
 * circledetails link ending in the post id. open() keeps the activity and its list in fields. Row
 * 0 of that list is the post header, and later rows are comments with their replies nested in
 * ll_container. The local tap() lays the list out again after each click, so lookups see freshly
 * bound rows. The server restarts before every test, so comments, counts and deletions made by one
 * test never reach the next.
 */
package com.fenvolix.suppliercn.ui.two;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvolix.common.api.ApiService;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.ui.main.MainActivity;
import com.fenvolix.suppliercn.ui.three.ServiceDetailActivity;
import com.fenvolix.suppliercn.util.ApiUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;


import static com.fenvolix.suppliercn.ui.two.CircleListFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CircleDetailActivityTest extends AppTest {

    /**
     * Prefix of the deep link; the post id is appended to it.
     */
    private static final String LINK = "avocadomerchants://circledetails/";
    private CircleDetailActivity activity;
    private RecyclerView rv;

    @Before
    public void freshServer() throws Exception {
        // Restarting before loggedIn gives each test the seeded posts and counts again.
        stopServer();
        startServer();
        loggedIn();
    }

    private CircleDetailActivity open(Intent intent) {
        activity = start(CircleDetailActivity.class, intent);
        rv = layout(activity.findViewById(R.id.rv));
        return activity;
    }

    /**
     * Row 0 of the list is the post header, so header fields are looked up inside it.
     */
    private View header(int id) {
        return row(rv, 0).findViewById(id);
    }

    private String text(int id) {
        return ((TextView) header(id)).getText().toString();
    }

    /**
     * After idling, the list is laid out again so that rows reflect the server's answer.
     */
    private void tap(View v) {
        v.performClick();
        idle();
        layout(rv);
    }

    /**
     * Types into the latest dialog's input and confirms it; the same dialog serves both new
     * comments and replies.
     */
    private void enter(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_update_value)).setText(text);
        tap(dialog.findViewById(R.id.tv_update_confirm));
    }

    @Test
    public void rowOpensHeaderWithPagedCommentsAndReplies() {
        MainActivity main = start(MainActivity.class);
        RecyclerView feed = CircleListFragmentTest.feed(main, R.id.rb_trends, 0);
        row(feed, 0).performClick();
        // The row click only records the started intent, and open() launches the detail screen
        // with it.
        open(nextStarted());
        assertEquals("今天带团游览了马德里皇宫，天气很好！", text(R.id.tv_content));
        assertEquals("评论2", text(R.id.tv_comment_count));
        assertEquals("转发3", text(R.id.tv_turn_count));
        // The like icon must have non-empty bounds, since a compound drawable without bounds is
        // not drawn.
        assertFalse(((TextView) header(R.id.tv_good)).getCompoundDrawables()[0].getBounds().isEmpty());
        // This is the user's own post, the one that refuses self-follow in the list test, so the
        // delete button shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_right).getVisibility());
        // The two items are the header and one comment; replies are views inside the comment row,
        // not list items.
        assertEquals(2, rv.getAdapter().getItemCount());
        ViewGroup replies = row(rv, 1).findViewById(R.id.ll_container);
        assertEquals("谢谢支持！", ((TextView) replies.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void linkOpensPostToCommentReplyAndDeleteOwn() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "9502")).addCategory(Intent.CATEGORY_BROWSABLE);
        // Checks that the manifest routes a browsable circledetails link to this screen.
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(CircleDetailActivity.class.getName(), resolved.activityInfo.name);
        open(link);
        assertEquals("巴塞罗那的海鲜饭太好吃了。", text(R.id.tv_content));
        // tv_msg_count opens the comment dialog.
        tap(header(R.id.tv_msg_count));
        enter("我也想去");
        assertEquals("评论2", text(R.id.tv_comment_count));
        // A header plus two comments makes three items.
        assertEquals(3, rv.getAdapter().getItemCount());
        // Tapping a comment row opens the reply dialog for that comment.
        tap(row(rv, 1));
        enter("欢迎");
        ViewGroup replies = row(rv, 1).findViewById(R.id.ll_container);
        assertEquals(1, replies.getChildCount());
        // iv_delete_sub removes one reply, while iv_delete_all removes the whole comment, bringing
        // the list back to 2 items.
        tap(replies.getChildAt(0).findViewById(R.id.iv_delete_sub));
        assertEquals(0, ((ViewGroup) row(rv, 1).findViewById(R.id.ll_container)).getChildCount());
        tap(row(rv, 1).findViewById(R.id.iv_delete_all));
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void othersPostLikeFollowCollectShareAndViewer() throws Exception {
        Map<String, String> post = new HashMap<>();
        post.put("userId", "2002");
        post.put("byId", "0");
        post.put("type", "1");
        post.put("typeId", "3");
        post.put("content", "视频和照片");
        post.put("img", "[{\"type\":\"1\",\"source\":\"" + ApiService.HOST + "upload/v.mp4\"},{\"type\":\"0\",\"source\":\""
                + ApiService.HOST + "upload/a.png\"},{\"type\":\"0\",\"source\":\"" + ApiService.HOST + "upload/b.png\"}]");
        // Posts as user 2002 straight through the API, so the screen shows someone else's post;
        // the returned id completes the link.
        Object dId = ApiUtil.getApi().releaseDynamic(post).blockingFirst().getData();
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + dId)));
        // Posts by others have no delete button.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_right).getVisibility());
        tap(header(R.id.tv_good));
        assertEquals("点赞1", text(R.id.tv_good_count));
        tap(header(R.id.tv_attention));
        assertEquals("已关注", text(R.id.tv_attention));
        tap(header(R.id.tv_collect));
        assertEquals("已收藏", text(R.id.tv_collect));
        assertFalse(((TextView) header(R.id.tv_collect)).getCompoundDrawables()[0].getBounds().isEmpty());

        // Registers a text/plain share target so the share dialog has an app to send to.
        CircleListFragmentTest.shareTarget();
        tap(header(R.id.tv_turn2));
        // Choosing item 1 counts a share, and both the header and the server's shareNum become 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        assertEquals("转发1", text(R.id.tv_turn_count));
        assertEquals("1", ApiUtil.getApi().findDynamicDetails("1001", null, null, dId.toString(), "1")
                .blockingFirst().getData().getShareNum());

        ViewGroup tiles = (ViewGroup) header(R.id.fl_container);
        // Tile 1 comes after the video tile and opens the viewer at page 0.
        tiles.getChildAt(1).performClick();
        assertEquals(0, find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewPager.class).getCurrentItem());
        // Long-pressing tile 0, the video tile, reports 保存失败.
        assertEquals("保存失败", CircleListFragmentTest.save(tiles.getChildAt(0)));
    }

    @Test
    public void ownPostRefusesFollowAndCollectOpensServiceAndDeletes() {
        // Post 9503 is the user's own and links a service, so follow and collect are refused with
        // toasts.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "9503")));
        tap(header(R.id.tv_collect));
        assertEquals("不能收藏自己", toast());
        tap(header(R.id.tv_attention));
        assertEquals("自己不能关注自己", toast());
        tap(header(R.id.rl_service));
        Intent service = nextStarted();
        assertEquals(ServiceDetailActivity.class.getName(), service.getComponent().getClassName());
        // The service area starts ServiceDetailActivity with the post's service id, 3001, in the
        // "id" extra.
        assertEquals("3001", service.getStringExtra("id"));
        tap(activity.findViewById(R.id.iv_right));
        assertTrue(activity.isFinishing());
        // After iv_right deletes the post and finishes the screen, the server answers that the
        // post no longer exists.
        assertEquals("动态不存在或已删除", ApiUtil.getApi().findDynamicDetails("1001", null, null, "9503", "1")
                .blockingFirst().getMsg());
    }
}
