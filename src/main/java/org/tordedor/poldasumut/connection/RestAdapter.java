/*
 * Builds Retrofit API proxies over OkHttp, both against Constant.WEB_URL with Gson conversion.
 * Each call makes a new client and a new proxy, so the two methods share no state.
 */
package org.tordedor.poldasumut.connection;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.tordedor.poldasumut.data.Constant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    /**
     * Allows up to 5 s to connect, 10 s to send and 30 s between reads; cache(null) keeps
     * responses from being stored.
     */
    public static API createAPI() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cache(null)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.WEB_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(API.class);
    }

    /**
     * Every phase times out after 2 s, so a slow server fails fast with a timeout instead of
     * holding the call.
     */
    public static API createShortAPI() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(2, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.SECONDS)
                .cache(null)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.WEB_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit.create(API.class);
    }

}
