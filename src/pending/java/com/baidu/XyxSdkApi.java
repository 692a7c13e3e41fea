package com.baidu;

import java.util.Map;

/**
 * Each call takes a request body and a per-call header map and returns a typed response wrapper.
 */
public interface XyxSdkApi {
    @nyc("xyx_sdk/gw/get_token")
    exb<LoginInfoBean> getToken(@zxc ykc requestBody, @iyc Map<String, String> headers);

    @nyc("xyx_sdk/gw/get_game")
    exb<GameConfigResponse> getGame(@zxc ykc requestBody, @iyc Map<String, String> headers);
}
