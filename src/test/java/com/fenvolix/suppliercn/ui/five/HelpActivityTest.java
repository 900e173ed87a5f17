/*
 * Checks that the help screen for one article type, opened through startMe with a type id and a
 * title, shows that title in its action bar and lists the type's two articles, and that tapping an
 * article starts CommonWebActivity with the article's title and a detail url.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Intent;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.ui.main.CommonWebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HelpActivityTest extends AppTest {

    @Test
    public void typeShowsItsTitleAndArticles() {
        loggedIn();
        HelpActivity.startMe(host(), "1", "账户与安全");
        HelpActivity help = start(HelpActivity.class, nextStarted());
        assertEquals("账户与安全", text(help.getWindow().getDecorView(), R.id.tv_action_bar_title));
        assertEquals(2, rows(help));
        assertEquals("如何修改登录密码？", text(row(help, 0), R.id.tv_title));
        assertEquals("忘记支付密码怎么办？", text(row(help, 1), R.id.tv_title));

        // The second row's article id, 9972, fills the single placeholder of WebUrl.HELPDETAIL in
        // the expected url.
        row(help, 1).performClick();
        Intent article = nextStarted();
        assertEquals(CommonWebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("忘记支付密码怎么办？", article.getStringExtra("title"));
        assertEquals(String.format(WebUrl.HELPDETAIL, "9972"), article.getStringExtra("url"));
    }
}
