package com.baidu;

/**
 * Declarations only. Each request's path and parameter roles come from the annotations on its
 * members.
 */
public interface VideoRewardApi {
    @nyc("v5/incentive_video/get_video_v2")
    @kyc
    exb<ApiResponse<SspAds>> getIncentiveVideo(@syc("video_channel") String str, @pyc ukc.b part);

    @eyc
    exb<alc> fetchUrl(@wyc String str);
}
