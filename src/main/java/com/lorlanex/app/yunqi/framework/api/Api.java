/*
 * Creates the Retrofit ApiService lazily under a class lock and reuses it afterwards. Its OkHttp
 * client runs each request through HeaderInterceptor, which may move the request to the live host
 * and then adds the token header.
 */
package com.lorlanex.app.yunqi.framework.api;

import android.text.TextUtils;

import com.lorlanex.app.yunqi.YqApplication;
import com.lorlanex.app.yunqi.framework.config.AppConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the one ApiService of the process over AppConfig.BASE_URL. Every request carries the
 * stored token; a request with the header url_name: live is sent to AppConfig.LIVE_BASE_URL.
 */
public class Api {
    private static ApiService sApiService;

    public static synchronized ApiService getApiService() {
        if (sApiService == null) {
            // These limits apply to every call: 15 s to connect, and 30 s for each read and each
            // write.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .build();
            // Scalars comes first so a @Body String is sent as it is, not as a JSON string literal.
            sApiService = new Retrofit.Builder()
                    .baseUrl(AppConfig.BASE_URL)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return sApiService;
    }

    private static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // The url_name marker is removed before sending, so the server never sees it.
            if ("live".equals(request.header("url_name"))) {
                builder.removeHeader("url_name");
                String url = request.url().toString();
                // Only URLs built on BASE_URL move: the part after BASE_URL is resolved against
                // LIVE_BASE_URL, so BASE_URL + "x/y?p=1" becomes LIVE_BASE_URL resolved with
                // "x/y?p=1". Other URLs keep their host.
                if (url.startsWith(AppConfig.BASE_URL)) {
                    HttpUrl liveUrl = HttpUrl.get(AppConfig.LIVE_BASE_URL)
                            .resolve(url.substring(AppConfig.BASE_URL.length()));
                    // resolve returns null for a link it cannot parse, and the request then keeps
                    // its original URL.
                    if (liveUrl != null) {
                        builder.url(liveUrl);
                    }
                }
            }
            // The token is read on each request, so a changed token applies from the next call on;
            // with no application context, no token is sent.
            String token = YqApplication.getContext() == null ? null : YqApplication.getContext().getToken();
            if (!TextUtils.isEmpty(token)) {
                // header replaces any token the request already set.
                builder.header("token", token);
            }
            return chain.proceed(builder.build());
        }
    }
}
