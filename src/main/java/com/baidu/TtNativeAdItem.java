/*
 * Wraps one TTVfObject native ad as an AdLoadRequest. The constructor reads the bid price before
 * the base constructor runs and records the ad's request id as the source id. It then copies the
 * title, first usable image, description, source name, icon, logo and a download flag into an
 * AdDataBuilder, which it passes to onAdEvent. Bidding outcomes are forwarded to the ad through
 * BiddingUtilsKt, and release destroys the ad after the base release.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.bykv.vk.openvk.ComplianceInfo;
import com.bykv.vk.openvk.TTImage;
import com.bykv.vk.openvk.TTVfObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TtNativeAdItem extends AdLoadRequest {
    public final TTVfObject ttAd;

    public TtNativeAdItem(AdParam adParam, TTVfObject tTVfObject) {
        // priceOf runs as a constructor argument, so its null checks happen before any field is
        // set.
        super(adParam, true, priceOf(adParam, tTVfObject), null);
        Map<String, Object> mediaExtraInfo;
        TTImage tTImage;
        Object obj2;
        AppMethodBeat.i(53357);
        this.ttAd = tTVfObject;
        String str = null;
        mediaExtraInfo = this.ttAd.getMediaExtraInfo();
        // A missing map or key yields the string "null", because String.valueOf receives a null
        // Object.
        setSourceId(String.valueOf(mediaExtraInfo == null ? null : mediaExtraInfo.get("request_id")));
        AdDataBuilder adDataBuilder = new AdDataBuilder();
        adDataBuilder.setTitle(this.ttAd.getTitle());
        List<TTImage> imageList = this.ttAd.getImageList();
        if (imageList == null) {
            tTImage = null;
        } else {
            // Picks the first image whose URL is non-null and non-empty. For example, URLs "" then
            // "u" select the second image, and a list with no usable URL gives a null image URL.
            Iterator it = imageList.iterator();
            while (true) {
                if (it.hasNext()) {
                    obj2 = it.next();
                    String url = ((TTImage) obj2).getImageUrl();
                    if ((url == null || url.length() == 0) ^ true) {
                        break;
                    }
                } else {
                    obj2 = null;
                    break;
                }
            }
            tTImage = (TTImage) obj2;
        }
        String imageUrl;
        if (tTImage == null) {
            imageUrl = null;
        } else {
            imageUrl = tTImage.getImageUrl();
        }
        adDataBuilder.setImageUrl(imageUrl);
        adDataBuilder.setDescription(this.ttAd.getDescription());
        String source = this.ttAd.getSource();
        // The source name comes from getSource, otherwise from the compliance info's developer
        // name, otherwise it stays null.
        if (source == null) {
            ComplianceInfo complianceInfo = this.ttAd.getComplianceInfo();
            if (complianceInfo != null) {
                str = complianceInfo.getDeveloperName();
            }
        } else {
            str = source;
        }
        adDataBuilder.setSource(str);
        // When getIcon returns null, the icon URL is null.
        TTImage icon = this.ttAd.getIcon();
        adDataBuilder.setIconUrl(icon == null ? null : icon.getImageUrl());
        adDataBuilder.setAdLogo(this.ttAd.getAdLogo());
        // Only interaction type 4 marks the ad as a download.
        adDataBuilder.setDownload(this.ttAd.getInteractionType() == 4);
        onAdEvent(adDataBuilder);
        AppMethodBeat.o(53357);
    }

    // Validates the arguments and reads the bid price before the super constructor runs.
    private static final int priceOf(AdParam adParam, TTVfObject tTVfObject) {
        Preconditions4.checkNotNullParameter(adParam, "adParam");
        Preconditions4.checkNotNullParameter(tTVfObject, "ttNativeAd");
        Map<String, Object> mediaExtraInfo = tTVfObject.getMediaExtraInfo();
        Integer num = null;
        if (mediaExtraInfo != null) {
            // Only an Integer counts as a price. A price stored as a Long or a String, or no price
            // at all, gives 0.
            Object obj = mediaExtraInfo.get("price");
            if (obj instanceof Integer) {
                num = (Integer) obj;
            }
        }
        return num == null ? 0 : num.intValue();
    }

    @Override // com.baidu.AdLoadRequest
    public void onLoadFinished(boolean z, Integer num, boolean z2, Integer num2) {
        AppMethodBeat.i(53411);
        TTVfObject obj = this.ttAd;
        if (obj != null) {
            BiddingUtilsKt.applyBiddingResult(obj, z, num, z2, num2);
        }
        AppMethodBeat.o(53411);
    }

    @Override // com.baidu.AdLoadRequest
    public void release() {
        AppMethodBeat.i(53420);
        // The base release runs before the ad object is destroyed.
        super.release();
        this.ttAd.destroy();
        AppMethodBeat.o(53420);
    }
}
