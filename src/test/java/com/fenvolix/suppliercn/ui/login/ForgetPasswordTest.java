/*
 * Tests the forgotten-password panel of ActionActivity. The main test picks a country code,
 * requests an SMS code and watches the 60-second countdown, sets a new password and logs in with
 * it. A second test checks the refusals for a short phone number and a wrong code.
 */
package com.fenvolix.suppliercn.ui.login;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgetPasswordTest extends RegisterTestBase {

    /**
     * Opens the login screen, switches to the forget panel and types the phone number.
     */
    private ActionActivity forgetPanel(String phone) {
        ActionActivity activity = start(ActionActivity.class);
        click(activity, R.id.tv_goforget);
        type(activity, R.id.phone_forget, phone);
        return activity;
    }

    @Test
    public void newPasswordByCountryCodeAndSmsThenLogsIn() throws Exception {
        ActionActivity activity = forgetPanel("13800000000");
        click(activity, R.id.tv_country_code_forget);
        // The picker dialog is set to index 5 and confirmed, and that index yields +34.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_pick)).setValue(5);
        tap(picker.findViewById(R.id.tv_pick_done));
        assertEquals("+34", text(activity, R.id.tv_country_code_forget));

        TextView timer = activity.findViewById(R.id.timer_forget);
        click(activity, R.id.timer_forget);
        assertEquals("短信发送成功", toast());
        // Right after sending, the button shows the full 60 seconds and is disabled. Sixty seconds
        // later it is enabled again with its original label.
        advance(0);
        assertEquals("重新获取(60s)", timer.getText().toString());
        assertFalse(timer.isEnabled());
        advance(60);
        assertEquals("获取验证码", timer.getText().toString());
        assertTrue(timer.isEnabled());

        // The issued code is looked up under the area code and phone joined together, "34" +
        // "13800000000", so the picked country code matters.
        type(activity, R.id.code_forget, smsCode("3413800000000"));
        type(activity, R.id.pass_forget, "654321");
        click(activity, R.id.tv_forget);
        assertEquals("修改成功", toast());
        // Success switches the screen back to the login panel.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login).getVisibility());
        login("13800000000", "654321");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refusesShortPhoneAndWrongCode() {
        // A seven-digit phone fails the format check before the code is looked at.
        ActionActivity activity = forgetPanel("1380000");
        type(activity, R.id.code_forget, "000000");
        type(activity, R.id.pass_forget, "654321");
        click(activity, R.id.tv_forget);
        assertEquals("手机格式不正确", toast());
        // With a valid phone, code 000000 is refused.
        type(activity, R.id.phone_forget, "13900000000");
        click(activity, R.id.tv_forget);
        assertEquals("验证码不正确", toast());
    }
}
