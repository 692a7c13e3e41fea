package com.baidu;

import java.util.Map;

/**
 * Fetch takes one query parameter named "param". Report posts a map of strings.
 */
public interface AdxApi2 {
    @HttpGet("/sapiv2/lf/pub/ads/get_csj_adx")
    Observable3<ApiResponse<AdInfo>> getCsjAdx(@QueryParam("param") String str);

    @HttpPost("/sapiv2/lf/pub/ads/report_csj_adx")
    Observable3<ApiResponse<Object>> reportCsjAdx(@ParamQualifier Map<String, String> map);
}
