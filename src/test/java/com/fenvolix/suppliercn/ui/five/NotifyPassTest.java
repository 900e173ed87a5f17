/*
 * Checks the change-password screen end to end: a change is proved by logging in through the API
 * with the new and the old password, and empty, unchanged or wrong old passwords are refused with
 * their own toasts.
 */
package com.fenvolix.suppliercn.ui.five;

import android.widget.EditText;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.util.ApiUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NotifyPassTest extends AppTest {

    /**
     * Fills the old and new password, confirms and returns the screen so a caller can check
     * whether it finished.
     */
    private NotifyPassActivity change(String old, String now) {
        NotifyPassActivity activity = start(NotifyPassActivity.class);
        ((EditText) activity.findViewById(R.id.passold_notify)).setText(old);
        ((EditText) activity.findViewById(R.id.passnew_notify)).setText(now);
        click(activity, R.id.tv_confirm);
        return activity;
    }

    /**
     * Calls the login API directly for a fixed phone number and returns the raw JSON text, which
     * the test searches for status 1 or the wrong-password message.
     */
    private static String login(String password) {
        return ApiUtil.getApi().userlogin("13800000000", password).blockingFirst();
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        loggedIn();
        assertTrue(change("123456", "abcdef").isFinishing());
        assertEquals("修改成功", toast());
        assertTrue(login("abcdef").contains("\"status\":\"1\""));
        assertTrue(login("123456").contains("密码错误"));
    }

    @Test
    public void emptyUnchangedOrWrongOldPasswordIsRefused() {
        loggedIn();
        change("", "abcdef");
        assertEquals("旧密码不能为空", toast());
        change("123456", " ");
        assertEquals("新密码不能为空", toast());
        change("123456", "123456");
        assertEquals("新密码不能与旧密码一致", toast());
        assertFalse(change("000000", "abcdef").isFinishing());
        assertEquals("原密码错误", toast());
    }
}
