/*
 * Builds ad requests for an activity: createView picks a slot id, requestAd puts it in a new
 * parameter map, and createRequest adds two provider values and wraps everything in an
 * AdRequestImpl with a fresh AuthorizerFactoryImpl. The constructors store nothing, so each call
 * stands alone.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class AdRequestFactory implements ViewFactory2 {
    public AdRequestFactory() {
        this(true);
    }

    @Override // com.baidu.ViewFactory2
    public PlayerControl3 createView(Activity activity, VideoDownloadListener listener) {
        AppMethodBeat.i(43965);
        PlayerControl3 playerControl3RequestAd = requestAd(activity, getSlotId(), listener);
        AppMethodBeat.o(43965);
        return playerControl3RequestAd;
    }

    public AdRequestFactory(boolean flag) {
    }

    /**
     * The choice depends only on ImeProviders.isActive() at the moment of the call.
     */
    public final String getSlotId() {
        AppMethodBeat.i(43978);
        String slotId = ImeProviders.isActive() ? "YOUR_SLOT_ID_1" : "YOUR_SLOT_ID_2";
        AppMethodBeat.o(43978);
        return slotId;
    }

    public final PlayerControl3 requestAd(Activity activity, String slotId, VideoDownloadListener listener) {
        AppMethodBeat.i(43984);
        Map<String, String> params = new HashMap<>();
        params.put("slotId", slotId);
        PlayerControl3 playerControl3CreateRequest = createRequest(new AuthorizerFactoryImpl(), activity, params, listener);
        AppMethodBeat.o(43984);
        return playerControl3CreateRequest;
    }

    /**
     * Adds oaid and appVersion to the caller's map in place, overwriting earlier values for those
     * keys; each provider value must be a String or the cast throws ClassCastException.
     */
    public final PlayerControl3 createRequest(AuthorizerFactory authorizerFactory, Activity activity, Map<String, String> params, VideoDownloadListener listener) {
        AppMethodBeat.i(43989);
        params.put("oaid", (String) ImeProviders.getKeyProvider().get());
        params.put("appVersion", (String) ImeProviders.getValueProvider().get());
        AdRequestImpl adRequestImpl = new AdRequestImpl(authorizerFactory, activity, params, listener);
        AppMethodBeat.o(43989);
        return adRequestImpl;
    }
}
