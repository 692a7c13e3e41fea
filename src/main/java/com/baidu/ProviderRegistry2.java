/*
 * Static slots, shared across the process, for a Provider2 and a string ValueProvider4. Each
 * getter returns the last value set, or null before any set.
 */
package com.baidu;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

public class ProviderRegistry2 {
    public static Provider2 provider;
    public static ValueProvider4<String> stringSource;

    public interface Provider2 {
        /**
         * Retrofit signature: url is used as the full request URL, and each params entry is sent
         * as a request header.
         */
        Observable<Response<ResponseBody>> fetch(boolean flag, @Url String url, @HeaderMap Map<String, String> params);
    }

    public static void setStringSource(ValueProvider4<String> source) {
        stringSource = source;
    }

    public static ValueProvider4<String> getStringSource() {
        return stringSource;
    }

    public static Provider2 getProvider() {
        return provider;
    }

    public static void setProvider(Provider2 newProvider) {
        provider = newProvider;
    }
}
