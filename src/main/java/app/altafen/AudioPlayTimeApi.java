/*
 * Sends audio play-time updates for a post to the supporters media-catalog endpoints through Ktor.
 * Each method builds a new HttpRequestBuilder from basePath and the post id, then passes the
 * caller's map to QueryUtils.addQuery. Two methods attach a JSON WatchTimeApiModel body and use
 * POST, and the clear method uses DELETE. The request runs on the raw client that the shared
 * ApiClient returns on every call. The methods follow the Kotlin suspend convention: they pass the
 * suspension marker up while the request is in flight, and return Unit once it finishes, without
 * inspecting the response.
 */
package app.altafen;

import kotlin.Unit;

import io.ktor.client.statement.HttpStatement;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import io.ktor.client.HttpClient;

import io.ktor.http.HttpMethod;

import app.auth.ApiClient;
import app.flow.QueryUtils;
import app.network.remote.PlayTimeFinishedRequest;
import app.network.remote.PlayTimeRequest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Map;

import io.ktor.util.reflect.TypeInfoJvmKt;

import kotlin.reflect.KType;
import kotlin.reflect.TypesJVMKt;

public final class AudioPlayTimeApi implements PlayTimeApi {
    /**
     * Prefix for every URL built here. Each URL is this prefix, a slash, the post id and a
     * play_times suffix.
     */
    private final String basePath;
    private final ApiClient httpService;

    public AudioPlayTimeApi(ApiClient httpService) {
        Intrinsics.checkNotNullParameter(httpService, "httpService");
        this.httpService = httpService;
        this.basePath = "/supporters/api/v1/media_catalog/posts/audios";
    }

    @Override // app.altafen.PlayTimeApi
    public Object reportPlayTime(PlayTimeRequest playTimeRequest, Map map, Continuation continuation) {
        HttpClient rawClient = this.httpService.getRawClient();
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        // With post id 42 this gives
        // "/supporters/api/v1/media_catalog/posts/audios/42/play_times".
        HttpRequestKt.url(requestBuilder, this.basePath + '/' + playTimeRequest.getPostId() + "/play_times");
        QueryUtils.addQuery(requestBuilder, map);
        // When seconds is null, the POST goes out with no body and no Content-Type. Otherwise the
        // value is unboxed into WatchTimeApiModel and sent as JSON.
        if (playTimeRequest.getSeconds() != null) {
            requestBuilder.setBody(new WatchTimeApiModel(playTimeRequest.getSeconds().intValue()));
            io.ktor.http.HttpMessagePropertiesKt.contentType(requestBuilder, io.ktor.http.ContentType.Application.INSTANCE.getJson());
            KType kType = Reflection.typeOf(WatchTimeApiModel.class);
            // Records the body's Kotlin type so that Ktor's content conversion can choose the
            // serializer for WatchTimeApiModel instead of treating the body as raw content.
            requestBuilder.setBodyType(TypeInfoJvmKt.typeInfoImpl(TypesJVMKt.getJavaType(kType), Reflection.getOrCreateKotlinClass(WatchTimeApiModel.class), kType));
        }
        requestBuilder.setMethod(HttpMethod.Companion.getPost());
        Object objExecute = new HttpStatement(requestBuilder, rawClient).execute(continuation);
        // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends too. Any completed
        // result is replaced by Unit, so the response is not surfaced to callers.
        return objExecute == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objExecute : Unit.INSTANCE;
    }

    @Override // app.altafen.PlayTimeApi
    public Object reportPlayTimeFinished(PlayTimeFinishedRequest playTimeFinishedRequest, Map map, Continuation continuation) {
        HttpClient rawClient = this.httpService.getRawClient();
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        // Same resource as reportPlayTime with a /finish suffix. Unlike there, seconds is passed
        // straight to the model and the JSON body is sent unconditionally.
        HttpRequestKt.url(requestBuilder, this.basePath + '/' + playTimeFinishedRequest.getPostId() + "/play_times/finish");
        QueryUtils.addQuery(requestBuilder, map);
        requestBuilder.setBody(new WatchTimeApiModel(playTimeFinishedRequest.getSeconds()));
        io.ktor.http.HttpMessagePropertiesKt.contentType(requestBuilder, io.ktor.http.ContentType.Application.INSTANCE.getJson());
        KType kType = Reflection.typeOf(WatchTimeApiModel.class);
        requestBuilder.setBodyType(TypeInfoJvmKt.typeInfoImpl(TypesJVMKt.getJavaType(kType), Reflection.getOrCreateKotlinClass(WatchTimeApiModel.class), kType));
        requestBuilder.setMethod(HttpMethod.Companion.getPost());
        Object objExecute = new HttpStatement(requestBuilder, rawClient).execute(continuation);
        return objExecute == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objExecute : Unit.INSTANCE;
    }

    @Override // app.altafen.PlayTimeApi
    public Object clearPlayTime(PlayTimeRequest playTimeRequest, Map map, Continuation continuation) {
        HttpClient rawClient = this.httpService.getRawClient();
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
        HttpRequestKt.url(requestBuilder, this.basePath + '/' + playTimeRequest.getPostId() + "/play_times");
        QueryUtils.addQuery(requestBuilder, map);
        // DELETE on the same play_times path that reportPlayTime posts to. It carries only the
        // query input and no body.
        requestBuilder.setMethod(HttpMethod.Companion.getDelete());
        Object objExecute = new HttpStatement(requestBuilder, rawClient).execute(continuation);
        return objExecute == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objExecute : Unit.INSTANCE;
    }
}
