/*
 * Builds the SDK's two signed HTTP calls, uploadData and queryData, on one lazily created
 * XyxSdkApi instance. Both take the common parameter string from GameParamsBuilder, turn it into
 * an octet-stream body and a header map, and pass the service's result to ObservableWrapper.wrap.
 * getService needs a configuration in ConfigHolder before it builds anything, and it caches the
 * service in a static field that every caller shares.
 */
package com.baidu;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;
import okhttp3.RequestBody;
import okhttp3.MediaType;

public class CloudRequestHelper {

    /**
     * Held volatile so the double-checked locking in getService hands other threads a fully built
     * service; null until the first successful getService call.
     */
    public static volatile XyxSdkApi apiService;

    public static ConfigHolder.ConfigBuilder createConfiguration() {
        AppMethodBeat.i(59318);
        ConfigHolder.ConfigBuilder.Builder builder = new ConfigHolder.ConfigBuilder.Builder();
        builder.setAppSettings(AppEnvironment::getDeviceId);
        ConfigHolder.ConfigBuilder configuration = builder.build();
        AppMethodBeat.o(59318);
        return configuration;
    }

    public static ApiCall<GameConfigResponse> uploadData() {
        AppMethodBeat.i(59331);
        String data = GameParamsBuilder.buildCommonParams();
        RequestBody body = buildRequestBody(data);
        Map<String, String> headers = buildHeaders(data);
        ApiCall<GameConfigResponse> call = ObservableWrapper.wrap(getService().getGame(body, headers));
        AppMethodBeat.o(59331);
        return call;
    }

    public static XyxSdkApi getService() {
        AppMethodBeat.i(59314);
        // Checked on every call, even after the service is cached; a missing configuration raises
        // AssertionError instead of returning null.
        if (ConfigHolder.getConfiguration() == null) {
            AssertionError throwable = new AssertionError("configuration can not be null.");
            AppMethodBeat.o(59314);
            throw throwable;
        }

        if (apiService == null) {
            synchronized (ConfigHolder.class) {
                if (apiService == null) {
                    // Built from a fresh createConfiguration() result, not from the configuration
                    // checked above.
                    apiService = ConfigHolder.build(createConfiguration()).create(XyxSdkApi.class);
                }
            }
        }
        XyxSdkApi cloudApi = apiService;
        AppMethodBeat.o(59314);
        return cloudApi;
    }

    public static String currentTimestamp() {
        AppMethodBeat.i(59339);
        // Gives whole seconds since the epoch as text, truncated by integer division: 12345678 ms
        // gives "12345".
        String str = "" + System.currentTimeMillis() / 1000;
        AppMethodBeat.o(59339);
        return str;
    }

    public static ApiCall<LoginInfoBean> queryData() {
        AppMethodBeat.i(59324);
        String data = GameParamsBuilder.buildCommonParams();
        RequestBody body = buildRequestBody(data);
        Map<String, String> headers = buildHeaders(data);
        ApiCall<LoginInfoBean> call = ObservableWrapper.wrap(getService().getToken(body, headers));
        AppMethodBeat.o(59324);
        return call;
    }

    public static Map<String, String> buildHeaders(String data) {
        AppMethodBeat.i(59336);
        Map<String, String> headers = new ArrayMap<>();
        // The secret is computed by SignUtils.md5Hex from the body text and the brand name; the
        // timestamp below is not one of its inputs.
        headers.put("X-CF-Secret", SignUtils.md5Hex(data, AppEnvironment.getBrandName()));
        headers.put("X-CF-Appid", AppEnvironment.getAppName());
        headers.put("X-CF-Appkey", AppEnvironment.getChannelCode());
        headers.put("X-CF-Ts", currentTimestamp());
        AppMethodBeat.o(59336);
        return headers;
    }

    public static RequestBody buildRequestBody(String data) {
        AppMethodBeat.i(59334);
        RequestBody body = null;
        // Null or empty parameter text yields a null body, not an empty one.
        if (!TextUtils.isEmpty(data)) {
            MediaType mediaType = MediaType.get("application/octet-stream");
            body = RequestBody.create(mediaType, data);
        }

        AppMethodBeat.o(59334);
        return body;
    }
}
