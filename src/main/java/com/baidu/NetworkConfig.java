/*
 * Static network setup that builds the HTTP client configuration from a lazily loaded base URL and
 * a list of interceptors, stores it in ConfigHolder, and registers a user-agent source and a
 * request provider with ProviderRegistry2. The common-parameter interceptor gets its query string
 * from buildQueryParams, which combines environment, account, timing and log flags. createClient
 * either builds a minimal client or copies the stored configuration, so its shared mode relies on
 * initNetwork having stored one. Two map consumers turn connection state into JSON and record it,
 * and every timing interceptor built here shares the same lazily created instances of them.
 */
package com.baidu;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;
import com.baidu.util.Base64Encoder;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.ResponseBody;

public class NetworkConfig {
    public static boolean enabled = false;
    /**
     * Both getters and all the setters share this field, and when it is null or empty,
     * baseUrlSupplier reloads it from the string resource.
     */
    public static String baseUrl;
    /**
     * It is set to the same value as baseUrl whenever baseUrlSupplier loads the default URL.
     */
    public static String trackingId;
    public static ConnectionStateListener connectionListener;
    public static ConnectionStateReporter stateReporter;

    public NetworkConfig() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static String getCachedBaseUrl() {
        return baseUrl;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * A new value takes effect on the next supplier get, because the supplier reads this field on
     * every call instead of capturing it.
     */
    public static void setBaseUrlOverride(String url) {
        baseUrl = url;
    }

    public static String setBaseUrl(String url) {
        baseUrl = url;
        return url;
    }

    public static String getTrackingId() {
        return trackingId;
    }

    public static String setTrackingId(String id) {
        trackingId = id;
        return id;
    }

    public static String buildQueryParams() {
        AppMethodBeat.i(147335);
        // The app initializer runs only while cacheKeyX is still null, because that key is
        // appended unconditionally below.
        if (AppConfig3.cacheKeyX == null) {
            AppInitializer.initIfNeeded(AppConfig3.getApplication());
        }

        // The parts are joined without any separator added here; the user part and the logid part
        // each bring their own leading '&'.
        StringBuilder sb = new StringBuilder();
        String envQuery = buildEnvQuery();
        if (envQuery.length() > 0) {
            sb.append(envQuery);
        }

        sb.append(AppConfig3.cacheKeyX);
        String userQuery = buildUserQuery();
        if (userQuery.length() > 0) {
            sb.append(userQuery);
        }

        sb.append(buildLogIdQuery());
        String result = sb.toString();
        AppMethodBeat.o(147335);
        return result;
    }

    public static String buildLogIdQuery() {
        AppMethodBeat.i(147336);
        // The logid parameter is added only when the key_server_log preference is true; otherwise
        // the result is an empty string.
        boolean serverLogEnabled = AppPrefs.defaultLog.getBoolean("key_server_log", false);
        StringBuilder sb = new StringBuilder();
        String result;
        if (serverLogEnabled) {
            // The id is epoch seconds followed by a zero-padded three-digit random number, so 1234
            // seconds and a draw of 7 give "&logid=1234007".
            sb.append("&logid=")
                    .append(System.currentTimeMillis() / 1000L)
                    .append(String.format(Locale.US, "%03d", new Random().nextInt(1000)));
            result = sb.toString();
        } else {
            result = sb.toString();
        }

        AppMethodBeat.o(147336);
        return result;
    }

    public static String buildEnvQuery() {
        AppMethodBeat.i(147337);
        StringBuilder sb = new StringBuilder();
        // Nothing is produced unless B64GetVersion returns a positive value. With cacheKeyY "k"
        // and a uid present the result is "env=2&cen=k_bduid"; with no cacheKeyY but a uid it is
        // just "bduid".
        if (Base64Encoder.B64GetVersion() > 0) {
            if (AppConfig3.cacheKeyY != null) {
                sb.append("env=2&cen=").append(AppConfig3.cacheKeyY);
            }

            if (AccountManager4.getInstance().getUid() != null) {
                if (sb.length() > 0) {
                    sb.append('_');
                }

                sb.append("bduid");
            }
        }

        String result = sb.toString();
        AppMethodBeat.o(147337);
        return result;
    }

    public static String buildUserQuery() {
        AppMethodBeat.i(147338);
        StringBuilder sb = new StringBuilder();
        // The uid is added only when an account instance and a uid both exist, and it is passed
        // through B64Encode with UTF-8 before it is appended.
        if (AccountManager4.getInstance() != null && AccountManager4.getInstance().getUid() != null) {
            sb.append('&').append("bduid").append('=')
                    .append(Base64Encoder.B64Encode(AccountManager4.getInstance().getUid(), "UTF-8"));
        }

        // Seconds since timestampArray[9], truncated by integer division; a gap of 90500 ms gives
        // lus=90.
        long elapsedSeconds = (System.currentTimeMillis() - ImeGlobal.timestampArray[9]) / 1000L;
        sb.append('&').append("lus").append('=').append(String.valueOf(elapsedSeconds));
        // umode comes from legacy int preference 223 with a default of 0, while hotpatch_version
        // is always sent as 0.
        int unionType = AppPrefs.legacyLog.getInt(223, 0);
        sb.append('&').append("umode=").append(unionType);
        sb.append('&').append("hotpatch_version=").append(0);
        String result = sb.toString();
        AppMethodBeat.o(147338);
        return result;
    }

    public static ValueProvider4<String> baseUrlSupplier() {
        AppMethodBeat.i(147339);
        // Each get re-reads the static field; when it is null or empty, the default URL is loaded
        // from R.string.api_base_url and stored as both baseUrl and trackingId.
        ValueProvider4<String> supplier = new ValueProvider4<String>() {
            public String resolveBaseUrl() {
                AppMethodBeat.i(134635);
                if (TextUtils.isEmpty(NetworkConfig.getCachedBaseUrl())) {
                    NetworkConfig.setBaseUrl(AppConfig3.getApplication().getString(R.string.api_base_url));
                    NetworkConfig.setTrackingId(NetworkConfig.getCachedBaseUrl());
                }

                String url = NetworkConfig.getCachedBaseUrl();
                AppMethodBeat.o(134635);
                return url;
            }

            @Override
            public String get() {
                AppMethodBeat.i(134637);
                String value = resolveBaseUrl();
                AppMethodBeat.o(134637);
                return value;
            }
        };
        AppMethodBeat.o(147339);
        return supplier;
    }

    public static ConnectionStateListener getConnectionListener() {
        AppMethodBeat.i(147341);
        // The listener is created on the first call and reused afterwards, so every timing
        // interceptor built here shares one listener; the reporter getter below works the same
        // way.
        if (connectionListener == null) {
            connectionListener = new ConnectionStateListener();
        }

        ConnectionStateListener result = connectionListener;
        AppMethodBeat.o(147341);
        return result;
    }

    public static ConnectionStateReporter getStateReporter() {
        AppMethodBeat.i(147342);
        if (stateReporter == null) {
            stateReporter = new ConnectionStateReporter();
        }

        ConnectionStateReporter result = stateReporter;
        AppMethodBeat.o(147342);
        return result;
    }

    /**
     * Builds the same timing interceptor that createInterceptors and createClient construct
     * inline, using the shared listener and reporter.
     */
    public static NetworkTimingInterceptor createTimingInterceptor() {
        AppMethodBeat.i(147347);
        NetworkTimingInterceptor interceptor = new NetworkTimingInterceptor(getConnectionListener(), getStateReporter());
        AppMethodBeat.o(147347);
        return interceptor;
    }

    public static List<okhttp3.Interceptor> createInterceptors(Context context) {
        AppMethodBeat.i(147343);
        List<okhttp3.Interceptor> interceptors = new ArrayList<okhttp3.Interceptor>();
        // Because get calls buildQueryParams each time, every get yields a fresh lus value and
        // logid rather than one fixed when the list is built.
        ValueProvider4<String> queryParamsSource = new ValueProvider4<String>() {
            public String resolveQueryParams() {
                AppMethodBeat.i(63337);
                String params = NetworkConfig.buildQueryParams();
                AppMethodBeat.o(63337);
                return params;
            }

            @Override
            public String get() {
                AppMethodBeat.i(63341);
                String value = resolveQueryParams();
                AppMethodBeat.o(63341);
                return value;
            }
        };

        // The order is parameters, then signing, then timing, and createClientBuilder adds the
        // interceptors in this list order.
        interceptors.add(new CommonParamsInterceptor(queryParamsSource));
        interceptors.add(new SignInterceptor());
        interceptors.add(new NetworkTimingInterceptor(getConnectionListener(), getStateReporter()));
        AppMethodBeat.o(147343);
        return interceptors;
    }

    public static ConfigHolder.ConfigBuilder.Builder createClientBuilder(Context context) {
        AppMethodBeat.i(147345);
        ConfigHolder.ConfigBuilder.Builder builder = new ConfigHolder.ConfigBuilder.Builder();
        builder.setBaseUrlSupplier(baseUrlSupplier());
        List<okhttp3.Interceptor> interceptors = createInterceptors(context);

        for (okhttp3.Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }

        AppMethodBeat.o(147345);
        return builder;
    }

    /**
     * 初始化网络
     *
     * @param context 上下文
     */
    public static void initNetwork(Context context) {
        AppMethodBeat.i(147346);
        ConfigHolder.ConfigBuilder.Builder clientBuilder = createClientBuilder(context);
        ConfigHolder.setConfig(clientBuilder.build());
        // The user agent falls back to the app package name and its installed versionName when
        // titleText or valueText is empty. It then fills R.string.user_agent_value with package,
        // version, OS release, manufacturer and build id, in that order.
        ProviderRegistry2.setStringSource(() -> {
            AppMethodBeat.i(147349);
            String packageName = TextUtils.isEmpty(AppConfig3.titleText) ?
                    AppConfig3.getApplication().getPackageName() : AppConfig3.titleText;
            String version = TextUtils.isEmpty(AppConfig3.valueText) ?
                    AppConfig3.getPackageInfo2(packageName, 0).versionName : AppConfig3.valueText;
            String userAgent = String.format(AppConfig3.getApplication().getString(R.string.user_agent_value),
                    packageName, version, Build.VERSION.RELEASE, Build.MANUFACTURER, Build.ID);
            AppMethodBeat.o(147349);
            return userAgent;
        });

        // Each provider call builds a new CloudApiService through createClient and then issues
        // fetchUrlWithHeaders with the given path and params.
        ProviderRegistry2.setProvider((useSharedConfig, path, params) -> {
            AppMethodBeat.i(147348);
            io.reactivex.Observable<retrofit2.Response<ResponseBody>> result = createClient(useSharedConfig).fetchUrlWithHeaders(path, params);
            AppMethodBeat.o(147348);
            return result;
        });

        AppMethodBeat.o(147346);
    }

    /**
     * 创建API服务
     *
     * @param useSharedConfig 为true时复用全局配置，并去掉其中的ChuckInterceptor
     * @return 服务
     */
    public static CloudApiService createClient(boolean useSharedConfig) {
        AppMethodBeat.i(147340);
        ConfigHolder.ConfigBuilder.Builder builder;
        // The non-shared client has only the base URL supplier and a timing interceptor, so it
        // gets neither CommonParamsInterceptor nor SignInterceptor.
        if (!useSharedConfig) {
            builder = new ConfigHolder.ConfigBuilder.Builder();
            builder.setBaseUrlSupplier(baseUrlSupplier());
            builder.addInterceptor(new NetworkTimingInterceptor(getConnectionListener(), getStateReporter()));
        } else {
            // The supplier and interceptors come from ConfigHolder.getConfig, so this path depends
            // on a configuration stored earlier; the copied interceptors keep their original
            // order.
            ConfigHolder.ConfigBuilder configBuilder = ConfigHolder.getConfig();
            builder = new ConfigHolder.ConfigBuilder.Builder();
            builder.setBaseUrlSupplier(configBuilder.getBaseUrlSupplier());
            List<okhttp3.Interceptor> interceptors = configBuilder.getInterceptors();

            for (okhttp3.Interceptor interceptor : interceptors) {
                if (!(interceptor instanceof ChuckInterceptor)) {
                    builder.addInterceptor(interceptor);
                }
            }
        }

        CloudApiService service = ConfigHolder.build(builder.build()).create(CloudApiService.class);
        AppMethodBeat.o(147340);
        return service;
    }

    /**
     * Turns a connection-state map into a JSONObject, adds its text to RequestTimeLogger with a
     * first argument of 0, and logs it under net_connection_state. A JSONException, for example
     * from a non-finite double value, is logged and that record is dropped.
     */
    public static class ConnectionStateReporter implements Consumer2<Map<String, Object>> {
        public ConnectionStateReporter() {
        }

        @Override
        public void accept(Map<String, Object> state) {
            AppMethodBeat.i(148515);
            this.reportState(state);
            AppMethodBeat.o(148515);
        }

        public void reportState(Map<String, Object> stateMap) {
            AppMethodBeat.i(148514);
            // Empty input returns early, and each branch calls AppMethodBeat.o itself so that
            // entry and exit stay paired.
            if (CollectionUtils2.isEmpty(stateMap)) {
                AppMethodBeat.o(148514);
            } else {
                try {
                    JSONObject jsonObject = new JSONObject();

                    for (String key : stateMap.keySet()) {
                        jsonObject.put(key, stateMap.get(key));
                    }

                    RequestTimeLogger.getInstance().addRecord(0, jsonObject.toString());
                    Logger5.info("net_connection_state", jsonObject.toString());
                } catch (JSONException exception) {
                    Logger11.logException(exception);
                    Logger5.error("net_connection_state", exception.getMessage());
                }

                AppMethodBeat.o(148514);
            }
        }
    }

    /**
     * Does the same conversion and logging as ConnectionStateReporter, but it checks for null and
     * size zero directly instead of calling CollectionUtils2.
     */
    public static class ConnectionStateListener implements Consumer2<Map<String, Object>> {
        public ConnectionStateListener() {
        }

        @Override
        public void accept(Map<String, Object> state) {
            AppMethodBeat.i(85795);
            this.reportState(state);
            AppMethodBeat.o(85795);
        }

        public void reportState(Map<String, Object> stateMap) {
            AppMethodBeat.i(85790);
            if (stateMap != null && stateMap.size() != 0) {
                try {
                    JSONObject jsonObject = new JSONObject();

                    for (String key : stateMap.keySet()) {
                        jsonObject.put(key, stateMap.get(key));
                    }

                    RequestTimeLogger.getInstance().addRecord(0, jsonObject.toString());
                    Logger5.info("net_connection_state", jsonObject.toString());
                } catch (JSONException exception) {
                    Logger11.logException(exception);
                    Logger5.error("net_connection_state", exception.getMessage());
                }

                AppMethodBeat.o(85790);
            } else {
                AppMethodBeat.o(85790);
            }
        }
    }
}
