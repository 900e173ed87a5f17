// Stand-in for the Hyphenate chat SDK's HyphenateException, written from its callers.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    public HyphenateException(String message) {
        super(message);
    }
}
