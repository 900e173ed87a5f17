package com.fenvolix.suppliercn;

/**
 * Ids of the data-binding variables of the app's binding layouts.
 */
public class BR {
    public static final int _all = 0;

    public static final int bean = 1;

    public static final int detailBean = 2;
}
