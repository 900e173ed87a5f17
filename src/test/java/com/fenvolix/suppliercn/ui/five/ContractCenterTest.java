/*
 * Covers the contract center in its two modes. With type "" it is a list to manage, rename and
 * delete. With type "1" it is a picker that posts the tapped row on the RxBus and closes. Rows are
 * reached through the RecyclerView's children, and reload refetches the list so edits are checked
 * against stored data, not only the adapter.
 */
package com.fenvolix.suppliercn.ui.five;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;
import com.fenvolix.suppliercn.bean.ContractBean;
import com.fenvolix.suppliercn.util.RxBusUtil;
import com.hwangjr.rxbus.annotation.Subscribe;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ContractCenterTest extends AppTest {

    private ContractCenterActivity open(String type) {
        loggedIn();
        ContractCenterActivity.startMe(host(), type);
        return start(ContractCenterActivity.class, nextStarted());
    }

    private RecyclerView list(ContractCenterActivity activity) {
        return activity.findViewById(R.id.rv);
    }

    private String name(ContractCenterActivity activity, int position) {
        // getChildAt indexes laid-out children, not adapter positions, so the row must be on
        // screen.
        return ((TextView) list(activity).getChildAt(position).findViewById(R.id.tv_name)).getText().toString();
    }

    private void clickInRow(ContractCenterActivity activity, int position, int id) {
        list(activity).getChildAt(position).findViewById(id).performClick();
        idle();
    }

    private void reload(ContractCenterActivity activity) {
        // refreshList reloads from the source, which shows that a change persisted rather than
        // only being shown.
        activity.refreshList();
        idle();
    }

    @Test
    public void listOpensRowPageAndPlatformTemplates() {
        ContractCenterActivity activity = open("");
        assertEquals("导游服务合同", name(activity, 0));
        list(activity).getChildAt(0).performClick();
        // A row opens a page whose "url" extra is SEECONTRACTDETAILS formatted with the contract
        // id 6001 and the shop id 1001.
        assertEquals(String.format(WebUrl.SEECONTRACTDETAILS, "6001", "1001"), nextStarted().getStringExtra("url"));
        click(activity, R.id.tv_action_bar_right_text);
        assertEquals(PlatformContractActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void renameThroughDialogAndDelete() {
        ContractCenterActivity activity = open("");
        clickInRow(activity, 1, R.id.tv_edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty name is refused with a toast, and the dialog stays open for another try.
        dialog.findViewById(R.id.tv_update_confirm).performClick();
        assertEquals("内容不能为空", toast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_update_value)).setText(" 机场接送合同 ");
        dialog.findViewById(R.id.tv_update_confirm).performClick();
        idle();
        assertEquals("机场接送合同", name(activity, 1));
        reload(activity);
        assertEquals("机场接送合同", name(activity, 1));
        clickInRow(activity, 1, R.id.tv_delete);
        // The list had two rows, so one is left after the delete.
        assertEquals(1, list(activity).getAdapter().getItemCount());
        reload(activity);
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void pickerPostsRowAndCloses() {
        ContractBean[] picked = new ContractBean[1];
        // A one-slot array lets the anonymous subscriber's @Subscribe method hand the posted bean
        // back to the test.
        Object subscriber = new Object() {
            @Subscribe
            public void on(ContractBean bean) {
                picked[0] = bean;
            }
        };
        RxBusUtil.register(subscriber);
        ContractCenterActivity activity = open("1");
        list(activity).getChildAt(0).performClick();
        // Unregistering right after the tap keeps this subscriber from catching posts in later
        // tests.
        RxBusUtil.unRegister(subscriber);
        assertEquals("6001", picked[0].getId());
        assertTrue(activity.isFinishing());
        // In picker mode the tap starts no screen; it only posts and finishes.
        assertNull(nextStarted());
    }
}
