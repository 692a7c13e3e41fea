package com.baidu;

import com.baidu.input.shop.repository.ad.AdModel;
import com.baidu.input.shopbase.repository.model.CommonResponse;

public interface AdApi2 {
    @kyc
    @nyc("v5/start_screen_ads/list_v2")
    exb<alc> fetchStartScreenAds(@pyc ukc.b part);

    /**
     * The result arrives through the continuation and is keyed by the mark parameter.
     */
    @eyc("/v5/solid-window-ads/content")
    Object fetchSolidWindowAd(@syc("mark") String str, i5c<? super CommonResponse<AdModel>> continuation);
}
