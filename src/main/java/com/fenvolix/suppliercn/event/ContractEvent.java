package com.fenvolix.suppliercn.event;

/**
 * Posted when the contract page reports a saved contract; carries the contract id.
 */
public class ContractEvent {

    private String id;

    public ContractEvent(String id) {
        this.id = id;
    }
}
