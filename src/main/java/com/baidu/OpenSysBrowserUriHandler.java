/*
 * Handles the single host "opensysbrowser". createHandler reads the uri's "url" query parameter,
 * passes it to Preconditions4.checkNotNull, and wraps the uri and url in an OpenSchemeResult.
 * isAsync reports false.
 */
package com.baidu;

import com.baidu.Preconditions4;

import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class OpenSysBrowserUriHandler extends SchemeHandlerFactory {

    public final List<String> schemes;

    public OpenSysBrowserUriHandler() {
        AppMethodBeat.i(148959);
        // The list is built once in the constructor and returned as-is by every getHosts call.
        schemes = CollectionUtilsKt.toSingletonList("opensysbrowser");
        AppMethodBeat.o(148959);
    }

    /**
     * Provides the names this handler accepts.
     * @return A List containing "opensysbrowser".
     */
    @Override
    public List<String> getHosts() {
        return schemes;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(148960);
        String url = UriHelper.instance.getQueryParam(uri, "url");
        Preconditions4.checkNotNull(url);
        // The middle constructor argument is always null here; only the uri and the extracted url
        // are carried.
        OpenSchemeResult result = new OpenSchemeResult(uri, null, url);
        AppMethodBeat.o(148960);
        return result;
    }

    @Override
    public boolean isAsync() {
        return false;
    }
}
