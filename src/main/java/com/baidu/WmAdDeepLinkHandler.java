/*
 * Handles deep links whose host is openwmappad by turning each one into a WmAdAction that opens an
 * ad. createHandler parses the URI into the action. handle later either clicks an ad response
 * stored on WmSugAdClickHelper or asks WmAdService to show the ad for the parsed place id and
 * unique id.
 */
package com.baidu;

import android.app.Activity;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.api.XAdNativeResponse;
import com.baidu.input.support.state.AppAdTrigger;

import java.util.List;

import kotlin.text.StringsKt;

public final class WmAdDeepLinkHandler extends SchemeHandlerFactory {
    public final List<String> schemes;

    public WmAdDeepLinkHandler() {
        AppMethodBeat.i(69505);
        schemes = CollectionUtilsKt.toSingletonList("openwmappad");
        AppMethodBeat.o(69505);
    }

    public static final class WmAdAction implements SchemeHandler {
        public final String placeId;
        public final int trigger;
        public final String uniqueId;

        /**
         * A missing uniqueId or placeId becomes an empty string, and a trigger that is absent or
         * not an integer falls back to the Intention position.
         */
        public WmAdAction(Uri uri) {
            Integer valueOf;
            AppMethodBeat.i(144782);
            String uniqueIdParam = UriHelper.INSTANCE.getQueryParameter(uri, "uniqueId");
            this.uniqueId = uniqueIdParam == null ? "" : uniqueIdParam;
            String placeIdParam = UriHelper.INSTANCE.getQueryParameter(uri, "placeId");
            this.placeId = placeIdParam == null ? "" : placeIdParam;
            String triggerParam = UriHelper.INSTANCE.getQueryParameter(uri, "trigger");
            if (triggerParam == null) {
                valueOf = null;
            } else {
                valueOf = StringsKt.toIntOrNull(triggerParam);
            }
            this.trigger = valueOf == null ? AppAdTrigger.Intention.pos : valueOf.intValue();
            AppMethodBeat.o(144782);
        }

        @Override
        public void handle(Activity activity) {
            AppMethodBeat.i(144783);
            try {
                WmAdService service = ModuleManager2.get(WmAdService.class);
                if (service.isSdkReady()) {
                    if (this.trigger == AppAdTrigger.Sug.pos && WmSugAdClickHelper.INSTANCE.getWmAd() != null) {
                        AdNativeHolder wmAd = WmSugAdClickHelper.INSTANCE.getWmAd();
                        XAdNativeResponse nativeResponse = wmAd == null ? null : wmAd.getNativeResponse();
                        if (nativeResponse != null) {
                            nativeResponse.handleClick(activity == null ? ImeGlobal.imeService : activity, true);
                        }
                        WmSugAdClickHelper.INSTANCE.setWmAd(null);
                    } else {
                        service.showAdWithFlag(activity == null ? ImeGlobal.imeService : activity, this.placeId, this.uniqueId, true);
                    }
                }
            } catch (Throwable th) {
                Logger5.logError("wmsug", "wmappad or wmsug open error: " + th);
            }
            AppMethodBeat.o(144783);
        }
    }

    @Override
    public List<String> getHosts() {
        return this.schemes;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(69512);
        WmAdAction wmAdAction = new WmAdAction(uri);
        AppMethodBeat.o(69512);
        return wmAdAction;
    }
}
