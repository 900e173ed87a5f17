/*
 * Tests the list of saved common phrases: the two seeded entries, adding one through the edit
 * dialog, and deleting the first. saved() asks the server for the stored count, so the deletion is
 * checked beyond the screen as well.
 */
package com.fenvolix.suppliercn.ui.four;

import android.app.Dialog;
import android.widget.EditText;

import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.util.ApiUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Picking a phrase into the chat input: ChatTest.pickedCommonPhraseLandsInTheInput. */
public class ChangYongMsgActivityTest extends AppTest {

    private static int saved() {
        // The call blocks until the server answers for the current user id.
        return ApiUtil.getApi().getCommonWords(SpUtil.getUserId()).blockingFirst().getData().size();
    }

    @Test
    public void phrasesAreListedAddedAndDeleted() {
        loggedIn();
        ChangYongMsgActivity phrases = start(ChangYongMsgActivity.class);
        assertEquals(2, rows(phrases));
        assertEquals("您好，请问有什么可以帮您？", text(row(phrases, 0), R.id.tv_content));

        click(phrases, R.id.iv_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_update_value)).setText("稍等，马上回复您。");
        dialog.findViewById(R.id.tv_update_confirm).performClick();
        // Idling lets the add request finish and the list refresh before the rows are counted.
        idle();
        assertEquals(3, rows(phrases));
        // A new phrase is appended at the end, which is index 2.
        assertEquals("稍等，马上回复您。", text(row(phrases, 2), R.id.tv_content));

        row(phrases, 0).findViewById(R.id.tv_delete).performClick();
        idle();
        assertEquals(2, rows(phrases));
        assertEquals("已收到您的订单，我们会尽快安排。", text(row(phrases, 0), R.id.tv_content));
        // The count is 2 seeded, plus 1 added, minus 1 deleted, and the server must agree with the
        // screen.
        assertEquals(2, saved());
    }
}
