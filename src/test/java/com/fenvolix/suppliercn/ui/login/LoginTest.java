/*
 * Tests logging in from ActionActivity. A shop account stores its session, logs into chat and
 * opens the main screen. A wrong password shows the server's message. An account whose
 * registration was refused is sent to RegisterAgainActivity. login() fills both fields, ticks the
 * agreement box and presses login.
 */
package com.fenvolix.suppliercn.ui.login;

import android.widget.CheckBox;
import android.widget.EditText;

import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.ui.main.MainActivity;
import com.hyphenate.chat.EMClient;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;

public class LoginTest extends AppTest {

    private ActionActivity login(String phone, String password) {
        ActionActivity activity = start(ActionActivity.class);
        ((EditText) activity.findViewById(R.id.phone_login)).setText(phone);
        ((EditText) activity.findViewById(R.id.pass_login)).setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_registerone)).setChecked(true);
        // The agreement box is ticked on every call, so each test reaches the server's answer.
        click(activity, R.id.tv_login);
        return activity;
    }

    @Test
    public void shopLogsInAndReachesMainScreen() {
        login("13800000000", "123456");
        assertEquals("1001", SpUtil.getUserId());
        // The account type is stored as "1" for this shop.
        assertEquals("1", SpUtil.getValue("type"));
        // the SHA-256 of the pay password 123456, not the password
        assertEquals("8d9caeac5a93e26669b2d5ad07f466b4917cbcd35cfb6ac113aeb16e17c32365", SpUtil.getValue("paypassword"));
        // The chat login uses the shop id as its user name.
        assertEquals("1001", EMClient.getInstance().getCurrentUser());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        login("13800000000", "000000");
        assertEquals("密码错误", toast());
    }

    @Test
    public void refusedRegistrationOpensRegisterAgain() {
        login("13900000000", "123456");
        assertEquals(RegisterAgainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The refused shop's id is still stored when the user is redirected.
        assertEquals("1002", SpUtil.getUserId());
    }
}
