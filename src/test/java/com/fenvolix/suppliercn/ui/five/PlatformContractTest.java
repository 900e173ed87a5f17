/*
 * Checks that the platform contract list shows two contracts and that tapping the first starts a
 * page whose url is WebUrl.SEEPLATFORMCONTRACT filled with 7001, 1001 and the contract's name.
 */
package com.fenvolix.suppliercn.ui.five;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvolix.suppliercn.AppTest;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PlatformContractTest extends AppTest {

    @Test
    public void listRowOpensItsPage() {
        loggedIn();
        PlatformContractActivity.startMe(host());
        PlatformContractActivity activity = start(PlatformContractActivity.class, nextStarted());
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Rows are read with getChildAt, so both must already be laid out as child views.
        assertEquals("平台团购服务合同", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        rv.getChildAt(0).performClick();
        assertEquals(String.format(WebUrl.SEEPLATFORMCONTRACT, "7001", "1001", "平台标准服务合同"),
                nextStarted().getStringExtra("url"));
    }
}
