/*
 * Fills the order detail screen from two variables: the order drives the texts, and the whole
 * answer decides whether tv_after shows. Each setter stores its value, sets its own dirty bit and
 * asks for a rebind. executeBindings then reads and clears the bits under a lock and refreshes
 * only the groups whose bits are set. A null order blanks the texts, and a null answer hides
 * tv_after.
 */
package com.fenvolix.suppliercn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvolix.suppliercn.BR;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.OrderDetailBean;

/**
 * The layout is plain XML (no binding tags), so every view is found by its id. The bound views are
 * those the activity never writes: the order's service, buyer, payment and money texts, and the
 * visibility of tv_after (only when the order has after-sale replies). A bound view missing from
 * the layout is skipped.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    /**
     * May be null when the layout has no such id; setText then skips it.
     */
    @Nullable
    private final TextView tvName;
    @Nullable
    private final TextView tvAttribute;
    @Nullable
    private final TextView tvCount;
    @Nullable
    private final TextView tvPrice;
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
    private final TextView tvOrderNum;
    @Nullable
    private final TextView tvCreateTime;
    @Nullable
    private final TextView tvPayType;
    @Nullable
    private final TextView tvPayTime;
    @Nullable
    private final TextView tvAllMoney;
    @Nullable
    private final TextView tvCouponMoney;
    @Nullable
    private final TextView tvShopMoney;

    /**
     * 0x1 bean, 0x2 detailBean, 0x4 invalidate all
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes the nine activity-driven views in the order the superclass constructor declares
        // them, with no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.iv_chat),
                root.findViewById(R.id.iv_header),
                root.findViewById(R.id.ll_container),
                root.findViewById(R.id.ll_order),
                root.findViewById(R.id.tv_after),
                root.findViewById(R.id.tv_contract),
                root.findViewById(R.id.tv_copy),
                root.findViewById(R.id.tv_service_status),
                root.findViewById(R.id.tv_timer));
        tvName = root.findViewById(R.id.tv_name);
        tvAttribute = root.findViewById(R.id.tv_attribute);
        tvCount = root.findViewById(R.id.tv_count);
        tvPrice = root.findViewById(R.id.tv_price);
        tvUserName = root.findViewById(R.id.tv_user_name);
        tvPhone = root.findViewById(R.id.tv_phone);
        tvAddress = root.findViewById(R.id.tv_address);
        tvServiceDate = root.findViewById(R.id.tv_service_date);
        tvRemarks = root.findViewById(R.id.tv_remarks);
        tvOrderNum = root.findViewById(R.id.tv_order_num);
        tvCreateTime = root.findViewById(R.id.tv_create_time);
        tvPayType = root.findViewById(R.id.tv_pay_type);
        tvPayTime = root.findViewById(R.id.tv_pay_time);
        tvAllMoney = root.findViewById(R.id.tv_all_money);
        tvCouponMoney = root.findViewById(R.id.tv_coupon_money);
        tvShopMoney = root.findViewById(R.id.tv_shop_money);
        // Tags the root with this binding and queues the first pass, so tv_after starts hidden
        // until an answer with replies is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough: both masks in executeBindings include it, so every view is
            // refreshed.
            mDirtyFlags = 0x4L;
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
        // Each known id goes to its typed setter; an unknown id returns false so the caller knows
        // this layout lacks it.
        if (BR.bean == variableId) {
            setBean((OrderDetailBean.OrderBean) variable);
        } else if (BR.detailBean == variableId) {
            setDetailBean((OrderDetailBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setBean(@Nullable OrderDetailBean.OrderBean bean) {
        // Stored before the bit is set, so the scheduled pass reads the new order.
        this.mBean = bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setDetailBean(@Nullable OrderDetailBean detailBean) {
        // Sets only bit 0x2, so a new answer on its own refreshes tv_after and leaves the order
        // texts untouched.
        this.mDetailBean = detailBean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detailBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear in one locked step: a setter running during the pass sets a fresh bit and
        // schedules another pass instead of being cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailBean.OrderBean bean = mBean;
        OrderDetailBean detailBean = mDetailBean;

        // 0x5 is the order bit plus invalidate-all: with flags 0x2 from setDetailBean alone, 0x2 &
        // 0x5 = 0, and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean has = bean != null;
            setText(tvName, has ? bean.getServiceName() : null);
            setText(tvAttribute, has ? bean.getAttributeName() : null);
            setText(tvCount, has ? "x" + bean.getNum() : null);
            setText(tvPrice, has ? money(bean.getPrice()) : null);
            setText(tvUserName, has ? bean.getUserName() : null);
            setText(tvPhone, has ? bean.getPhone() : null);
            setText(tvAddress, has ? bean.getAddress() : null);
            setText(tvServiceDate, has ? bean.getServiceDate() : null);
            setText(tvRemarks, has ? bean.getRemarks() : null);
            setText(tvOrderNum, has ? bean.getOrderNum() : null);
            setText(tvCreateTime, has ? bean.getCreateTime() : null);
            // getPayType reads status and throws on null
            setText(tvPayType, has && bean.getStatus() != null ? bean.getPayType() : null);
            setText(tvPayTime, has ? bean.getPayTime() : null);
            setText(tvAllMoney, has ? money(bean.getAllMoney()) : null);
            setText(tvCouponMoney, has ? money(bean.getCouponMoney()) : null);
            setText(tvShopMoney, has ? money(bean.getShopMoney()) : null);
        }
        // 0x6 is the answer bit plus invalidate-all: after setBean alone, 0x1 & 0x6 = 0, so the
        // visibility keeps its last value.
        if ((dirtyFlags & 0x6L) != 0) {
            tvAfter.setVisibility(detailBean != null && detailBean.isApply() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adds the euro sign in front: "9.9" gives "€9.9"; null passes through, so the view shows an
     * empty string.
     */
    private static String money(String value) {
        return value == null ? null : "€" + value;
    }

    /**
     * Writes an empty string for null text, which clears old content rather than leaving the
     * previous order's value.
     */
    private static void setText(@Nullable TextView view, @Nullable String text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }
}
