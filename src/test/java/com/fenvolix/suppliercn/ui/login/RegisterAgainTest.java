/*
 * Tests RegisterAgainActivity in its two modes. After a refused login it shows the refusal reason
 * and editable data. The test changes the name, areas and licence, resubmits, checks the stored
 * record, and confirms that login now reports review in progress. Opened with status false, the
 * screen is read-only: no confirm button, no reason, and taps on the address or a photo open
 * nothing.
 */
package com.fenvolix.suppliercn.ui.login;

import android.content.Intent;
import android.view.View;

import com.fenvolix.common.widget.SelectPhotoDialog;
import com.fenvolix.suppliercn.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterAgainTest extends RegisterTestBase {

    @Test
    public void refusedShopEditsAndResubmits() throws Exception {
        login("13900000000", "123456");
        RegisterAgainActivity again = next(RegisterAgainActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_reason).getVisibility());
        assertEquals("营业执照照片不清晰，请重新上传", text(again, R.id.tv_reason));
        assertEquals("海风家政", text(again, R.id.et_name));
        assertEquals("中国", text(again, R.id.tv_service_address));
        type(again, R.id.et_name, "海风家政服务");
        click(again, R.id.tv_service_address);
        pickAreas(1, 2);
        // Areas at positions 1 and 2 show as a comma-joined list of names and are stored as ids
        // "2,3".
        assertEquals("西班牙,法国", text(again, R.id.tv_service_address));
        pickPhoto(again, again.findViewById(R.id.iv_zhi));
        click(again, R.id.tv_confirm);
        next(RegisterEndActivity.class);
        assertTrue(again.isFinishing());

        JsonObject record = shopRecord("13900000000");
        assertEquals("海风家政服务", record.get("shopName").getAsString());
        assertEquals("2,3", record.get("country").getAsString());
        // The licence view's tag holds the uploaded URL, which must equal the stored business
        // value.
        assertEquals(again.findViewById(R.id.iv_zhi).getTag(), record.get("business").getAsString());
        // The resubmitted shop is under review again, so login shows the waiting message.
        login("13900000000", "123456");
        assertEquals("资料审核中，请耐心等待", toast());
    }

    @Test
    public void readOnlyViewShowsTheShopData() {
        loggedIn();
        // as RegisterAgainActivity.startMe(context, false) from ShopInfoActivity
        RegisterAgainActivity view = start(RegisterAgainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RegisterAgainActivity.class).putExtra("status", false));
        assertEquals("资料信息", text(view, R.id.tv_action_bar_title));
        assertEquals(View.GONE, view.findViewById(R.id.tv_confirm).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_reason).getVisibility());
        assertEquals("星程旅行服务", text(view, R.id.et_name));
        assertEquals("中国,西班牙", text(view, R.id.tv_service_address));
        assertEquals("西班牙", text(view, R.id.tv_register_address));
        // The location is shown as latitude,longitude.
        assertEquals("40.4168,-3.7038", text(view, R.id.tv_address1));
        click(view, R.id.tv_addr);
        click(view, R.id.iv_zheng);
        // Neither tap started a screen or opened the photo dialog.
        assertNull(nextStarted());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SelectPhotoDialog);
    }
}
