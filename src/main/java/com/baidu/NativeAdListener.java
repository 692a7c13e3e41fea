/*
 * Callbacks that report native ad loads or failures, ad clicks and video download results.
 */
package com.baidu;

import java.util.List;

public interface NativeAdListener {

    void onNativeLoad(List<FeedAdModel> nativeADDataRefs);

    void onNativeFail(int errorCode, String message);

    void onAdClicked(FeedAdModel mNativeAd);

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();
}
