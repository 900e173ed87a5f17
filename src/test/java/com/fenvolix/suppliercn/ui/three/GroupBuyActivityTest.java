/*
 * Tests the group-buy service form. It covers publishing a service and reopening it from the list
 * for editing, changing a price row's value with a new picture, the order in which missing fields
 * are refused, the lone decimal point price check, and replacing a picture after an earlier one is
 * deleted. Each test logs in first and starts the form on its own.
 */
package com.fenvolix.suppliercn.ui.three;

import android.content.Intent;
import android.view.ViewGroup;

import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.ServiceBean;
import com.google.gson.Gson;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GroupBuyActivityTest extends ServiceTestBase {

    @Test
    public void publishedGroupBuyIsEditedWithItsOwnPrices() throws Exception {
        loggedIn();
        GroupBuyActivity group = start(GroupBuyActivity.class);
        chooseType(group, 0, 1);
        fillForm(group, "马德里接机团", "30", "45");
        click(group, R.id.tv_confirm);
        assertEquals("上传成功", toast());

        // Reopening row 0 of the list shows the saved values. After the edit is saved, row 0 is
        // opened again to prove the new group price of 28 was stored.
        GroupBuyActivity edit = editFromList(GroupBuyActivity.class, 0);
        assertEquals("马德里接机团", text(edit, R.id.et_title));
        assertEquals("30", text(edit, R.id.et_nomerprice));
        assertEquals("45", text(edit, R.id.et_price));
        type(edit, R.id.et_nomerprice, "28");
        click(edit, R.id.tv_confirm);
        assertEquals("修改成功", toast());
        assertEquals("28", text(editFromList(GroupBuyActivity.class, 0), R.id.et_nomerprice));
    }

    @Test
    public void editedServiceKeepsItsAttributesWithTheNewRowPrice() throws Exception {
        loggedIn();
        // A bean built from JSON holding only an id makes the form work on the existing service
        // 3001, which is why saving shows the edit toast.
        ServiceBean bean = new Gson().fromJson("{\"id\":\"3001\"}", ServiceBean.class);
        GroupBuyActivity edit = start(GroupBuyActivity.class, new Intent(application(), GroupBuyActivity.class).putExtra("bean", bean));
        // Tapping the first price row opens GenPriceImgActivity for that row.
        tap(((ViewGroup) edit.findViewById(R.id.ll_result)).getChildAt(0));
        GenPriceImgActivity gen = next(GenPriceImgActivity.class);
        type(gen, R.id.et_price, "150");
        pickPhoto(gen, gen.findViewById(R.id.iv_face));
        click(gen, R.id.tv_confirm);
        // The row's own confirm returns to the form, and the form's confirm then saves; the detail
        // page's attribute text then contains the new €150.
        click(edit, R.id.tv_confirm);
        assertEquals("修改成功", toast());
        ServiceDetailActivity detail = start(ServiceDetailActivity.class,
                new Intent(application(), ServiceDetailActivity.class).putExtra("id", "3001"));
        assertTrue(text(detail, R.id.tv_attr).contains("€150"));
    }

    @Test
    public void missingFieldsAreRefusedAndBackArrowLeaves() {
        loggedIn();
        GroupBuyActivity group = start(GroupBuyActivity.class);
        String[] expected = {"服务类型不能为空", "服务标题不能为空", "团购价格不能为空", "服务价格不能为空", "服务主图最少需要上传一张"};
        // Each pass confirms, expects the next error, then fills just that one field, so the
        // checks must run in this order: type, title, group price, price, main picture. Step 4
        // fills nothing, so the picture error is the last one.
        for (int step = 0; step < expected.length; step++) {
            click(group, R.id.tv_confirm);
            assertEquals(expected[step], toast());
            switch (step) {
                case 0: chooseType(group, 0, 1); break;
                case 1: type(group, R.id.et_title, "接机团"); break;
                case 2: type(group, R.id.et_nomerprice, "30"); break;
                case 3: type(group, R.id.et_price, "45"); break;
            }
        }
        click(group, R.id.iv_left);
        assertTrue(group.isFinishing());
    }

    @Test
    public void lonePointPriceIsRefused() {
        loggedIn();
        GroupBuyActivity group = start(GroupBuyActivity.class);
        chooseType(group, 0, 1);
        type(group, R.id.et_title, "接机团");
        type(group, R.id.et_nomerprice, "30");
        // A lone decimal point is refused with the 0.1 minimum message rather than treated as an
        // empty price.
        type(group, R.id.et_price, ".");
        click(group, R.id.tv_confirm);
        assertEquals("金额最低为0.1欧", toast());
    }

    @Test
    public void pictureIsReplacedAfterAnEarlierOneIsDeleted() throws Exception {
        loggedIn();
        GroupBuyActivity group = start(GroupBuyActivity.class);
        ViewGroup pics = group.findViewById(R.id.ll_pic);
        // Two pictures are added, the first is deleted, and the slot left at index 0 is tapped for
        // a new picture. With no toast and one child remaining, the tap replaced the picture
        // instead of adding another.
        pickPhoto(group, group.findViewById(R.id.iv_addpic));
        pickPhoto(group, group.findViewById(R.id.iv_addpic));
        tap(pics.getChildAt(0).findViewById(R.id.iv_drop));
        pickPhoto(group, pics.getChildAt(0).findViewById(R.id.iv_pic));
        assertNull(toast());
        assertEquals(1, pics.getChildCount());
    }
}
