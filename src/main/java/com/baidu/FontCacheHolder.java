/*
 * Wraps one CustomPreviewPopup built from the given context; close dismisses that popup.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class FontCacheHolder {
    public CustomPreviewPopup fontCache;

    public FontCacheHolder(Context context) {
        AppMethodBeat.i(130431);
        this.fontCache = new CustomPreviewPopup(context);
        AppMethodBeat.o(130431);
    }

    public void close() {
        AppMethodBeat.i(130438);
        this.fontCache.dismissPopup();
        AppMethodBeat.o(130438);
    }
}
