/*
 * Reads the country and dialling-code list from the app's assets as UTF-8 JSON and lets Gson map
 * each array element to a SinglePickItem.
 */
package com.fenvolix.suppliercn.widget.pick;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 国家/地区电话区号表
 */
public class Divisions {
    private static final String CODES_FILE = "country_codes.json";

    public static List<SinglePickItem> getCodes(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(CODES_FILE), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<SinglePickItem>>() {
            }.getType());
        } catch (IOException e) {
            // An unreadable asset ends the call with an unchecked exception carrying the cause,
            // rather than returning an empty list.
            throw new IllegalStateException("cannot read assets/" + CODES_FILE, e);
        }
    }
}
