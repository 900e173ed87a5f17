/*
 * A picker over any list. Each label is String.valueOf of one item, so the item type's toString
 * decides what the wheel shows. getSelectedItem maps the stored index back to the same list.
 */
package com.fenvolix.suppliercn.widget.pick;

import java.util.List;

/**
 * 从列表里选一项（如国家区号），滚轮显示每项的 toString()
 */
public class AreaPickDialog<T> extends BaseDialogFragment {
    private List<T> items;

    /**
     * @param selected 初始选中的序号
     */
    public AreaPickDialog(int selected, ActionListener listener, List<T> items) {
        super(selected, listener);
        this.items = items;
    }

    public T getSelectedItem() {
        return items.get(getSelectedIndex());
    }

    @Override
    protected String[] getLabels() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }
}
