// Stand-in for the EaseUI chat kit copy's api.Url (addresses the kit calls), written from its callers.
package com.hyphenate.easeui.api;

import com.fenvolix.common.api.ApiService;

public class Url {

    /** Geocoder in Google's JSON form, answered by the backend; one %s for the address. */
    public static final String GEOCODER = ApiService.HOST + "maps/api/geocode/json?address=%s";
}
