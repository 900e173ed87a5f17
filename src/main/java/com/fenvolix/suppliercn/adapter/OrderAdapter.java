/*
 * Binds order rows with the order number, a status label, an action label, the first product
 * image, name, count, attribute, price and a BubbleSeekBar of the order's stages. Each stage tick
 * is labelled with its amount. A tap on the row opens the order detail. A tap on the action label
 * calls back into the OrderListener given through setListener, which carries out the price change
 * or the reminder. Status is a numeric string from "-2" to "3", shifted by 2 to index the status
 * and actions arrays.
 */
package com.fenvolix.suppliercn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xw.repo.BubbleSeekBar;
import com.fenvolix.common.base.BaseRecycleViewAdapter;
import com.fenvolix.common.base.ViewHolder;
import com.fenvolix.common.util.LogUtil;
import com.fenvolix.common.util.ToastUtil;
import com.fenvolix.suppliercn.R;
import com.fenvolix.suppliercn.bean.OrderBean;
import com.fenvolix.suppliercn.ui.five.OrderDetailActivity;
import com.fenvolix.suppliercn.util.MoneyUtil;

import java.util.List;

public class OrderAdapter extends BaseRecycleViewAdapter<OrderBean> implements ViewHolder.ViewClickListener {

    /**
     * Indexed by status + 2, so status "-2" maps to index 0 and "3" to index 5. It is public so
     * OrderMsgAdapter shows the same labels for the same status.
     */
    public static String[] status = {"售后", "已取消", "待支付", "进行中", "待评价", "已完成"};
    /**
     * Uses the same status + 2 index as status. The first two entries are empty because statuses
     * "-2" and "-1" hide the action label in onBind.
     */
    private String[] actions = {"", "", "修改价格", "催收订单", "立即评价", "查看详情"};

    /**
     * Label format for each seek bar tick: the first argument is the tick number, the second the
     * amount. For example, String.format(TIP, 0, "0") gives "0(0欧)".
     */
    private String TIP = "%s(%s欧)";
    /**
     * Stays null until setListener is called, and OnChildClick checks it before every callback.
     */
    private OrderListener listener;

