/*
 * Tests the two-step phone change: NotifyPhoneActivity checks an SMS code for the current phone,
 * then NewPhoneActivity takes a calling code, a new number and a second code. Success must reach
 * the stored preferences, the settings screen that is already open and the server's shop record.
 * Its static helpers type, typeSmsCode and pickCallingCode are shared with other tests of this
 * package.
 */
package com.fenvolix.suppliercn.ui.five;

import android.app.Activity;
import android.app.DialogFragment;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.LoginBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PhoneChangeTest extends AppTest {

    /**
     * Takes any TextView by id, so it sets EditText fields too.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Asks for an SMS code and types the one that arrived (the answer of the send call). */
    static void typeSmsCode(Activity activity, int codeId) {
        activity.findViewById(R.id.tv_timer).performClick();
        // The main looper is idled so the send call's answer has set smsCode before it is read by
        // reflection.
        ShadowLooper.idleMainLooper();
        type(activity, codeId, ReflectionHelpers.getField(activity, "smsCode"));
    }

    /** Picks a calling code in the screen's AreaPickDialog. */
    static void pickCallingCode(Activity activity, int index) {
        activity.findViewById(R.id.tv_country_code).performClick();
        ShadowLooper.idleMainLooper();
        // executePendingTransactions makes the dialog fragment committed by the click findable
        // under its "code" tag at once.
        activity.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("code");
        ((NumberPicker) dialog.getDialog().findViewById(R.id.np_pick)).setValue(index);
        dialog.getDialog().findViewById(R.id.tv_pick_done).performClick();
    }

    @Test
    public void phoneChangesAfterBothCodesAndSettingFollows() {
        loggedIn();
        SettingActivity setting = start(SettingActivity.class);
        NotifyPhoneActivity step1 = start(NotifyPhoneActivity.class);
        typeSmsCode(step1, R.id.et_code);
        click(step1, R.id.tv_confirm);
        assertEquals(NewPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(step1.isFinishing());

        NewPhoneActivity step2 = start(NewPhoneActivity.class);
        // Index 5 selects calling code 34, which the test later reads back from areacode and the
        // shop record.
        pickCallingCode(step2, 5);
        type(step2, R.id.et_phone_num, "612345678");
        typeSmsCode(step2, R.id.et_code);
        click(step2, R.id.tv_confirm);
        assertEquals("修改成功", toast());
        assertEquals("612345678", SpUtil.getValue("phone"));
        assertEquals("34", SpUtil.getValue("areacode"));
        // The settings screen was started before the change and now shows the new number, so the
        // change reaches open screens too.
        assertEquals("612345678", ((TextView) setting.findViewById(R.id.tv_phone)).getText().toString());
        LoginBean shop = SettingTest.shop();
        assertEquals("612345678", shop.getPhone());
        assertEquals("34", shop.getAreaCode());
    }

    @Test
    public void wrongOrMissingCodeIsRefused() {
        loggedIn();
        String phone = SettingTest.shop().getPhone();
        NotifyPhoneActivity step1 = start(NotifyPhoneActivity.class);
        // Confirm with no code typed is refused with the empty-code toast.
        click(step1, R.id.tv_confirm);
        assertEquals("验证码不能为空", toast());
        typeSmsCode(step1, R.id.et_code);
        type(step1, R.id.et_code, "000000");
        click(step1, R.id.tv_confirm);
        assertEquals("验证码不正确", toast());
        assertFalse(step1.isFinishing());

        NewPhoneActivity step2 = start(NewPhoneActivity.class);
        // Asking for a code with no phone number typed is refused with the empty-phone toast.
        click(step2, R.id.tv_timer);
        assertEquals("手机号不能为空", toast());
        type(step2, R.id.et_phone_num, "612345678");
        type(step2, R.id.et_code, "000000");
        click(step2, R.id.tv_confirm);
        assertEquals("验证码不正确", toast());
        // Both refused steps leave the server's phone unchanged.
        assertEquals(phone, SettingTest.shop().getPhone());
    }
}
