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
     * Checks registration first, so unregistering twice or unregistering an unknown object does
     * nothing.
     */
    public static void unRegister(Object subscriber) {
        if (bus.hasRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    public static void postEvent(Object object) {
        bus.post(object);
    }

}
