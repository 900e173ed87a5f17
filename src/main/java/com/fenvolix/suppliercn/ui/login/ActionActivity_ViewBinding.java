/*
 * Connects ActionActivity to its layout and undoes that connection later. The constructor looks up
 * each listed id under a root view and stores the view in the activity field of the same name.
 * Twenty-one of those views also get a debouncing click listener that forwards to the activity's
 * single onClick(View), and each of these views is kept in a private field of this binder. unbind
 * then nulls the activity's fields, detaches those listeners and drops the saved views, and it
 * works only once per binder.
 */
package com.fenvolix.suppliercn.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvolix.common.widget.MyEditText;
import com.fenvolix.suppliercn.R;

public class ActionActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binder fills. It is set in the constructor and nulled by unbind,
     * which treats null as the "already cleared" marker.
     */
    private ActionActivity target;

    /**
     * Clickable views saved only so unbind can detach their listeners after the activity's own
     * fields are nulled. Views with no listener need no entry here.
     */
    private View timerForgetView;
    private View tvAreaView;
    private View tvCountryCode1View;
    private View tvLoginView;
    private View tvGoforgetView;
    private View tvForgetView;
    private View tvTimerView;
    private View legalView;
    private View privacyView;
    private View cookiesView;
    private View jiguangView;
    private View protectionView;
    private View tvRegisterView;
    private View gologinView;
    private View legaloneView;
    private View privacyoneView;
    private View cookiesoneView;
    private View jiguangoneView;
    private View protectiononeView;
    private View tvCountryCodeForgetView;
    private View tvCountryCodeView;

    /**
     * Searches from the window's decor view, so any id in the whole window can be found. The
     * activity's content view must already be set, or the first required lookup throws.
     */
    @UiThread
    public ActionActivity_ViewBinding(ActionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run top to bottom and stop at the first failure. A missing id or a wrong view type
     * raises IllegalStateException naming the field, and fields bound before that point stay set.
     */
    @UiThread
    public ActionActivity_ViewBinding(final ActionActivity target, View source) {
        this.target = target;

        // Holder reused for each clickable view, so one lookup serves the typed field, the saved
        // reference and the listener.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rgAction = Utils.findRequiredViewAsType(source, R.id.rg_action, "field 'rgAction'", RadioGroup.class);
        target.phoneLogin = Utils.findRequiredViewAsType(source, R.id.phone_login, "field 'phoneLogin'", MyEditText.class);
        target.passLogin = Utils.findRequiredViewAsType(source, R.id.pass_login, "field 'passLogin'", MyEditText.class);
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
        target.phoneForget = Utils.findRequiredViewAsType(source, R.id.phone_forget, "field 'phoneForget'", MyEditText.class);
        target.passForget = Utils.findRequiredViewAsType(source, R.id.pass_forget, "field 'passForget'", MyEditText.class);
        target.codeForget = Utils.findRequiredViewAsType(source, R.id.code_forget, "field 'codeForget'", MyEditText.class);
        // Uses findRequiredView and then castView, rather than findRequiredViewAsType, because the
        // untyped View is also needed for the listener and the saved field. The description string
        // only feeds the error message.
        view = Utils.findRequiredView(source, R.id.timer_forget, "field 'timerForget' and method 'onClick'");
        target.timerForget = Utils.castView(view, R.id.timer_forget, "field 'timerForget'", TextView.class);
        timerForgetView = view;
        // This listener passes a click on only while a flag shared by all such listeners is set.
        // It clears the flag and re-enables it through a post on the view, so a rapid double tap,
        // even on two different views, reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls this same method. Telling them apart is left to
                // onClick, which receives the clicked view.
                target.onClick(v);
            }
        });
        // Plain typed lookup. With no listener there is no saved View for it, and unbind only
        // nulls the activity field.
        target.llForget = Utils.findRequiredViewAsType(source, R.id.ll_forget, "field 'llForget'", LinearLayout.class);
        target.phoneRegister = Utils.findRequiredViewAsType(source, R.id.phone_register, "field 'phoneRegister'", MyEditText.class);
        target.codeRegister = Utils.findRequiredViewAsType(source, R.id.code_register, "field 'codeRegister'", MyEditText.class);
        target.passRegister = Utils.findRequiredViewAsType(source, R.id.pass_register, "field 'passRegister'", MyEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
        target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
        tvAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The lookups from type_register through rb_register are all listener-free. Their order
        // only decides which missing id gets reported first.
        target.typeRegister = Utils.findRequiredViewAsType(source, R.id.type_register, "field 'typeRegister'", MyEditText.class);
        target.llRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'llRegister'", LinearLayout.class);
        target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
        target.rbSupplier = Utils.findRequiredViewAsType(source, R.id.rb_supplier, "field 'rbSupplier'", RadioButton.class);
        target.rgMore = Utils.findRequiredViewAsType(source, R.id.rg_more, "field 'rgMore'", RadioGroup.class);
        target.cbRegister = Utils.findRequiredViewAsType(source, R.id.cb_register, "field 'cbRegister'", CheckBox.class);
        target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
        target.rbLogin = Utils.findRequiredViewAsType(source, R.id.rb_login, "field 'rbLogin'", RadioButton.class);
        target.rbRegister = Utils.findRequiredViewAsType(source, R.id.rb_register, "field 'rbRegister'", RadioButton.class);
        // tv_country_code1 is a separate id from tv_country_code, which is bound near the end.
        // Both forward to the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_country_code1, "field 'tvCountryCode1' and method 'onClick'");
        target.tvCountryCode1 = Utils.castView(view, R.id.tv_country_code1, "field 'tvCountryCode1'", TextView.class);
        tvCountryCode1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The login, go-forget, forget and timer views repeat the timer_forget pattern: one
        // lookup, a typed field, a saved View and a debounced listener.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goforget, "field 'tvGoforget' and method 'onClick'");
        target.tvGoforget = Utils.castView(view, R.id.tv_goforget, "field 'tvGoforget'", TextView.class);
        tvGoforgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
        target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
        tvForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tvTimer' and method 'onClick'");
        target.tvTimer = Utils.castView(view, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        tvTimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id and the field both start with a capital L. Only the saved View field uses a
        // lower-case name, and it does not have to match anything.
        view = Utils.findRequiredView(source, R.id.Legal, "field 'Legal' and method 'onClick'");
        target.Legal = Utils.castView(view, R.id.Legal, "field 'Legal'", TextView.class);
        legalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // check carries no listener, so it sits between two clickable views with just a typed
        // lookup.
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", TextView.class);
        view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onClick'");
        target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", TextView.class);
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cookies, "field 'cookies' and method 'onClick'");
        target.cookies = Utils.castView(view, R.id.cookies, "field 'cookies'", TextView.class);
        cookiesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jiguang, "field 'jiguang' and method 'onClick'");
        target.jiguang = Utils.castView(view, R.id.jiguang, "field 'jiguang'", TextView.class);
        jiguangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Listener-free lookup; unbind only nulls it.
        target.he = Utils.findRequiredViewAsType(source, R.id.he, "field 'he'", TextView.class);
        view = Utils.findRequiredView(source, R.id.protection, "field 'protection' and method 'onClick'");
        target.protection = Utils.castView(view, R.id.protection, "field 'protection'", TextView.class);
        protectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The register and go-login views are clickable and follow the same forwarding pattern, so
        // onClick receives them as well.
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // gologin sends its click to the same onClick as every other clickable view here.
        view = Utils.findRequiredView(source, R.id.gologin, "field 'gologin' and method 'onClick'");
        target.gologin = Utils.castView(view, R.id.gologin, "field 'gologin'", TextView.class);
        gologinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The ids ending in "one" form a second set that mirrors cb_register, tv_policy, Legal,
        // check, privacy, cookies, jiguang, he and protection. Each entry is bound with or without
        // a listener exactly like its counterpart.
        target.cbRegisterone = Utils.findRequiredViewAsType(source, R.id.cb_registerone, "field 'cbRegisterone'", CheckBox.class);
        target.tvPolicyone = Utils.findRequiredViewAsType(source, R.id.tv_policyone, "field 'tvPolicyone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.Legalone, "field 'Legalone' and method 'onClick'");
        target.Legalone = Utils.castView(view, R.id.Legalone, "field 'Legalone'", TextView.class);
        legaloneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.checkone = Utils.findRequiredViewAsType(source, R.id.checkone, "field 'checkone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.privacyone, "field 'privacyone' and method 'onClick'");
        target.privacyone = Utils.castView(view, R.id.privacyone, "field 'privacyone'", TextView.class);
        privacyoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cookiesone, "field 'cookiesone' and method 'onClick'");
        target.cookiesone = Utils.castView(view, R.id.cookiesone, "field 'cookiesone'", TextView.class);
        cookiesoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jiguangone, "field 'jiguangone' and method 'onClick'");
        target.jiguangone = Utils.castView(view, R.id.jiguangone, "field 'jiguangone'", TextView.class);
        jiguangoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.heone = Utils.findRequiredViewAsType(source, R.id.heone, "field 'heone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.protectionone, "field 'protectionone' and method 'onClick'");
        target.protectionone = Utils.castView(view, R.id.protectionone, "field 'protectionone'", TextView.class);
        protectiononeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two country code views for the forget and main forms are bound last. A missing one
        // therefore fails only after every earlier field is already set.
        view = Utils.findRequiredView(source, R.id.tv_country_code_forget, "field 'tvCountryCodeForget' and method 'onClick'");
        target.tvCountryCodeForget = Utils.castView(view, R.id.tv_country_code_forget, "field 'tvCountryCodeForget'", TextView.class);
        tvCountryCodeForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onClick'");
        target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
        tvCountryCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * CallSuper requires any overriding unbind to call this one, so these fields and listeners are
     * still cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the rest of the method can still
        // reach the activity. A second call finds null and throws.
        ActionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so the binder counts as spent even if a later line
        // throws.
        this.target = null;

        // Nulls every field the constructor set on the activity. After unbind, activity code that
        // reads these fields gets null.
        target.tvTitle = null;
        target.rgAction = null;
        target.phoneLogin = null;
        target.passLogin = null;
        target.llLogin = null;
        target.phoneForget = null;
        target.passForget = null;
        target.codeForget = null;
        target.timerForget = null;
        target.llForget = null;
        target.phoneRegister = null;
        target.codeRegister = null;
        target.passRegister = null;
        target.tvArea = null;
        target.typeRegister = null;
        target.llRegister = null;
        target.rbPersonal = null;
        target.rbSupplier = null;
        target.rgMore = null;
        target.cbRegister = null;
        target.tvPolicy = null;
        target.rbLogin = null;
        target.rbRegister = null;
        target.tvCountryCode1 = null;
        target.tvLogin = null;
        target.tvGoforget = null;
        target.tvForget = null;
        target.tvTimer = null;
        target.Legal = null;
        target.check = null;
        target.privacy = null;
        target.cookies = null;
        target.jiguang = null;
        target.he = null;
        target.protection = null;
        target.tvRegister = null;
        target.gologin = null;
        target.cbRegisterone = null;
        target.tvPolicyone = null;
        target.Legalone = null;
        target.checkone = null;
        target.privacyone = null;
        target.cookiesone = null;
        target.jiguangone = null;
        target.heone = null;
        target.protectionone = null;
        target.tvCountryCodeForget = null;
        target.tvCountryCode = null;

        // Each anonymous listener captured target, so removing it stops views that outlive this
        // call from keeping the activity reachable. Nulling the saved View then releases the
        // binder's own reference.
        timerForgetView.setOnClickListener(null);
        timerForgetView = null;
        tvAreaView.setOnClickListener(null);
        tvAreaView = null;
        tvCountryCode1View.setOnClickListener(null);
        tvCountryCode1View = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvGoforgetView.setOnClickListener(null);
        tvGoforgetView = null;
        tvForgetView.setOnClickListener(null);
        tvForgetView = null;
        tvTimerView.setOnClickListener(null);
        tvTimerView = null;
        legalView.setOnClickListener(null);
        legalView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        cookiesView.setOnClickListener(null);
        cookiesView = null;
        jiguangView.setOnClickListener(null);
        jiguangView = null;
        protectionView.setOnClickListener(null);
        protectionView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        gologinView.setOnClickListener(null);
        gologinView = null;
        legaloneView.setOnClickListener(null);
        legaloneView = null;
        privacyoneView.setOnClickListener(null);
        privacyoneView = null;
        cookiesoneView.setOnClickListener(null);
        cookiesoneView = null;
        jiguangoneView.setOnClickListener(null);
        jiguangoneView = null;
        protectiononeView.setOnClickListener(null);
        protectiononeView = null;
        tvCountryCodeForgetView.setOnClickListener(null);
        tvCountryCodeForgetView = null;
        tvCountryCodeView.setOnClickListener(null);
        tvCountryCodeView = null;
    }
}
