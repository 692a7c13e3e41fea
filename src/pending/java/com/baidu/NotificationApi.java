package com.baidu;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

import java.util.Map;

public interface NotificationApi {

    /**
     * Requests notification info with a caller-built parameter map and returns the raw response
     * body.
     */
    @MethodAnnotation
    @ApiEndpoint("/v5/notiv3/info")
    Observable<ResponseBody> fetchNotificationInfo(@Encoded2 Map<String, String> params);
}
