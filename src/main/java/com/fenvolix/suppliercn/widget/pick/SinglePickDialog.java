package com.fenvolix.suppliercn.widget.pick;

import java.util.List;

/**
 * 单选属性（有属性/无属性），滚轮显示每项的 getText()
 */
public class SinglePickDialog<T extends AttributePickItem> extends AreaPickDialog<T> {

    public SinglePickDialog(int selected, ActionListener listener, List<T> items) {
        super(selected, listener, items);
    }

    /**
     * Narrows the erasure: a raw dialog's pick reads as an AttributePickItem (UpGoodActivity).
     */
    @Override
    public T getSelectedItem() {
        return super.getSelectedItem();
    }
}
