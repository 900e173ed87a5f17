/*
 * Drives the service publishing form, UpGoodActivity, through its pickers, validations and
 * sub-screens, then checks the result on the service list and detail screens. ServiceTestBase
 * helpers pick the type, country and photos, while attributes() and tick() reach the attribute
 * screen. Its ticked labels become price rows in ll_result, and each row is filled on
 * GenPriceImgActivity. Other tests cover the order of validation toasts, the order the pickers
 * require, the five-picture cap, and edit mode opened from the service list, where saving updates
 * the list row in place.
 */
package com.fenvolix.suppliercn.ui.three;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.ui.five.ContractCenterActivity;
import com.fenvolix.suppliercn.ui.five.ContractSettingActivity;
import com.fenvolix.suppliercn.ui.five.ServiceListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UpGoodActivityTest extends ServiceTestBase {

    /** Chooses 有属性 in the picker and opens SelectAttributeActivity. */
    private SelectAttributeActivity attributes(UpGoodActivity up) {
        click(up, R.id.tv_attr);
        // The picker is a framework DialogFragment found by the tag "attr", so it is looked up
        // through getFragmentManager rather than the support manager.
        DialogFragment dialog = (DialogFragment) up.getFragmentManager().findFragmentByTag("attr");
        ((NumberPicker) dialog.getDialog().findViewById(R.id.np_pick)).setValue(1);
        tap(dialog.getDialog().findViewById(R.id.tv_pick_done));
        return next(SelectAttributeActivity.class);
    }

    private void tick(SelectAttributeActivity attrs, int group, int value) {
        // group is the child index in ll_attribute, and value is the index of a label inside that
        // group's fl_labels.
        ViewGroup labels = ((ViewGroup) attrs.findViewById(R.id.ll_attribute)).getChildAt(group).findViewById(R.id.fl_labels);
        ((CheckBox) labels.getChildAt(value).findViewById(R.id.cb_label)).setChecked(true);
    }

    @Test
    public void publishedServiceShowsInServiceList() throws Exception {
        loggedIn();
        UpGoodActivity up = start(UpGoodActivity.class);
        // Tab 1, row 0 of the type picker is 家政保洁, a type that needs both a country and a city.
        chooseType(up, 1, 0);
        chooseCountry(up, 0);
        click(up, R.id.tv_show_city);
        SelectCountryCityActivity cities = next(SelectCountryCityActivity.class);
        // Row 1 of the city picker is 上海, as the assertions below check.
        tap(row(cities, 1));
        click(cities, R.id.tv_action_bar_right_text);
        assertEquals("家政保洁", text(up, R.id.tv_type));
        assertEquals("中国", text(up, R.id.tv_show_country));
        assertEquals("上海", text(up, R.id.tv_show_city));
        fillForm(up, "深度保洁", "90", "70");

        SelectAttributeActivity attrs = attributes(up);
        // Rows are the combinations of ticked labels across groups, so one ticked label gives
        // exactly one row, child 0 of ll_result.
        tick(attrs, 0, 0);
        click(attrs, R.id.tv_confirm);
        ViewGroup rows = up.findViewById(R.id.ll_result);
        tap(rows.getChildAt(0));
        GenPriceImgActivity gen = next(GenPriceImgActivity.class);
        type(gen, R.id.et_price, "50");
        // GenPriceImgActivity accepts a row only with both a price and a picture, and the picture
        // comes through the same album result as the form's photos.
        pickPhoto(gen, gen.findViewById(R.id.iv_face));
        click(gen, R.id.tv_confirm);
        assertEquals("50", text(rows.getChildAt(0), R.id.tv_price));

        // Row 0 of the contract center is 导游服务合同.
        click(up, R.id.tv_contract);
        tap(row(next(ContractCenterActivity.class), 0));
        assertEquals("导游服务合同", text(up, R.id.tv_contract));
        click(up, R.id.tv_confirm);
        assertEquals("上传成功", toast());
        assertTrue(up.isFinishing());

        // The form has finished, so this fresh list must load the new service from the server.
        ServiceListActivity list = start(ServiceListActivity.class);
        // page() counts only pages that have views, so tab 1 is shown first to create its page.
        chooseTab(list, 1);
        assertEquals("深度保洁", text(row(page(list, 1), 0), R.id.tv_name));
        tap(row(page(list, 1), 0));
        ServiceDetailActivity detail = next(ServiceDetailActivity.class);
        assertEquals("展示城市:上海", text(detail, R.id.tv_city));
        // The price of 50 set on GenPriceImgActivity reaches the detail screen's attribute lines.
        assertTrue(text(detail, R.id.tv_attr).contains("€50"));
    }

    @Test
    public void missingFieldsAreRefusedWithTheirToasts() throws Exception {
        loggedIn();
        UpGoodActivity up = start(UpGoodActivity.class);
        // These are the toasts in the order the form checks its fields. After each refusal the
        // switch fills only the field just reported, so the next tap must stop at the following
        // check.
        String[] expected = {"服务类型不能为空", "服务标题不能为空", "划线价格不能为空", "服务价格不能为空", "金额最低为0.1欧",
                "服务主图最少需要上传一张", "服务详情图最低需要上传一张", "此服务类型要有展示国家", "此服务类型要有展示城市"};
        for (int step = 0; step < expected.length; step++) {
            click(up, R.id.tv_confirm);
            assertEquals(expected[step], toast());
            switch (step) {
                case 0: chooseType(up, 1, 0); break;
                case 1: type(up, R.id.et_title, "深度保洁"); break;
                case 2: type(up, R.id.et_nomerprice, "90"); break;
                // 0.05 passes the empty check but is below the 0.1 euro floor, which produces the
                // next toast; the following step then sets a valid 70.
                case 3: type(up, R.id.et_price, "0.05"); break;
                case 4: type(up, R.id.et_price, "70"); break;
                case 5: pickPhoto(up, up.findViewById(R.id.iv_addpic)); break;
                case 6: pickPhoto(up, up.findViewById(R.id.iv_adddet)); break;
                // Country row 1 is 西班牙. With type 家政保洁 the city is still missing, so the last tap
                // is refused and the form stays open.
                case 7: chooseCountry(up, 1); break;
            }
        }
        assertFalse(up.isFinishing());
    }

    @Test
    public void lonePointPriceIsRefused() {
        loggedIn();
        UpGoodActivity up = start(UpGoodActivity.class);
        chooseType(up, 0, 0);
        type(up, R.id.et_title, "包车游");
        type(up, R.id.et_nomerprice, "300");
        // A lone decimal point gets the floor toast, not the empty-price one.
        type(up, R.id.et_price, ".");
        click(up, R.id.tv_confirm);
        assertEquals("金额最低为0.1欧", toast());
    }

    @Test
    public void pickersRefuseOutOfOrder() {
        loggedIn();
        UpGoodActivity up = start(UpGoodActivity.class);
        // Without a type the city picker refuses to open, and without a template the contract
        // preview refuses too.
        click(up, R.id.tv_show_city);
        assertEquals("请先选择服务类型", toast());
        click(up, R.id.tv_contract1);
        assertEquals("请先选择合同模板", toast());
        chooseType(up, 0, 0);
        // Type tab 0, row 0 in 西班牙 is already shown in many cities, so the city picker declines.
        chooseCountry(up, 1);
        click(up, R.id.tv_show_city);
        assertEquals("此分类已多城市展示，无需设置", toast());
        click(up, R.id.tv_contract);
        tap(row(next(ContractCenterActivity.class), 1));
        click(up, R.id.tv_contract1);
        Intent preview = next(ContractSettingActivity.class).getIntent();
        // The preview URL carries shopId=1001.
        assertTrue(preview.getStringExtra("url").contains("shopId=1001"));
    }

    @Test
    public void attributeRowsNeedPriceAndPicture() throws Exception {
        loggedIn();
        UpGoodActivity up = start(UpGoodActivity.class);
        chooseType(up, 0, 0);
        fillForm(up, "包车游", "300", "250");
        SelectAttributeActivity attrs = attributes(up);
        // Confirming with nothing ticked keeps the attribute screen open.
        click(attrs, R.id.tv_confirm);
        assertFalse(attrs.isFinishing());
        tick(attrs, 0, 0);
        tick(attrs, 0, 1);
        tick(attrs, 1, 0);
        click(attrs, R.id.tv_confirm);
        ViewGroup rows = up.findViewById(R.id.ll_result);
        // Group 0 has two ticked labels and group 1 has one, so 2 × 1 = 2 rows, each titled
        // "value,value".
        assertEquals(2, rows.getChildCount());
        assertTrue(text(rows.getChildAt(0), R.id.tv_title).matches("(半天|全天),(中文|英文)"));

        tap(rows.getChildAt(0));
        GenPriceImgActivity gen = next(GenPriceImgActivity.class);
        type(gen, R.id.et_price, "120");
        // A price without a picture is refused.
        click(gen, R.id.tv_confirm);
        assertEquals("价格或图片不能为空", toast());
        // Closing the screen without saving leaves the row unpriced, so submitting the form
        // reports that attributes are still unset.
        gen.finish();
        click(up, R.id.tv_confirm);
        assertEquals("还有属性没设置", toast());
    }

    @Test
    public void picturesAreCappedReplacedAndDeleted() throws Exception {
        loggedIn();
        UpGoodActivity up = start(UpGoodActivity.class);
        ViewGroup pics = up.findViewById(R.id.ll_pic);
        pickPhotos(up, up.findViewById(R.id.iv_addpic), 3);
        pickPhotos(up, up.findViewById(R.id.iv_addpic), 3);
        // Two batches of three would make six, but only five pictures are kept.
        assertEquals(5, pics.getChildCount());
        click(up, R.id.iv_addpic);
        assertEquals("最多上传5张", toast());
        // Picking on an existing picture replaces it, so the count stays at five.
        pickPhoto(up, pics.getChildAt(4).findViewById(R.id.iv_pic));
        assertEquals(5, pics.getChildCount());
        // iv_drop removes its own picture row, taking the count from 5 to 4.
        tap(pics.getChildAt(0).findViewById(R.id.iv_drop));
        assertEquals(4, pics.getChildCount());
    }

    @Test
    public void editLoadsServiceAndSavesIt() {
        loggedIn();
        ServiceListActivity list = start(ServiceListActivity.class);
        // The right text switches the list into edit mode, so a row tap opens UpGoodActivity
        // filled from the server instead of the detail screen.
        click(list, R.id.tv_action_bar_right_text);
        // Row 1 of tab 0 is service 3001, and row 0 is the group buy 3002.
        tap(row(page(list, 0), 1));
        UpGoodActivity up = next(UpGoodActivity.class);
        assertEquals("中文导游", text(up, R.id.tv_type));
        assertEquals("西班牙", text(up, R.id.tv_show_country));
        assertEquals("导游服务合同", text(up, R.id.tv_contract));
        assertEquals(2, ((ViewGroup) up.findViewById(R.id.ll_result)).getChildCount());
        type(up, R.id.et_title, "马德里全天导游");
        click(up, R.id.tv_confirm);
        assertEquals("修改成功", toast());
        // The list, still alive under the editor, shows the new title in the same row.
        assertEquals("马德里全天导游", text(row(page(list, 0), 1), R.id.tv_name));

        ServiceDetailActivity detail = start(ServiceDetailActivity.class,
                new Intent(application(), ServiceDetailActivity.class).putExtra("id", "3001"));
        // The saved attributes still include 半天.
        assertTrue(text(detail, R.id.tv_attr).contains("半天"));
    }
}
