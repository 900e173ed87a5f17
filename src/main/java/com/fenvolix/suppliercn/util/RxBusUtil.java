package com.fenvolix.suppliercn.util;

import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.RxBus;

/**
 * @describe RxBusUtil
 */

public class RxBusUtil {

    private static Bus bus = RxBus.get();

    public static void register(Object subscriber) {
        bus.register(subscriber);
    }

    /**
     * Unregistering twice or unregistering an unknown object does nothing: the bus refuses it
     * with an IllegalArgumentException, which is dropped here.
     */
    public static void unRegister(Object subscriber) {
        try {
            bus.unregister(subscriber);
        } catch (IllegalArgumentException ignored) {
        }
    }

    public static void postEvent(Object object) {
        bus.post(object);
    }

}
