/*
 * Adapts a NativeResponse into an AdLoadRequest for bidding. The constructor checks its arguments
 * and derives the ECPM level for the superclass. It then fixes a unique id and fills an AdMaterial
 * from the response, with fallbacks for missing fields. Bidding outcomes and availability checks
 * are forwarded back to the same response.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.api.loader.AdParam;
import com.baidu.input.api.BiddingListener;
import com.baidu.input.api.NativeResponse;
import com.baidu.input.api.XAdNativeResponse;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class BiddingNativeAd extends AdLoadRequest {
    public final Context appContext;
    public final NativeResponse nativeResponse;

    /**
     * checkArguments runs inside the super call, so all three arguments go through
     * Preconditions4.checkNotNull with their names before the base constructor receives adParam.
     */
    public BiddingNativeAd(Context appContext, AdParam adParam, NativeResponse nativeResponse) {
        // 8 marks the fourth argument as left at its default value
        super(checkArguments(appContext, adParam, nativeResponse), true, ecpmLevelOf(nativeResponse), null, 8, null);
        AppMethodBeat.i(10739);
        this.appContext = appContext;
        this.nativeResponse = nativeResponse;
        XAdNativeResponse response;
        if (this.nativeResponse instanceof XAdNativeResponse) {
            response = (XAdNativeResponse) this.nativeResponse;
        } else {
            response = null;
        }
        String uniqueId;
        // Uses the response's own id when it is an XAdNativeResponse with a non-null id; otherwise
        // joins current millis, placement id and this object's hash code with underscores.
        if (response == null || (uniqueId = response.getUniqueId()) == null) {
            uniqueId = System.currentTimeMillis() + "_" + getPlacementId() + "_" + hashCode();
        }
        setUniqueId(uniqueId);
        AdMaterial material = new AdMaterial();
        material.setTitle(this.nativeResponse.getTitle());
        material.setImageUrl(this.nativeResponse.getImageUrl());
        material.setDesc(this.nativeResponse.getDesc());
        String brandName = this.nativeResponse.getBrandName();
        // Brand falls back to the publisher and icon to the ad logo, but only on null; an empty
        // string is kept as is.
        material.setBrandName(brandName == null ? this.nativeResponse.getPublisher() : brandName);
        String iconUrl = this.nativeResponse.getIconUrl();
        material.setIconUrl(iconUrl == null ? this.nativeResponse.getAdLogoUrl() : iconUrl);
        material.setLogoUrl(this.nativeResponse.getBaiduLogoUrl());
        material.setNeedDownload(this.nativeResponse.isNeedDownloadApp());
        setMaterial(material);
        AppMethodBeat.o(10739);
    }

    public static AdParam checkArguments(Context context, AdParam adParam, NativeResponse nativeResponse) {
        Preconditions4.checkNotNull(context, "appContext");
        Preconditions4.checkNotNull(adParam, "adParam");
        Preconditions4.checkNotNull(nativeResponse, "nativeResponse");
        return adParam;
    }

    /**
     * A null level string gives 0 without parsing, as does one for which StringNumbers.toIntOrNull
     * returns null; otherwise the parsed integer is the level.
     */
    public static int ecpmLevelOf(NativeResponse nativeResponse) {
        Integer level;
        String ecpmLevel = nativeResponse.getECPMLevel();
        if (ecpmLevel != null && (level = StringNumbers.toIntOrNull(ecpmLevel)) != null) {
            return level;
        }
        return 0;
    }

    @Override // com.baidu.AdLoadRequest
    public void onBiddingResult(boolean z, Integer num, boolean z2, Integer num2) {
        AppMethodBeat.i(10770);
        super.onBiddingResult(z, num, z2, num2);
        Pair<LinkedHashMap<String, Object>, BiddingListener> pair = BiddingParamBuilder.build(z, num, z2, num2, getAdInfo());
        if (z) {
            this.nativeResponse.biddingSuccess(pair.c(), pair.d());
        } else {
            this.nativeResponse.biddingFail(pair.c(), pair.d());
        }
        AppMethodBeat.o(10770);
    }

    @Override // com.baidu.AdLoadRequest
    public boolean isAvailable() {
        AppMethodBeat.i(10760);
        // Asks the response using the application context stored at construction.
        boolean adAvailable = this.nativeResponse.isAdAvailable(this.appContext);
        AppMethodBeat.o(10760);
        return adAvailable;
    }
}
