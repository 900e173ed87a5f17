/*
 * Fills the after-sale detail screen from one AfterDetailBean. Setting the bean marks a dirty flag
 * and asks for a rebind, and the data binding runtime later calls executeBindings, which copies
 * the bean's texts into the views. The flag word is read and cleared under a lock, so a set that
 * arrives while binding runs marks it dirty again rather than being lost. A null bean blanks every
 * bound text.
 */
package com.fenvolix.suppliercn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvolix.suppliercn.BR;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.AfterDetailBean;

/**
 * The layout is plain XML (no binding tags), so every view is found by its id. The bound views are
 * those the activities never write: tv_name, tv_price and the order, buyer and money texts. Status,
 * contents, total, timer, buttons and stage rows are set by the activities. A bound view missing
 * from the layout is skipped.
 */
public class ActivityAfterServiceDetailBindingImpl extends ActivityAfterServiceDetailBinding {

    /**
     * These views may be absent from the layout: findViewById returns null for an id not in it,
     * and setText below then does nothing.
     */
    @Nullable
    private final TextView tvOrderNum;
    @Nullable
    private final TextView tvOrderDate;
    @Nullable
    private final TextView tvPayType;
    @Nullable
    private final TextView tvPayTime;
    @Nullable
    private final TextView tvUserName;
    @Nullable
    private final TextView tvPhone;
    @Nullable
    private final TextView tvAddress;
    @Nullable
    private final TextView tvServiceDate;
    @Nullable
    private final TextView tvRemarks;
    @Nullable
    private final TextView tvAllMoney;
    @Nullable
    private final TextView tvCouponMoney;

    /**
     * 0x1 bean, 0x2 invalidate all
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAfterServiceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // These views go to the superclass in the order its constructor lists them; swapping two
        // ids here would swap the views behind its fields. The 0 is the count of observed fields,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.iv_chat),
                root.findViewById(R.id.iv_header),
                root.findViewById(R.id.ll_btns),
                root.findViewById(R.id.ll_container),
                root.findViewById(R.id.ll_order),
                root.findViewById(R.id.tv_agree),
                root.findViewById(R.id.tv_all),
                root.findViewById(R.id.tv_content1),
                root.findViewById(R.id.tv_content2),
                root.findViewById(R.id.tv_content3),
                root.findViewById(R.id.tv_contract),
                root.findViewById(R.id.tv_copy),
                root.findViewById(R.id.tv_name),
                root.findViewById(R.id.tv_price),
                root.findViewById(R.id.tv_refuse),
                root.findViewById(R.id.tv_status),
                root.findViewById(R.id.tv_timer));
        tvOrderNum = root.findViewById(R.id.tv_order_num);
        tvOrderDate = root.findViewById(R.id.tv_order_date);
        tvPayType = root.findViewById(R.id.tv_pay_type);
        tvPayTime = root.findViewById(R.id.tv_pay_time);
        tvUserName = root.findViewById(R.id.tv_user_name);
        tvPhone = root.findViewById(R.id.tv_phone);
        tvAddress = root.findViewById(R.id.tv_address);
        tvServiceDate = root.findViewById(R.id.tv_service_date);
        tvRemarks = root.findViewById(R.id.tv_remarks);
        tvAllMoney = root.findViewById(R.id.tv_all_money);
        tvCouponMoney = root.findViewById(R.id.tv_coupon_money);
        // Tags the root with this binding, then invalidateAll queues the first binding pass, so
        // the pass runs even before any setBean.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than OR-ing replaces any pending bits, which is enough because
            // 0x2 alone makes executeBindings refresh everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the bean variable belongs to this layout; false tells a generic caller that the id
        // is not used here.
        if (BR.bean == variableId) {
            setBean((AfterDetailBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBean(@Nullable AfterDetailBean bean) {
        // The bean is stored before the flag is set, so a pass triggered by the flag sees the new
        // value.
        this.mBean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AfterDetailBean bean = mBean;

        // 0x3 joins the bean bit and the invalidate-all bit: after setBean the flags are 0x1, and
        // 0x1 & 0x3 = 1, so every text is rewritten; after invalidateAll, 0x2 & 0x3 = 2, with the
        // same result.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean has = bean != null;
            setText(tvName, has ? bean.getServiceName() : null);
            setText(tvPrice, has ? money(bean.getPrice()) : null);
            setText(tvOrderNum, has ? bean.getOrderNum() : null);
            setText(tvOrderDate, has ? bean.getOrderDate() : null);
            setText(tvPayType, has ? bean.getPayType() : null);
            setText(tvPayTime, has ? bean.getPayTime() : null);
            setText(tvUserName, has ? bean.getUserName() : null);
            setText(tvPhone, has ? bean.getPhone() : null);
            setText(tvAddress, has ? bean.getAddress() : null);
            setText(tvServiceDate, has ? bean.getServiceDate() : null);
            setText(tvRemarks, has ? bean.getRemarks() : null);
            setText(tvAllMoney, has ? money(bean.getAllMoney()) : null);
            setText(tvCouponMoney, has ? money(bean.getCouponMoney()) : null);
        }
    }

    /**
     * Prefixes the euro sign: "25.00" becomes "€25.00"; null stays null, so setText shows an empty
     * string instead of "€null".
     */
    private static String money(String value) {
        return value == null ? null : "€" + value;
    }

    private static void setText(@Nullable TextView view, @Nullable String text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }
}
