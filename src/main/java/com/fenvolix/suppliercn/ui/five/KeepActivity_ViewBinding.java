/*
 * Wires KeepActivity's views. The constructor looks up four TextViews by id under the given root
 * view and stores them in the activity's fields. It also attaches click listeners to tv_jiao and
 * iv_question, and both forward to the activity's onClick. unbind undoes all of this and may run
 * only once.
 */
package com.fenvolix.suppliercn.ui.five;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.suppliercn.R;

public class KeepActivity_ViewBinding implements Unbinder {
    private KeepActivity target;

    /**
     * These views are kept so unbind can still detach their listeners after the activity's fields
     * are cleared.
     */
    private View tvJiaoView;
    private View ivQuestionView;

    @UiThread
    public KeepActivity_ViewBinding(KeepActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KeepActivity_ViewBinding(final KeepActivity target, View source) {
        this.target = target;

        View view;
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // tv_jiao serves as both a field and a click source. It is found once as a plain View,
        // cast for the field, and reused for the listener. The description string names both uses
        // in the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_jiao, "field 'tvJiao' and method 'onClick'");
        target.tvJiao = Utils.castView(view, R.id.tv_jiao, "field 'tvJiao'", TextView.class);
        tvJiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // iv_question only gets a listener; no field on the activity holds it.
        view = Utils.findRequiredView(source, R.id.iv_question, "method 'onClick'");
        ivQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KeepActivity target = this.target;
        // Nulling target first makes target double as the unbound flag, so a second call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;
        target.tvJiao = null;
        target.tvTitle = null;
        target.tvContent = null;

        tvJiaoView.setOnClickListener(null);
        tvJiaoView = null;
        ivQuestionView.setOnClickListener(null);
        ivQuestionView = null;
    }
}
