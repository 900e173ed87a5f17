/*
 * Covers the after-sale list with its order-number search, and the detail it opens with its agree
 * flow. Agreeing is checked by reopening the same id. Other ids check the texts each status shows.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.common.widget.UpdateValueDialog;
import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The after-sale list and the detail it opens (AfterServiceDetailActivity). */
public class AfterServiceTest extends AppTest {

    @Before
    public void setUp() {
        loggedIn();
    }

    /**
     * Opens the detail through startMe and the intent it fired, as a row click does.
     */
    private AfterServiceDetailActivity detail(String id) {
        AfterServiceDetailActivity.startMe(host(), id);
        return start(AfterServiceDetailActivity.class, nextStarted());
    }

    @Test
    public void listSearchedByOrderNumberOpensDetail() {
        AfterServiceActivity.startMe(host());
        AfterServiceActivity list = start(AfterServiceActivity.class, nextStarted());
        RecyclerView rv = list.findViewById(R.id.rv);
        // Before any search the list holds five rows.
        assertEquals(5, rv.getAdapter().getItemCount());
        click(list, R.id.iv_right);
        UpdateValueDialog dialog = (UpdateValueDialog) ShadowDialog.getLatestDialog();
        // Searching "0001" cuts the list to two rows, and the first of them is record 5001, still
        // pending with the merchant.
        dialog.etValue.setText("0001");
        dialog.findViewById(R.id.tv_update_confirm).performClick();
        idle();
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = row(rv, 0);
        assertEquals("申请商家售后中", text(row, R.id.tv_status));
        row.performClick();
        Intent next = nextStarted();
        assertEquals(AfterServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        // A row click passes the record id under the "id" extra.
        assertEquals("5001", next.getStringExtra("id"));
    }

    @Test
    public void agreeIsRecordedAndScreenCloses() {
        AfterServiceDetailActivity a = detail("5001");
        assertEquals("申请商家售后中", text(a, R.id.tv_status));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_btns).getVisibility());
        click(a, R.id.tv_agree);
        // Agreeing needs a confirmation in a dialog before anything is submitted.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("提交成功", toast());
        assertTrue(a.isFinishing());

        // Reopening 5001 shows the agreed state with the buttons gone, so the agree was stored,
        // not just shown.
        a = detail("5001");
        assertEquals("商家同意", text(a, R.id.tv_status));
        assertEquals("商家已同意等待平台审核", text(a, R.id.tv_content1));
        assertEquals(View.GONE, a.findViewById(R.id.ll_btns).getVisibility());
    }

    @Test
    public void statusTextsPerStatus() {
        // Unlike 5001, a record already with the platform offers no buttons.
        AfterServiceDetailActivity a = detail("5003"); // pending, with the platform
        assertEquals("申请平台介入中", text(a, R.id.tv_status));
        assertEquals(View.GONE, a.findViewById(R.id.ll_btns).getVisibility());
        a = detail("5002");
        assertEquals("商家已驳回", text(a, R.id.tv_status));
        assertEquals("·商家驳回\n驳回理由:服务已按约定完成", text(a, R.id.tv_content2));
        a = detail("5005");
        assertEquals("平台驳回申请", text(a, R.id.tv_content1));
        assertEquals("·平台驳回\n驳回理由:车辆按时到达", text(a, R.id.tv_content2));
        // Only the start is compared because the content3 text goes on after the reason.
        assertTrue(text(a, R.id.tv_content3).startsWith("申请理由:司机迟到半小时"));
    }
}
