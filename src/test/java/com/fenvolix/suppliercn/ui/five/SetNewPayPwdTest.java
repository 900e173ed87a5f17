/*
 * Tests setting a new pay password after an SMS code: success must reach both the server's shop
 * record and the local preferences, and each invalid input is refused with its own toast while the
 * server value stays unchanged.
 */
package com.fenvolix.suppliercn.ui.five;

import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;

import org.junit.Test;

import static com.fenvolix.suppliercn.ui.five.PhoneChangeTest.type;
import static com.fenvolix.suppliercn.ui.five.PhoneChangeTest.typeSmsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SetNewPayPwdTest extends AppTest {

    /**
     * Types the password into paynew_notify and its repeat into payold_notify, confirms, and
     * returns the screen for isFinishing checks.
     */
    private SetNewPayPwdActivity set(SetNewPayPwdActivity activity, String pwd, String again) {
        type(activity, R.id.paynew_notify, pwd);
        type(activity, R.id.payold_notify, again);
        click(activity, R.id.tv_confirm);
        return activity;
    }

    @Test
    public void newPayPasswordIsSavedOnServerAndDevice() {
        loggedIn();
        SetNewPayPwdActivity activity = start(SetNewPayPwdActivity.class);
        typeSmsCode(activity, R.id.code_register);
        assertTrue(set(activity, "654321", "654321").isFinishing());
        assertEquals("设置成功", toast());
        // the device keeps only the SHA-256 of the pay password
        assertEquals("481df1e05da612f82e881ac555b7f9e31d83476fd204a8f7ffd22c21ed9bfd41", SpUtil.getValue("paypassword"));
        assertEquals("654321", SettingTest.shop().getPayPassword());
    }

    @Test
    public void wrongCodeShortOrDifferingPasswordsAreRefused() {
        loggedIn();
        String saved = SettingTest.shop().getPayPassword();
        SetNewPayPwdActivity activity = start(SetNewPayPwdActivity.class);
        set(activity, "654321", "654321");
        assertEquals("验证码不能为空", toast());
        typeSmsCode(activity, R.id.code_register);
        set(activity, "12345", "12345");
        assertEquals("支付密码长度应为6位", toast());
        set(activity, "654321", "654320");
        assertEquals("两次密码不一致", toast());
        // A six-digit wrong code passes the local checks and is refused as incorrect.
        type(activity, R.id.code_register, "000000");
        set(activity, "654321", "654321");
        assertEquals("验证码不正确", toast());
        assertEquals(saved, SettingTest.shop().getPayPassword());
    }
}
