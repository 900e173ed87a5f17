// Stand-in for the EaseUI chat kit copy's api.Api (Retrofit interface of the kit), written from its callers.
package com.hyphenate.easeui.api;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface Api {

    /** GET of a full URL; the body comes back as text. */
    @GET
    Observable<String> doGet(@retrofit2.http.Url String url);
}
