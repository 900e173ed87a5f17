/*
 * Tests the shop information screen: editing the introduction and main image, and the pay-password
 * gate in front of the registration details. typePayPassword enters digits by pressing the keypad
 * buttons whose labels match. SettingTest.pickPicture uploads the picture, and SettingTest.shop
 * reads the saved shop back.
 */
package com.fenvolix.suppliercn.ui.five;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.LoginBean;
import com.fenvolix.suppliercn.ui.login.RegisterAgainActivity;
import com.fenvolix.suppliercn.widget.GoloadDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShopInfoTest extends AppTest {

    /** Types the digits on the pay-password dialog's keypad. */
    static void typePayPassword(Dialog dialog, String digits) {
        // For each digit, every child of the keypad grid is scanned and any button whose text
        // equals that digit is clicked. A digit with no matching key is skipped silently. For
        // example, "123456" makes six scans.
        ViewGroup keys = dialog.findViewById(R.id.gl_pass_keys);
        for (char c : digits.toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                Button key = (Button) keys.getChildAt(i);
                if (key.getText().toString().equals(String.valueOf(c))) {
                    key.performClick();
                }
            }
        }
    }

    @Test
    public void introductionAndMainImageAreSaved() throws Exception {
        loggedIn();
        ShopInfoActivity activity = start(ShopInfoActivity.class);
        EditText content = activity.findViewById(R.id.et_content);
        // The seeded introduction must load into the field before it is replaced.
        assertEquals("专注西班牙中文导游与接送机服务。", content.getText().toString());
        content.setText("新的店铺介绍");
        SettingTest.pickPicture(activity, R.id.iv_icon);
        // One confirm saves both the new text and the uploaded image.
        click(activity, R.id.tv_confirm);
        assertEquals("修改成功", toast());
        assertTrue(activity.isFinishing());
        LoginBean shop = SettingTest.shop();
        assertEquals("新的店铺介绍", shop.getIntroduction());
        // The main image must now be a fresh upload rather than a seeded file.
        assertTrue(shop.getImg().contains("/upload/") && !shop.getImg().contains("seed_"));
    }

    @Test
    public void registrationDataOpensOnlyWithTheRightPayPassword() {
        loggedIn();
        ShopInfoActivity activity = start(ShopInfoActivity.class);
        // The address row opens the address manager directly, without asking for the pay password.
        click(activity, R.id.tv_address);
        assertEquals(ManageShopAddressActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(activity, R.id.tv_detail);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GoloadDialog && dialog.isShowing());
        // A wrong six-digit entry gives the error toast, leaves confirm disabled and starts no
        // screen.
        typePayPassword(dialog, "111111");
        assertEquals("密码输入错误", toast());
        assertFalse(dialog.findViewById(R.id.tv_pass_confirm).isEnabled());
        assertNull(nextStarted());
        // The right password closes the dialog and opens the registration screen with status
        // false, the read-only mode that RegisterAgainTest checks.
        typePayPassword(dialog, "123456");
        assertFalse(dialog.isShowing());
        Intent next = nextStarted();
        assertEquals(RegisterAgainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("status", true));
    }

    @Test
    public void noPayPasswordLeadsToSettingOne() {
        loggedIn();
        // With the stored pay password emptied, the details row leads to setting a new one instead
        // of showing the dialog.
        SpUtil.putValue("paypassword", "");
        click(start(ShopInfoActivity.class), R.id.tv_detail);
        assertEquals(SetNewPayPwdActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
