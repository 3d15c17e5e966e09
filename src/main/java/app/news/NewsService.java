/*
 * Holds an API client and a fixed path that selects the science news category. No request is made
 * by the code here.
 */
package app.news;

import app.auth.ApiClient;

import kotlin.jvm.internal.Intrinsics;

public final class NewsService {
    private final ApiClient httpService;
    private final String newsPath;

    public NewsService(ApiClient httpService) {
        Intrinsics.checkNotNullParameter(httpService, "httpService");
        this.httpService = httpService;
        this.newsPath = "/news?category=science";
    }
}
