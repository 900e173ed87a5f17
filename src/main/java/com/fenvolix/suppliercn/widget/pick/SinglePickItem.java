/*
 * Gson fills both fields by name from the asset's JSON objects, and toString joins them with a
 * plus sign before the code.
 */
package com.fenvolix.suppliercn.widget.pick;

/**
 * 国家/地区及其电话区号，来自 assets/country_codes.json
 */
public class SinglePickItem {
    private String name;
    /**
     * 区号，不带 "+"
     */
    private String prefix;

    public String getPrefix() {
        return prefix;
    }

    /**
     * 选择框里显示的文字，如 "中国 +86"
     */
    @Override
    public String toString() {
        return name + " +" + prefix;
    }
}
