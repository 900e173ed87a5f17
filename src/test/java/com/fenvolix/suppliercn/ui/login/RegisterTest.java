/*
 * Tests supplier registration in three steps. They are the register panel of ActionActivity,
 * RegisterStartActivity for shop data and RegisterContentActivity for documents, ending in
 * RegisterEndActivity. The steps pass a RegisterBean in the "bean" extra. startWith builds that
 * bean from JSON, so a later step can be tested on its own. Results are checked in the stored shop
 * record, and serverState lets a test seed an SMS code.
 */
package com.fenvolix.suppliercn.ui.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.adapter.DelImageAdapter;
import com.fenvolix.suppliercn.bean.RegisterBean;
import com.fenvolix.suppliercn.ui.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends RegisterTestBase {

    /** The register panel of ActionActivity with phone and password typed. */
    private ActionActivity registerPanel(String phone, String password) {
        ActionActivity action = start(ActionActivity.class);
        click(action, R.id.rb_register);
        type(action, R.id.phone_register, phone);
        type(action, R.id.pass_register, password);
        return action;
    }

    /**
     * Gson parses leniently here, so the unquoted keys and single-quoted values in the test
     * strings are accepted.
     */
    private <T extends Activity> T startWith(Class<T> cls, String beanJson) {
        RegisterBean bean = new Gson().fromJson(beanJson, RegisterBean.class);
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("bean", bean));
    }

    @Test
    public void supplierRegistersAndLogsInOnceAccepted() throws Exception {
        ActionActivity action = registerPanel("13700000000", "abcdef");
        click(action, R.id.tv_timer);
        // The code is stored under "86" plus the phone, the default area code.
        type(action, R.id.code_register, smsCode("8613700000000"));
        click(action, R.id.tv_area);
        // Positions 0 and 1 show as two names on screen and are stored as ids "1,2".
        pickAreas(0, 1);
        assertEquals("中国,西班牙", text(action, R.id.tv_area));
        // The supplier type, agreement and register tap lead on to the shop-data step.
        click(action, R.id.rb_supplier);
        ((CheckBox) action.findViewById(R.id.cb_register)).setChecked(true);
        click(action, R.id.tv_register);

        RegisterStartActivity shop = next(RegisterStartActivity.class);
        fillShop(shop);
        assertEquals("马德里", text(shop, R.id.tv_addr));
        assertEquals("40.4168,-3.7038", text(shop, R.id.tv_address1));
        click(shop, R.id.tv_next);

        RegisterContentActivity content = next(RegisterContentActivity.class);
        pickPhoto(content, content.findViewById(R.id.iv_zheng));
        // The two extra photos fill rows 0 and 1. Closing row 1 removes the second, so only the
        // first one's path, kept, is sent as remarksUrl.
        pickPhoto(content, row(content, 0));
        pickPhoto(content, row(content, 1));
        tap(row(content, 1).findViewById(R.id.iv_close));
        String kept = ((DelImageAdapter) ((RecyclerView) content.findViewById(R.id.rv)).getAdapter())
                .getItemBean(0).getImgPath();
        click(content, R.id.tv_next);
        next(RegisterEndActivity.class);
        // Confirming the end dialog returns to ActionActivity and finishes both earlier steps.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_confirm));
        assertEquals(ActionActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(content.isFinishing() && shop.isFinishing());

        JsonObject record = shopRecord("13700000000");
        assertEquals("1,2", record.get("country").getAsString());
        assertEquals("201", record.get("area").getAsString());
        assertEquals(content.findViewById(R.id.iv_zheng).getTag(), record.get("business").getAsString());
        assertEquals(kept, record.get("remarksUrl").getAsString());
        // The record is changed in place to audit status 1, after which login reaches
        // MainActivity.
        record.addProperty("auditStatus", "1");
        login("13700000000", "abcdef");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void firstStepRefusesWhatIsMissingOrWrong() throws Exception {
        // Each tap reports the first check that fails: a registered phone, then password length (3
        // is under 6), then countries, then the agreement, then the code.
        ActionActivity action = registerPanel("13800000000", "abc");
        click(action, R.id.tv_timer);
        // 13800000000 already exists, so asking for a code is refused.
        assertEquals("该手机号已注册", toast());
        type(action, R.id.phone_register, "13600000000");
        type(action, R.id.code_register, "111111");
        click(action, R.id.tv_register);
        assertEquals("密码至少为6位", toast());
        type(action, R.id.pass_register, "abcdef");
        click(action, R.id.tv_register);
        assertEquals("服务国家未选择", toast());
        click(action, R.id.tv_area);
        LocationActivity areas = next(LocationActivity.class);
        // Confirming with nothing ticked is refused, and ticking row 2 lets the picker return.
        click(areas, R.id.tv_action_bar_right_text);
        assertEquals("请选择至少一个选项", toast());
        tap(row(areas, 2).findViewById(R.id.cb));
        click(areas, R.id.tv_action_bar_right_text);
        click(action, R.id.rb_personal);
        click(action, R.id.tv_register);
        assertEquals("请先同意注册协议", toast());
        ((CheckBox) action.findViewById(R.id.cb_register)).setChecked(true);
        click(action, R.id.tv_register);
        // No code was ever issued for 13600000000, so 111111 fails this last check.
        assertEquals("验证码不正确", toast());
    }

    @Test
    public void personalShopNeedsHandPhotoAndSubmitsAtOnce() throws Exception {
        // The code is seeded straight into the server's SMS store, keyed by 86 plus the phone and
        // matching the bean's code.
        Map<String, String> sms = serverState("sms");
        sms.put("8613500000000", "222222");
        RegisterStartActivity shop = startWith(RegisterStartActivity.class, "{type:'0',phone:'13500000000',"
                + "password:'abcdef',code:'222222',area0:'1',areaCode:'86'}");
        // Type '0' gives the personal title for the document country.
        assertEquals("个人证件所属国", text(shop, R.id.tv_register_title));
        click(shop, R.id.tv_next);
        assertEquals("店铺名称不能为空", toast());
        // An address that the location lookup cannot resolve gives the failure toast. The location
        // permissions are granted first so the lookup runs.
        type(shop, R.id.tv_address, "Nowhere 9");
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        click(shop, R.id.tv_address1);
        assertEquals("获取位置失败，请重新输入地址进入", toast());
        fillShop(shop);
        click(shop, R.id.tv_next);
        // A personal shop is refused without the hand-held photo.
        assertEquals("个人手持证件照不能为空", toast());
        pickPhoto(shop, shop.findViewById(R.id.iv_person));
        click(shop, R.id.tv_next);
        // For a personal shop, the content step submits on its own and the flow moves to the end
        // screen without another tap.
        next(RegisterContentActivity.class);
        next(RegisterEndActivity.class);
        JsonObject record = shopRecord("13500000000");
        assertEquals("0", record.get("type").getAsString());
        // The stored idcard holds three "|"-separated parts.
        assertEquals(3, record.get("idcard").getAsString().split("\\|").length);
    }

    @Test
    public void lastStepNeedsLicenceAndShowsServerRefusal() throws Exception {
        // The bean carries code 000000, which the server refuses at submit time.
        RegisterContentActivity content = startWith(RegisterContentActivity.class, "{type:'1',phone:'13400000000',"
                + "password:'abcdef',code:'000000',areaCode:'86',area0:'1',shopName:'店',person:'1',area:'101',"
                + "address:'a',introduction:'b',lat:'1',lon:'2',zheng:'z',fan:'f',account:'',accountNumber:'',"
                + "accountAddress:'',swift:'',registerAddress:'1'}");
        click(content, R.id.tv_next);
        assertEquals("营业执照不能为空", toast());
        pickPhoto(content, content.findViewById(R.id.iv_zheng));
        click(content, R.id.tv_next);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The refusal comes back in a dialog as an error code plus a message, and confirming it
        // returns to ActionActivity.
        assertEquals("错误码:0错误信息:验证码不正确", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals(ActionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
