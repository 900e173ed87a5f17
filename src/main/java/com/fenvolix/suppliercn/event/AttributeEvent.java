/*
 * Holds a list of strings and one property string, both set only by the constructor and read back
 * through getters.
 */
package com.fenvolix.suppliercn.event;

import java.util.List;

public class AttributeEvent {

    private List<String> result;
    private String property;

    public AttributeEvent(List<String> result, String property) {
        this.result = result;
        this.property = property;
    }

    public List<String> getResult() {
        return result;
    }

    public String getProperty() {
        return property;
    }

}
