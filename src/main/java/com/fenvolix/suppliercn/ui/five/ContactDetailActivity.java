/*
 * A web page that shows one contract's details. The launcher stores the contract id and order id
 * under the extras "id" and "bean". getUrl reads them back and fills them, in that order, into the
 * WebUrl.SEEUSERCONTRACTDETAILS format.
 */
package com.fenvolix.suppliercn.ui.five;

import android.content.Context;
import android.content.Intent;

import com.fenvolix.common.base.BaseWebJs;
import com.fenvolix.common.base.BaseWebViewActivity;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.api.WebUrl;

public class ContactDetailActivity extends BaseWebViewActivity {


    public static void startMe(Context context, String contractId, String orderId) {
        Intent intent = new Intent(context, ContactDetailActivity.class);
        intent.putExtra("id", contractId);
        // The order id travels under the key "bean", which getUrl reads back.
        intent.putExtra("bean", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        myWebView.setBackgroundColor(getResources().getColor(R.color.lightGray));
    }

    @Override
    public String getUrl() {
        String contractId = getIntent().getStringExtra("id");
        String orderId = getIntent().getStringExtra("bean");
        // Argument order matters: the contract id fills the first placeholder and the order id
        // fills the second.
        return String.format(WebUrl.SEEUSERCONTRACTDETAILS, contractId, orderId);
    }

    @Override
    public String getActionBarTitle() {
        return "合同详情";
    }

    @Override
    public BaseWebJs getWebJs() {
        return null;
    }
}
