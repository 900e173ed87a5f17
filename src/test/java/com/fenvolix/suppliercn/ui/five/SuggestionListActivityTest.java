/*
 * Tests feedback. Opening the suggestion list resets a counter and shows the seeded entry with its
 * reply, and the feedback form trims, validates and submits text. send() types into the form and
 * presses confirm. A successful submission closes the form and shows up at the top of the list,
 * which is still open.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.EditText;

import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;

import org.junit.Test;

import static com.fenvolix.suppliercn.ui.four.MsgActivityTest.shop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SuggestionListActivityTest extends AppTest {

    /**
     * Both tests submit through this same input field and confirm button.
     */
    private void send(KefuActivity kefu, String text) {
        ((EditText) kefu.findViewById(R.id.ed_kefu)).setText(text);
        click(kefu, R.id.tv_confirm);
    }

    @Test
    public void historyIsMarkedReadAndSentFeedbackJoinsIt() {
        loggedIn();
        SuggestionListActivity list = start(SuggestionListActivity.class);
        // After the list opens, the counter returned by getShopOrderNum must read 0.
        assertEquals("0", shop().getShopOrderNum());
        assertEquals(1, rows(list));
        assertEquals("希望增加订单导出功能。", text(row(list, 0), R.id.tv_content));
        assertEquals("感谢建议，已列入计划。", text(row(list, 0), R.id.tv_reply));

        click(list, R.id.tv_action_bar_right_text);
        // The screen requested by the right action-bar text is started from its recorded intent.
        KefuActivity kefu = start(KefuActivity.class, nextStarted());
        send(kefu, " 希望支持英文界面 ");
        assertEquals("提交成功", toast());
        assertTrue(kefu.isFinishing());
        assertEquals(2, rows(list));
        // The surrounding spaces are trimmed, the new entry comes first, and it has no reply row
        // yet.
        assertEquals("希望支持英文界面", text(row(list, 0), R.id.tv_content));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_reply).getVisibility());
    }

    @Test
    public void emptyOrRefusedFeedbackStays() {
        loggedIn();
        KefuActivity kefu = start(KefuActivity.class);
        // Text made only of spaces counts as empty.
        send(kefu, "  ");
        assertEquals("反馈意见不能为空", toast());
        // An unknown user id makes the server refuse the submission, and the form stays open.
        SpUtil.putValue("userId", "9999");
        send(kefu, "希望支持英文界面");
        assertEquals("商家不存在", toast());
        assertFalse(kefu.isFinishing());
    }
}
