/*
 * A picker option wrapping one label. toString returns the label so the picker can show it, and
 * getItems builds a new two-item list with the no-attribute option first.
 */
package com.fenvolix.suppliercn.widget.pick;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务是否带属性的选项
 */
public class AttributePickItem {
    private String text;

    public AttributePickItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }

    public static List<AttributePickItem> getItems() {
        List<AttributePickItem> items = new ArrayList<>();
        items.add(new AttributePickItem("无属性"));
        items.add(new AttributePickItem("有属性"));
        return items;
    }
}
