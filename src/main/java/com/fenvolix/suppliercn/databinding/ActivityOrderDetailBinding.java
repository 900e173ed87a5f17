/*
 * Declares the binding for the order detail screen. It holds the views the activity drives
 * directly and two bindable variables, the order and the whole order answer. The static inflate
 * and bind methods create or look up the concrete binding through ViewDataBinding, using
 * DataBindingUtil's default component unless one is passed. The abstract setters are left to the
 * implementation, which stores the value and schedules a rebind.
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

import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.OrderDetailBean;

/**
 * Binding for R.layout.activity_order_detail, variables bean (the order) and detailBean (the whole
 * answer of getOrderById).
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    /**
     * Public so the activity can set listeners and texts on these views directly; each is assigned
     * once, in the constructor.
     */
    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayout llOrder;

    @NonNull
    public final TextView tvAfter;

    @NonNull
    public final TextView tvContract;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvServiceStatus;

    @NonNull
    public final TextView tvTimer;

    /**
     * Bindable so that setting it can notify observers of this binding; the subclass writes it and
     * getBean reads it back.
     */
    @Bindable
    protected OrderDetailBean.OrderBean mBean;

    @Bindable
    protected OrderDetailBean mDetailBean;

    /**
     * Receives the views in the order the implementation passes them; the local field count goes
     * straight to ViewDataBinding.
     */
    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivChat, ImageView ivHeader, LinearLayout llContainer, LinearLayout llOrder
        , TextView tvAfter, TextView tvContract, TextView tvCopy, TextView tvServiceStatus
        , TextView tvTimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChat = ivChat;
        this.ivHeader = ivHeader;
        this.llContainer = llContainer;
        this.llOrder = llOrder;
        this.tvAfter = tvAfter;
        this.tvContract = tvContract;
        this.tvCopy = tvCopy;
        this.tvServiceStatus = tvServiceStatus;
        this.tvTimer = tvTimer;
    }

    public abstract void setBean(@Nullable OrderDetailBean.OrderBean bean);

    /**
     * Returns the last order set, or null before any setBean.
     */
    @Nullable
    public OrderDetailBean.OrderBean getBean() {
        return mBean;
    }

    public abstract void setDetailBean(@Nullable OrderDetailBean detailBean);

    @Nullable
    public OrderDetailBean getDetailBean() {
        return mDetailBean;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default component; attachToRoot decides whether the inflated
        // layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the layout is inflated detached, as if root were null and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
    }

    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        // For a view already inflated from activity_order_detail; the cast assumes that layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
    }
}
