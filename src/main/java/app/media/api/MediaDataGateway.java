/*
 * Forwards media-data requests to the MediaDataApi given at construction. It passes the string,
 * map and coroutine continuation through unchanged and returns the API's result as is, and it
 * rejects a null API up front.
 */
package app.media.api;

import kotlin.coroutines.Continuation;

import app.auth.ExceptionWrapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class MediaDataGateway {
    private final MediaDataApi mediaDataApi;

    public MediaDataGateway(MediaDataApi mediaDataApi) {
        Intrinsics.checkNotNullParameter(mediaDataApi, "mediaDataApi");
        this.mediaDataApi = mediaDataApi;
    }

    public final Object fetchMediaData(String str, Map map, Continuation continuation) throws ExceptionWrapper {
        return this.mediaDataApi.fetchMediaData(str, map, continuation);
    }
}
