/*
 * Carries one phone string in a public, non-final field that the constructor sets.
 */
package com.fenvolix.suppliercn.event;

public class UpdatePhoneEvent {
    public String phone;

    public UpdatePhoneEvent(String phone) {
        this.phone = phone;
    }
}
