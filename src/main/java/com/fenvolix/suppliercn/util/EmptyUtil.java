package com.fenvolix.suppliercn.util;

import java.util.Collection;

/**
 * Null-or-empty checks for strings, lists and beans.
 */
public class EmptyUtil {

    /**
     * True for null, for a text of length 0 and for a collection without elements; any other
     * object counts as present.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        return false;
    }
}
