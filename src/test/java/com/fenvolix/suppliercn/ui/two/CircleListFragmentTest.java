/*
 * Checks the circle feeds on the main screen, where the trends and info tabs each host a pager of
 * lists. feed() clicks a tab, moves its pager and returns the laid-out list of the visible child
 * fragment. Tests cover what each page lists, follow, like and collect toggles, chat, copy and
 * share, and the image viewer with saving. The static helpers feed, shareTarget, save and find are
 * also used by the detail and submit tests. The server restarts before each test, so counts start
 * from the seeded posts.
 */
package com.fenvolix.suppliercn.ui.two;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.ui.chat.ChatActivity;
import com.fenvolix.suppliercn.ui.main.MainActivity;
import com.fenvolix.suppliercn.util.ApiUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CircleListFragmentTest extends AppTest {

    /**
     * Created by the first feed() call and reused afterwards, so every feed in a test comes from
     * one MainActivity.
     */
    private MainActivity main;

    /** Each test starts from the seeded posts. */
    @Before
    public void freshServer() throws Exception {
        stopServer();
        startServer();
    }

    /** The list shown on a main-screen tab (rb_trends / rb_hands) at a pager page, laid out. */
    public static RecyclerView feed(MainActivity main, int tab, int page) {
        main.<View>findViewById(tab).performClick();
        ShadowLooper.idleMainLooper();
        // The tab's host fragment is tagged with the tab's view id written as a string.
        Fragment host = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
        ViewPager vp = host.getView().findViewById(R.id.vp);
        // false skips the smooth scroll, so the page is current as soon as the looper idles.
        vp.setCurrentItem(page, false);
        ShadowLooper.idleMainLooper();
        RecyclerView rv = null;
        // The page on screen is the child fragment whose user-visible hint is set, and its rv is
        // returned.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) {
                rv = f.getView().findViewById(R.id.rv);
            }
        }
        return layout(rv);
    }

    private RecyclerView feed(int tab, int page) {
        // Signs in and starts MainActivity only once per test.
        if (main == null) {
            loggedIn();
            main = start(MainActivity.class);
        }
        return feed(main, tab, page);
    }

    private void tap(RecyclerView rv, int i, int id) {
        row(rv, i).findViewById(id).performClick();
        idle();
    }

    @Test
    public void feedsListTrendsAndInfoOfEachTab() {
        RecyclerView all = feed(R.id.rb_trends, 0);
        // Page 0 of trends holds both seeded posts.
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals("今天带团游览了马德里皇宫，天气很好！", text(all, 0, R.id.tv_content));
        assertEquals("巴塞罗那的海鲜饭太好吃了。", text(feed(R.id.rb_trends, 1), 0, R.id.tv_content));
        // Trends page 2 has one post, info page 0 has two, and info page 1 has one post that links
        // a service.
        assertEquals(1, feed(R.id.rb_trends, 2).getAdapter().getItemCount());
        assertEquals(2, feed(R.id.rb_hands, 0).getAdapter().getItemCount());
        RecyclerView mine = feed(R.id.rb_hands, 1);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertEquals("专业中文导游服务，欢迎咨询预约。", text(mine, 0, R.id.tv_content));
        assertEquals(View.VISIBLE, row(mine, 0).findViewById(R.id.rl_service).getVisibility());
    }

    @Test
    public void rowFollowLikeAndCollectFlipAfterTheServer() {
        RecyclerView rv = feed(R.id.rb_trends, 0);
        // Row 0 is the user's own post, so the follow is refused, while row 1's author is already
        // followed and one tap unfollows.
        tap(rv, 0, R.id.tv_attention);
        assertEquals("自己不能关注自己", toast());
        assertEquals("已关注", text(rv, 1, R.id.tv_attention));
        tap(rv, 1, R.id.tv_attention);
        assertEquals("未关注", text(rv, 1, R.id.tv_attention));
        // The like count goes from 1 to 2 and back to 1 as the tap toggles.
        tap(rv, 0, R.id.tv_good);
        assertEquals("2", text(rv, 0, R.id.tv_good));
        tap(rv, 0, R.id.tv_good);
        assertEquals("1", text(rv, 0, R.id.tv_good));
        RecyclerView info = feed(R.id.rb_hands, 0);
        // Info row 1 starts collected, and one tap uncollects it.
        assertEquals("已收藏", text(info, 1, R.id.tv_collect));
        tap(info, 1, R.id.tv_collect);
        assertEquals("收藏", text(info, 1, R.id.tv_collect));
    }

    @Test
    public void rowChatCopyAndShare() {
        RecyclerView rv = feed(R.id.rb_trends, 0);
        tap(rv, 1, R.id.tv_chat);
        Intent chat = nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Row 1's chat opens ChatActivity with id 2001.
        assertEquals("2001", chat.getStringExtra("id"));
        // Long-pressing the text copies it to the clipboard and toasts.
        row(rv, 0).findViewById(R.id.tv_content).performLongClick();
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("今天带团游览了马德里皇宫，天气很好！", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        shareTarget();
        tap(rv, 0, R.id.tv_turn);
        // Item 0 starts a chooser around an ACTION_SEND intent, and the row's share count goes
        // from 3 to 4.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        assertEquals("4", text(rv, 0, R.id.tv_turn));
    }

    /** An app on the device that takes text shares. */
    public static void shareTarget() {
        // Registering a resolver for ACTION_SEND with type text/plain gives the share intent an
        // app to resolve to.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.share";
        info.activityInfo.name = "com.example.share.ShareActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
    }

    @Test
    public void tileOpensViewerAtThatImageAndLongPressSaves() throws Exception {
        Map<String, String> post = new HashMap<>();
        post.put("userId", "2001");
        post.put("byId", "0");
        post.put("type", "0");
        post.put("typeId", "1");
        post.put("content", "视频和照片");
        String host = com.fenvolix.common.api.ApiService.HOST;
        // The video comes first and then two seed pictures, so tile 1 is the first picture and
        // opens the viewer at page 0.
        post.put("img", "[{\"type\":\"1\",\"source\":\"" + host + "upload/v.mp4\"},{\"type\":\"0\",\"source\":\""
                + host + "upload/seed_post1.png\"},{\"type\":\"0\",\"source\":\"" + host + "upload/seed_post2.png\"}]");
        // Posted through the API before the feed is built, this post is row 0 of trends.
        ApiUtil.getApi().releaseDynamic(post).blockingFirst();
        RecyclerView rv = feed(R.id.rb_trends, 0);
        ViewGroup tiles = row(rv, 0).findViewById(R.id.fl_container);
        tiles.getChildAt(1).performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertEquals(0, find(viewer.getWindow().getDecorView(), ViewPager.class).getCurrentItem());

        assertEquals("保存相册成功", save(tiles.getChildAt(1)));
    }

    /** Long-presses a tile, its save (Glide waits off the main thread) on a thread of its own; the toast. */
    public static String save(View tile) throws InterruptedException {
        // IO work moves to plain new threads, so the save runs off the main thread while this
        // thread keeps idling the looper until the result arrives.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.newThread());
        // Cleared so that a toast from earlier steps is not taken as the save's result.
        ShadowToast.reset();
        tile.performLongClick();
        // Polls up to 100 times at 100 ms, about 10 s in total, idling the main looper each round,
        // and returns null if no toast appears.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View v, Class<V> cls) {
        // Depth-first search that returns the first view of cls in child order, v itself included,
        // or null when there is none.
        if (cls.isInstance(v)) {
            return (V) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
