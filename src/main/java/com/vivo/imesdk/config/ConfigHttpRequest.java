/*
 * Describes the request that fetches the config: a form-encoded POST over HTTPS with the encrypt
 * flag set, whose reply ConfigResponseParser reads. HttpRequest does the sending.
 */
package com.vivo.imesdk.config;

import android.util.ArrayMap;

import com.vivo.imesdk.http.HttpRequest;
import com.vivo.imesdk.http.NetListener;
import com.vivo.imesdk.http.ResponseParser;
import com.vivo.imesdk.http.UrlConfig;
import com.vivo.imesdk.util.SystemUtil;

import java.util.Map;

/**
 * 获取配置的网络请求
 */
public class ConfigHttpRequest extends HttpRequest<ConfigBean> {
    /**
     * 15 * 1000 = 15000, passed as the first numeric argument of the HttpRequest constructor.
     */
    private final static int DEF_CONNECT_TIMEOUT = 15 * 1000;

    public ConfigHttpRequest(final NetListener<ConfigBean> listener) {
        super(listener, DEF_CONNECT_TIMEOUT, 3000, 0);
    }

    @Override
    protected Map<String, String> buildParam() {
        // Sends the user id set in init under "imei", the app package name under "user_id", the
        // app version code, and a fixed SDK version of 1002 as a string.
        Map<String, String> paramMap = new ArrayMap<>();
        paramMap.put("imei", SystemUtil.getUserId());
        paramMap.put("user_id", SystemUtil.getAppPkgName());
        paramMap.put("client_version", SystemUtil.getAppVersionCode());
        paramMap.put("sdk_version", String.valueOf(1002));
        return paramMap;
    }


    @Override
    protected UrlConfig buildUrl() {
        return new UrlConfig.Builder()
                .contentType("application/x-www-form-urlencoded;charset=utf-8")
                .useHttps(true)
                .method(UrlConfig.HttpMethod.POST)
                .host("api.example")
                .path("input/filter_rules")
                .encrypt(true)
                .build();
    }

    @Override
    protected ResponseParser<ConfigBean> buildResponseParser() {
        return new ConfigResponseParser();
    }

}
