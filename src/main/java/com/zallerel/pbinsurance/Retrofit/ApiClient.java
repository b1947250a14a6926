package com.zallerel.pbinsurance.Retrofit;

import com.google.gson.GsonBuilder;
import com.zallerel.pbinsurance.Config.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit;

    /** Lenient Gson: a Call<String> body that is a bare JSON value or a quoted string arrives as its text. */
    public static synchronized Retrofit getApiClient() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(Config.MAINAPI)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Config.MAINAPI)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getApiClientWeb() {
        return getApiClient();
    }
}
