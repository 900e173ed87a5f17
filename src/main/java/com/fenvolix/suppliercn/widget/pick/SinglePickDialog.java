package com.fenvolix.suppliercn.widget.pick;

import java.util.List;

/**
 * 单选属性（有属性/无属性），滚轮显示每项的 getText()
 */
public class SinglePickDialog<T extends AttributePickItem> extends BaseDialogFragment {
    private List<T> items;

    /**
     * @param selected 初始选中的序号
     */
    public SinglePickDialog(int selected, ActionListener listener, List<T> items) {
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
            labels[i] = items.get(i).getText();
        }
        return labels;
    }
}
