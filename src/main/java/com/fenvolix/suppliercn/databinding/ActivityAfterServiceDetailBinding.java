/*
 * Binds the activity_after_service_detail layout to an AfterDetailBean. The constructor stores
 * each view the layout exposes in a final field, and setBean is left abstract for a subclass to
 * implement. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_after_service_detail. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), and the deprecated component-taking forms
 * are what they delegate to.
 */
package com.fenvolix.suppliercn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolix.common.widget.RatioImageView;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.AfterDetailBean;

public abstract class ActivityAfterServiceDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final RatioImageView ivHeader;

    @NonNull
    public final LinearLayout llBtns;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llOrder;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvContent3;

    @NonNull
    public final TextView tvContract;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRefuse;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTimer;

    @Bindable
     protected AfterDetailBean mBean;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding, then keeps
     * one reference per view. The positional view parameters must arrive in the declared order,
     * because each one is assigned by position to its field.
     */
    protected ActivityAfterServiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivChat, RatioImageView ivHeader, LinearLayout llBtns, LinearLayout llContainer, LinearLayout llOrder
        , TextView tvAgree, TextView tvAll, TextView tvContent1, TextView tvContent2, TextView tvContent3
        , TextView tvContract, TextView tvCopy, TextView tvName, TextView tvPrice, TextView tvRefuse
        , TextView tvStatus, TextView tvTimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChat = ivChat;
        this.ivHeader = ivHeader;
        this.llBtns = llBtns;
        this.llContainer = llContainer;
        this.llOrder = llOrder;
        this.tvAgree = tvAgree;
        this.tvAll = tvAll;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContract = tvContract;
        this.tvCopy = tvCopy;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvRefuse = tvRefuse;
        this.tvStatus = tvStatus;
        this.tvTimer = tvTimer;
    }

    public abstract void setBean(@Nullable AfterDetailBean bean);

    @Nullable
    public AfterDetailBean getBean() {
        return mBean;
    }

    @NonNull
    public static ActivityAfterServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, root only supplies layout
        // parameters, and the caller adds the returned root view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAfterServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAfterServiceDetailBinding>inflateInternal(inflater, R.layout.activity_after_service_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAfterServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAfterServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root view comes back detached and
        // gets no layout parameters from a parent.
        return ViewDataBinding.<ActivityAfterServiceDetailBinding>inflateInternal(inflater, R.layout.activity_after_service_detail, null, false, component);
    }

    /**
     * For a view already inflated from activity_after_service_detail, using the default component.
     */
    public static ActivityAfterServiceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAfterServiceDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the framework's result to this binding type.
        return (ActivityAfterServiceDetailBinding)bind(component, view, R.layout.activity_after_service_detail);
    }
}
