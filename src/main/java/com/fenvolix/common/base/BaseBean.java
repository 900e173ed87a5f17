package com.fenvolix.common.base;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Base of the beans: serializable for intents, and toString gives the bean as JSON.
 */
public class BaseBean implements Serializable {

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
