/*
 * Click listener that holds a URL. onClick runs the base click handling, logs the URL, and opens
 * it through UrlOpener with the clicked view's context. Attaching a view does nothing beyond the
 * trace calls.
 */
package com.baidu;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class UrlClickAction extends ItemClickListener2 {
    public final String url;

    @Override
    public void onViewAttached(View view) {
        AppMethodBeat.i(89344);
        AppMethodBeat.o(89344);
    }

    public UrlClickAction(String str) {
        super();
        AppMethodBeat.i(89334);
        this.url = str;
        AppMethodBeat.o(89334);
    }

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(89341);
        super.onClick(view);
        Log.d(ItemClickListener2.class.getSimpleName(), "ClientUrlClickAction url: " + this.url);
        // A null or empty URL skips opening, but the base handling and the log line still run.
        if (!TextUtils.isEmpty(this.url)) {
            UrlOpener.openUrl(view.getContext(), this.url);
        }
        AppMethodBeat.o(89341);
    }
}
