/*
 * Checks that the bank account form stays locked until the phone is verified by SMS code on
 * CheckPhoneActivity, that the unlock reaches the account screen that is still open, and that an
 * edit is saved and read back through SettingTest.shop(). A wrong code leaves the fields locked,
 * and a blank field is refused without changing the stored bank address.
 */
package com.fenvolix.suppliercn.ui.five;

import android.widget.TextView;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;

import org.junit.Test;

import static com.fenvolix.suppliercn.ui.five.PhoneChangeTest.type;
import static com.fenvolix.suppliercn.ui.five.PhoneChangeTest.typeSmsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyAccountTest extends AppTest {

    @Test
    public void smsCheckUnlocksAndBankAccountIsSaved() {
        loggedIn();
        MyAccountActivity account = start(MyAccountActivity.class);
        TextView swift = account.findViewById(R.id.et_swift);
        assertEquals("CAIXESBBXXX", swift.getText().toString());
        assertFalse(swift.isEnabled());
        // Confirm on the locked form opens CheckPhoneActivity instead of saving.
        click(account, R.id.tv_confirm);
        assertEquals(CheckPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
        CheckPhoneActivity check = start(CheckPhoneActivity.class);
        typeSmsCode(check, R.id.et_code);
        click(check, R.id.tv_confirm);
        assertTrue(check.isFinishing());
        assertTrue(swift.isEnabled());
        swift.setText("BSCHESMMXXX");
        click(account, R.id.tv_confirm);
        assertEquals("更改成功", toast());
        assertTrue(account.isFinishing());
        assertEquals("BSCHESMMXXX", SettingTest.shop().getSWIFT());
    }

    @Test
    public void wrongCodeKeepsLockAndEmptyFieldIsRefused() {
        loggedIn();
        MyAccountActivity account = start(MyAccountActivity.class);
        CheckPhoneActivity check = start(CheckPhoneActivity.class);
        typeSmsCode(check, R.id.et_code);
        // Overwrites the received code with a wrong one; the real code is later read from the
        // screen's smsCode field to unlock.
        type(check, R.id.et_code, "000000");
        click(check, R.id.tv_confirm);
        assertEquals("验证码不正确", toast());
        assertFalse(account.findViewById(R.id.et_name).isEnabled());
        type(check, R.id.et_code, (String) org.robolectric.util.ReflectionHelpers.getField(check, "smsCode"));
        click(check, R.id.tv_confirm);
        // The space-only address is refused as empty, so the stored address keeps its old value.
        type(account, R.id.et_address, " ");
        click(account, R.id.tv_confirm);
        assertEquals("信息不能为空", toast());
        assertEquals("CaixaBank Madrid", SettingTest.shop().getBrankAddress());
    }
}
