/*
 * Builds a fresh OkHttpClient with connect and read timeouts in seconds; each call gets its own
 * connection pool and dispatcher.
 */
package com.torderia.amor.endpoint.selection.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OKHttpClientFactory {

    public static OkHttpClient create(int connectTimeoutSeconds, int readTimeoutSeconds) {
        return new OkHttpClient.Builder()
                .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                .build();
    }
}
