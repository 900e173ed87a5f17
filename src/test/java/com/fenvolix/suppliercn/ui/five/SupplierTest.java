/*
 * Tests the supplier profile screen. One test loads the profile and saves edits to the name, area
 * and licence photo. The other checks that a save missing the name or the hand-held ID photo is
 * refused. The area choice comes back as a CountryBean posted on the RxBus, pictures go through
 * SettingTest.pickPicture, and each test reads the saved shop back with SettingTest.shop.
 */
package com.fenvolix.suppliercn.ui.five;

import android.widget.TextView;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.bean.LoginBean;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static com.fenvolix.suppliercn.ui.five.PhoneChangeTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SupplierTest extends AppTest {

    @Test
    public void profileLoadsAndEditsAreSaved() throws Exception {
        loggedIn();
        SupplierActivity activity = start(SupplierActivity.class);
        assertEquals("星程旅行服务", ((TextView) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals("马德里", ((TextView) activity.findViewById(R.id.et_addr)).getText().toString());
        type(activity, R.id.et_name, "星程旅行");
        click(activity, R.id.et_addr);
        // The address field opens the location picker, and the test answers it by posting the
        // chosen area on the bus.
        assertTrue(nextStarted().getComponent().getClassName().endsWith("LocationActivity"));
        CountryBean area = new CountryBean();
        area.setId("202");
        area.setArea_name("巴塞罗那");
        // The area bean carries id 202 and a name, and only the name is checked afterwards through
        // getAreaName.
        RxBusUtil.postEvent(area);
        SettingTest.pickPicture(activity, R.id.iv_zhi2);
        click(activity, R.id.tv_confirm);
        assertEquals("修改成功", toast());
        assertTrue(activity.isFinishing());
        LoginBean shop = SettingTest.shop();
        assertEquals("星程旅行", shop.getShopName());
        assertEquals("巴塞罗那", shop.getAreaName());
        // business holds image URLs joined by "|". The seeded licence stays first, and the photo
        // picked for iv_zhi2 becomes the second, new upload.
        String[] business = shop.getBusiness().split("\\|");
        assertTrue(business[0].contains("seed_licence") && business[1].contains("/upload/") && !business[1].contains("seed_"));
    }

    @Test
    public void missingFieldOrPhotoIsRefusedUntilGiven() throws Exception {
        loggedIn();
        // idcard_hand is cleared on the server before the screen loads, so the form starts without
        // the hand-held photo.
        Map<String, String> noHandPhoto = new HashMap<>();
        noHandPhoto.put("shopId", "1001");
        noHandPhoto.put("idcard_hand", "");
        ApiUtil.getApi().updateShop(noHandPhoto).blockingFirst();
        SupplierActivity activity = start(SupplierActivity.class);
        // The name check runs before the photo check, so with both missing only the name message
        // appears.
        type(activity, R.id.et_name, "");
        click(activity, R.id.tv_confirm);
        assertEquals("店铺名称不能为空", toast());
        type(activity, R.id.et_name, "星程");
        click(activity, R.id.tv_confirm);
        assertEquals("手持身份证照不能为空", toast());
        assertFalse(activity.isFinishing());
        SettingTest.pickPicture(activity, R.id.iv_person);
        click(activity, R.id.tv_confirm);
        assertEquals("修改成功", toast());
        // Once the hand photo is added, idcard holds three "|"-separated parts.
        assertEquals(3, SettingTest.shop().getIdcard().split("\\|").length);
    }
}
