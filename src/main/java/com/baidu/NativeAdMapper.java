/*
 * Converts an XAdNativeResponse into a FeedAdModel in one static call. It copies title, image URL,
 * picture size and unique id, turns the ECPM level string into a number through AdRuntimeConfig,
 * and replaces null logo and package strings with empty ones.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.api.XAdNativeResponse;

public final class NativeAdMapper {
    public static final FeedAdModel toNativeAd(XAdNativeResponse response) {
        AppMethodBeat.i(16191);
        Preconditions.checkNotNullParameter(response, "<this>");
        String id = response.getUniqueId();
        String title = response.getTitle();
        String image = response.getImageUrl();
        int width = response.getMainPicWidth();
        int height = response.getMainPicHeight();
        AdRuntimeConfig config = AdRuntimeConfig.INSTANCE;
        String ecpmLevel = response.getECPMLevel();
        Preconditions.checkNotNullExpressionValue(ecpmLevel, "ecpmLevel");
        // A level that is not a plain integer counts as 0, so "3" leads to getValueForType(2, 3)
        // and "abc" to getValueForType(2, 0).
        Integer num = kotlin.text.StringsKt.toIntOrNull(ecpmLevel);
        int ecpm = config.getValueForType(2, num == null ? 0 : num.intValue());
        String brandImage = response.getBaiduLogoUrl();
        if (brandImage == null) {
            brandImage = "";
        }
        // brandTitle holds the value of getAdLogoUrl, and brandName holds the value of
        // getAppPackage.
        String brandTitle = response.getAdLogoUrl();
        if (brandTitle == null) {
            brandTitle = "";
        }
        String brandName = response.getAppPackage();
        if (brandName == null) {
            brandName = "";
        }
        Preconditions.checkNotNullExpressionValue(title, "title");
        Preconditions.checkNotNullExpressionValue(image, "imageUrl");
        Preconditions.checkNotNullExpressionValue(id, "uniqueId");
        FeedAdModel feedAdModel = new FeedAdModel(title,image,width,height,id,ecpm,brandImage,brandTitle,
                2, brandName);
        AppMethodBeat.o(16191);
        return feedAdModel;
    }
}
