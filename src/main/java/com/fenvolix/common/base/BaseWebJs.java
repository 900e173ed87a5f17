package com.fenvolix.common.base;

/**
 * Base of the objects a web page reaches as window.showData; subclasses add the
 * {@code @JavascriptInterface} methods the page calls.
 */
public class BaseWebJs {
}
