/*
 * Binds FirstFragment to its inflated layout: the constructor looks up each required view by id,
 * stores it in the fragment's fields, and wires the two clickable layouts to onLoad and onAccount.
 * unbind reverses this by clearing the fragment's view fields and detaching the click listeners,
 * so neither side keeps references to the other. Utils.findRequiredView throws an exception naming
 * the field or method when an id is absent, so the layout must contain every id used here.
 */
package com.fenvolix.suppliercn.ui.main;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class FirstFragment_ViewBinding implements Unbinder {
    private FirstFragment target;

    /**
     * Hold the clickable views so unbind can remove their listeners.
     */
    private View view7f0901b5;
    private View view7f09019c;

    @UiThread
    public FirstFragment_ViewBinding(final FirstFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'tvTitle'", TextView.class);
        target.tvBelivenum = Utils.findRequiredViewAsType(source, R.id.tv_belivenum, "field 'tvBelivenum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMymoney = Utils.findRequiredViewAsType(source, R.id.tv_mymoney, "field 'tvMymoney'", TextView.class);
        target.tvLoadmoney = Utils.findRequiredViewAsType(source, R.id.tv_loadmoney, "field 'tvLoadmoney'", TextView.class);
        target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
        target.tvOrderprice = Utils.findRequiredViewAsType(source, R.id.tv_orderprice, "field 'tvOrderprice'", TextView.class);
        target.tvInprice = Utils.findRequiredViewAsType(source, R.id.tv_inprice, "field 'tvInprice'", TextView.class);
        target.tvLoadprice = Utils.findRequiredViewAsType(source, R.id.tv_loadprice, "field 'tvLoadprice'", TextView.class);
        target.rgPost = Utils.findRequiredViewAsType(source, R.id.rg_post, "field 'rgPost'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.ll_onload, "method 'onLoad'");
        view7f0901b5 = view;
        // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a quick
        // double tap starts the activity once. The listener calls the final constructor parameter,
        // not the target field that unbind sets to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoad();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_account, "method 'onAccount'");
        view7f09019c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccount();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstFragment target = this.target;
        // A second unbind call throws rather than passing silently, since every field it would
        // clear is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvBelivenum = null;
        target.tvTime = null;
        target.tvMymoney = null;
        target.tvLoadmoney = null;
        target.tvOrdernum = null;
        target.tvOrderprice = null;
        target.tvInprice = null;
        target.tvLoadprice = null;
        target.rgPost = null;

        // Removing the listeners stops later clicks from reaching the fragment through the
        // captured target.
        view7f0901b5.setOnClickListener(null);
        view7f0901b5 = null;
        view7f09019c.setOnClickListener(null);
        view7f09019c = null;
    }
}
