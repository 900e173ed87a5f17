/*
 * Carries a single type id string, set by the constructor and read through getTypeId.
 */
package com.fenvolix.suppliercn.event;

public class CircleEvent {

    private String typeId;

    public CircleEvent(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeId() {
        return typeId;
    }
}
