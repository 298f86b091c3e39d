/*
 * Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager), which can't be had here:
 * an OkHttp interceptor that sends every request to the global domain once one is set.
 */
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private volatile HttpUrl globalDomain;

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the interceptor that rewrites scheme, host and port to the global domain. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(processRequest(chain.request())));
    }

    /** Input that is not an http(s) URL is ignored. */
    public void setGlobalDomain(String globalDomain) {
        HttpUrl url = globalDomain == null ? null : HttpUrl.parse(globalDomain.trim());
        if (url != null) {
            this.globalDomain = url;
        }
    }

    private Request processRequest(Request request) {
        HttpUrl domain = globalDomain;
        if (domain == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .build();
        return request.newBuilder().url(url).build();
    }
}
