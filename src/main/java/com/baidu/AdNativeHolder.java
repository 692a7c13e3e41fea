/*
 * Holds one native ad response together with a loaded flag. The response must be set through
 * setNativeResponse before checkAvailable or toAdInfo is called, since both read it through
 * getNativeResponse.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.api.XAdNativeResponse;

public final class AdNativeHolder {
    public boolean loaded;
    public XAdNativeResponse nativeResponse;

    public AdNativeHolder() {
        AppMethodBeat.i(14426);
        long timeStamp = System.currentTimeMillis() / 1000;
        AppMethodBeat.o(14426);
    }

    /**
     * Returns the stored response; when none was set it calls throwUninitializedProperty, and the
     * trailing throw null keeps the method from ever returning normally.
     */
    public final XAdNativeResponse getNativeResponse() {
        AppMethodBeat.i(14433);
        XAdNativeResponse xAdNativeResponse = this.nativeResponse;
        if (xAdNativeResponse != null) {
            AppMethodBeat.o(14433);
            return xAdNativeResponse;
        }
        Preconditions4.throwUninitializedProperty("nativeResponse");
        throw null;
    }

    public final boolean getLoaded() {
        return this.loaded;
    }

    public final void setNativeResponse(XAdNativeResponse xAdNativeResponse) {
        AppMethodBeat.i(14438);
        Preconditions4.checkNotNullParameter(xAdNativeResponse, "<set-?>");
        this.nativeResponse = xAdNativeResponse;
        AppMethodBeat.o(14438);
    }

    public final void setLoaded(boolean z) {
        this.loaded = z;
    }

    public final boolean checkAvailable(Context context) {
        AppMethodBeat.i(14474);
        Preconditions4.checkNotNullParameter(context, "context");
        // Available only when the response reports itself available for this context and the
        // holder is not yet marked loaded; e.g. an available ad after setLoaded(true) gives false.
        boolean z = getNativeResponse().isAdAvailable(context) && !this.loaded;
        AppMethodBeat.o(14474);
        return z;
    }

    public final FeedAdModel toAdInfo() {
        AppMethodBeat.i(14479);
        FeedAdModel nativeAd = NativeAdMapper.toNativeAd(getNativeResponse());
        AppMethodBeat.o(14479);
        return nativeAd;
    }
}
