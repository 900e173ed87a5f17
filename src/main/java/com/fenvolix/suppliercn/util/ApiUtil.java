/*
 * Hands out the Api client that ApiService's shared instance supplies for the Api interface.
 */
package com.fenvolix.suppliercn.util;

import com.fenvolix.common.api.ApiService;
import com.fenvolix.suppliercn.api.Api;

/**
 * @describe API
 */

public class ApiUtil {

    public static Api getApi() {
        return ApiService.getInstance().getApi(Api.class);
    }

}