    public OrderAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setListener(OrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(final OrderBean itemBean, ViewHolder holder, int position) {
        TextView tv_status_action = holder.getView(R.id.tv_status_action);
        TextView tv_price = holder.getView(R.id.tv_price);

        holder.setText(R.id.tv_order_number, "订单号: " + itemBean.getOrderNum());
        // For example, status "1" gives index 3, and the same index picks the action text on the
        // next line.
        holder.setText(R.id.tv_pay_status, status[Integer.parseInt(itemBean.getStatus()) + 2]);
        holder.setText(R.id.tv_status_action, actions[Integer.parseInt(itemBean.getStatus()) + 2]);
        holder.setImage(R.id.iv_header, itemBean.getImg());
        holder.setText(R.id.tv_name, itemBean.getServiceName());
        holder.setText(R.id.tv_count, "x" + itemBean.getNum());
        MoneyUtil.setRmbHj(tv_price, itemBean.getShopMoney(), itemBean.getAllMoney());
        // The image field may hold several URLs joined by "|". Only the first is shown, replacing
        // the whole-string image set a few lines above.
        String img = itemBean.getImg();
        if (!TextUtils.isEmpty(img)) {
            String[] split = img.split("\\|");
             holder.setImage(R.id.iv_header,split[0]);
        }
        holder.setText(R.id.tv_attribute,itemBean.getAttributeName());

        // Only statuses "0" and "1" have an action, so only they show the label. The other four
        // known statuses hide it.
        switch (itemBean.getStatus()) {
            case "0":
            case "1":
                tv_status_action.setVisibility(View.VISIBLE);
                break;
            case "2":
            case "3":
            case "-1":
            case "-2":
                tv_status_action.setVisibility(View.GONE);
                break;
        }

        // Declared final, like max and itemBean, so the section-text callback can read them when
        // the bar asks for its labels.
        final List<OrderBean.StageListBean> stageListBeans = itemBean.getStageList();
        BubbleSeekBar sb_oil = holder.getView(R.id.sb_oil);
        // max 代表最大值，0代表最小值，progress为默认进度，sectionCount为x轴等分，用于显示此时进度值步距
        final int max = Integer.parseInt(itemBean.getStageAll());
        int progress = 0;
        // Statuses "2" and "3" draw the bar full. Otherwise progress is the current stage minus
        // one, so stage "2" of a 4-stage order draws progress 1 of 4.
        if ("2".equals(itemBean.getStatus()) || "3".equals(itemBean.getStatus())) {
            progress = max;
        } else {
            progress = Integer.parseInt(itemBean.getStage()) - 1;
        }
        sb_oil.getConfigBuilder().max(max).min(0).progress(progress)
                .sectionCount(max).build();

        // 自定义特定的断点刻度
        sb_oil.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @NonNull
            @Override
            public SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array) {
                // The bar passes in an array to fill. Clearing it drops any default labels, so
                // only the ticks put here are shown.
                array.clear();
                array.put(0, String.format(TIP, 0, "0"));
                LogUtil.d("max:" + max);
                // With no stage list, a single tick 1 carries the whole shop money. Otherwise
                // ticks 1 to max each show MoneyUtil.getMul2 of that stage's money and the shop
                // money. That loop reads index max - 1, so the list needs at least max entries.
                if (stageListBeans.size() == 0) {
                    array.put(1, String.format(TIP, 1, itemBean.getShopMoney()));
                } else {
                    for (int i = 0; i < max; i++) {
                        OrderBean.StageListBean stageListBean = stageListBeans.get(i);
                        array.put(i + 1, String.format(TIP, i + 1,  MoneyUtil.getMul2(stageListBean.getMoney(),itemBean.getShopMoney())));
                    }
                }
                return array;
            }

        });

    }

    @Override
    protected void setViewClickListener(ViewHolder holder) {
        super.setViewClickListener(holder);
        holder.setItemClickListener(this);
        // The row and the action label both route to this adapter: the row to OnItemClick and the
        // label to OnChildClick.
        holder.setChildViewClickListener(R.id.tv_status_action, this);
    }

    @Override
    public void OnChildClick(View view, int position) {
        final OrderBean itemBean = getItemBean(position);
        // Status "0" hands the order to the listener to modify its price. Status "1" allows a
        // reminder only at the last stage, when stage equals stageAll, and only while shop collect
        // money is "0". Otherwise a toast explains the refusal. Other statuses do nothing,
        // matching their hidden label.
        switch (itemBean.getStatus()) {
            case "0":
                if (null != listener) {
                    listener.onModifyPrice(itemBean);
                }
                break;
            case "1":
                // Both values are compared as strings, so the stage must be written the same way
                // as stageAll to count as the last stage.
                if (itemBean.getStage().equals(itemBean.getStageAll())) {
                    if ("0".equals(itemBean.getShopCollectMoney())) {
                        if (null != listener) {
                           listener.onCui(itemBean);
                        }
                    } else {
                        ToastUtil.showShortToast("已经催收过了");
                    }
                } else {
                    ToastUtil.showShortToast("服务最后阶段才能催单");
                }
                break;
        }
    }

    @Override
    public void OnItemClick(View view, int position) {
        final OrderBean itemBean = getItemBean(position);
        // Opens the detail by the order's id, not by the order number shown in the row.
        OrderDetailActivity.startMe(context, itemBean.getId());
    }

    /**
     * The host screen implements this interface. onModifyPrice runs for status "0", and onCui runs
     * for a permitted reminder on status "1".
     */
    public interface OrderListener {
        void onModifyPrice(OrderBean orderBean);
        void onCui(OrderBean orderBean);
    }

}
