/*
 * Exercises the shop address list and the add-address screen against the API the app calls, and
 * checks each change both on screen and through a direct getShopAreaList query. The add screen
 * receives its area as a CountryBean event posted on RxBusUtil and its street from the typed
 * field, and confirm needs both.
 */
package com.fenvolix.suppliercn.ui.five;

import com.fenvolix.common.util.SpUtil;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.CountryBean;
import com.fenvolix.suppliercn.util.ApiUtil;
import com.fenvolix.suppliercn.util.RxBusUtil;

import org.junit.Test;

import static com.fenvolix.suppliercn.ui.five.PhoneChangeTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ManageShopAddressTest extends AppTest {

    /**
     * Counts the current user's addresses by calling the API directly and blocking for the first
     * emission, apart from any screen.
     */
    private static int serverRows() {
        return ApiUtil.getApi().getShopAreaList(SpUtil.getUserId()).blockingFirst().getData().size();
    }

    private static void pickArea(String id, String name) {
        CountryBean area = new CountryBean();
        area.setId(id);
        area.setArea_name(name);
        RxBusUtil.postEvent(area);
    }

    @Test
    public void addressesAreListedDeletedAndAdded() {
        loggedIn();
        ManageShopAddressActivity list = start(ManageShopAddressActivity.class);
        assertEquals(2, rows(list));
        assertEquals("马德里", text(row(list, 0), R.id.tv_address));
        assertEquals("Calle Mayor 1", text(row(list, 0), R.id.tv_shop_name));
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        idle();
        assertEquals(1, rows(list));
        assertEquals("巴塞罗那", text(row(list, 0), R.id.tv_address));
        assertEquals(1, serverRows());

        click(list, R.id.iv_right);
        assertEquals(AddShopAddressActivity.class.getName(), nextStarted().getComponent().getClassName());
        AddShopAddressActivity add = start(AddShopAddressActivity.class);
        // Posting the area event before confirm lets the add screen pass its area check; the
        // second test shows the select-area toast without it.
        pickArea("101", "北京");
        type(add, R.id.et_address, "长安街1号");
        click(add, R.id.tv_confirm);
        assertTrue(add.isFinishing());
        // The list screen, still open behind, shows the new address as a second row without being
        // started again.
        assertEquals(2, rows(list));
        assertEquals("长安街1号", text(row(list, 1), R.id.tv_shop_name));
        assertEquals("北京", text(row(list, 1), R.id.tv_address));
    }

    @Test
    public void addressNeedsAreaAndText() {
        loggedIn();
        int saved = serverRows();
        AddShopAddressActivity add = start(AddShopAddressActivity.class);
        type(add, R.id.et_address, "长安街1号");
        click(add, R.id.tv_confirm);
        assertEquals("请选择所在区域", toast());
        pickArea("101", "北京");
        // A single space is refused as empty, so the address text is trimmed before its check.
        type(add, R.id.et_address, " ");
        click(add, R.id.tv_confirm);
        assertEquals("详细地址不能为空", toast());
        assertFalse(add.isFinishing());
        // Neither refused confirm reaches the server: the count taken at the start is unchanged.
        assertEquals(saved, serverRows());
    }
}
