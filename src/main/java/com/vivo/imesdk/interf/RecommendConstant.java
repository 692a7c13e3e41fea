/*
 * Groups the SDK's fixed values into nested constant classes: API type codes, recommendation type
 * names, keys for the request-params map, result codes, HTTP parameter names and intent type
 * strings. Nothing is computed here. Each group is referenced by name, for example
 * ApiType.RECOMMEND as the apiType argument of recommend and RequestParams.REQUEST_ID as a key in
 * its requestParams map.
 */
package com.vivo.imesdk.interf;

import androidx.annotation.Keep;

@Keep
public class RecommendConstant {

    @Keep
    public static class ApiType {
        /**
         * The two API types differ by 100, so a code can be checked against either value without
         * overlap.
         */
        public static final int NLU_QUERY = 100;
        public static final int RECOMMEND = 200;
    }

    @Keep
    public static class RecommendType {
        public static final String MOVIE = "movie";
        public static final String WEATHER = "weather";
        public static final String LOCATION = "location";
        public static final String UNKNOWN= "unknown";
    }

    @Keep
    public static class RequestParams {
        /**
         * These strings are map keys in requestParams, and per VivoRecInterf they are also the
         * values cancelRequest accepts to pick the request to cancel.
         */
        public static final String FRAME_ID = "foreground_frame_id";
        public static final String SESSION_ID = "session_id";
        public static final String REQUEST_ID = "request_id";
        public static final String FOREGROUND_APP = "foreground_app";
    }

    @Keep
    public static class ResultCode {
        /**
         * Only OK means success. The failure codes are spread over the 300, 400, 500 and 600
         * ranges, so a caller must compare exact values rather than test a range.
         */
        public static final int OK = 200;
        public static final int SERVER_ERROR = 500;
        public static final int PARAMS_ILLEGAL = 301;
        public static final int FILTER_QUERY = 302;
        public static final int NOT_INIT_YET = 303;
        public static final int TIMEOUT = 402;
        public static final int UNEXPECTED_ERROR = 600;
    }

    public static class HttpParams {
        public static final String CLIENT_VERSION = "client_version";
        public static final String SDK_VERSION = "sdk_version";
        public static final String IMEI = "imei";
        public static final String SYSTEM_TIME = "client_time";
        public static final String QUERY = "query";
        public static final String SLOT = "slot";
        public static final String INTENT = "intent";
        public static final String COUNTRY = "country";
        public static final String PROVINCE = "province";
        public static final String CITY = "city";
        /**
         * The constant is named AREA, but the key it sends is "district".
         */
        public static final String AREA = "district";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String USER_ID = "user_id";
    }

    public static class IntentType {
        /**
         * RecommendType.UNKNOWN and IntentType.UNKNOWN hold the same string, while the other
         * intent values use a dotted "domain.action" form unlike the short RecommendType names.
         */
        public static final String UNKNOWN = "unknown";
        public static final String WEATHER = "weather.weather";
        public static final String MOVIE = "cinema.find_cinema";
        public static final String LOCATION = "map.search";
    }
}
