/*
 * Offers two fixed strings from getHosts and, with isAsync false, builds an OpenSchemeResult for a
 * URI from its "scheme" and "package" query parameters.
 */
package com.baidu;

import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OpenSchemeHandler extends SchemeHandlerFactory {
    public final List<String> schemes;

    public OpenSchemeHandler() {
        AppMethodBeat.i(118281);
        schemes = CollectionsKt.listOf(new String[]{"openscheme","openshcema"});
        AppMethodBeat.o(118281);
    }

    @Override
    public List<String> getHosts() {
        return this.schemes;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(118284);
        String scheme = UriHelper.INSTANCE.getQueryParameter(uri, "scheme");
        String packageName = UriHelper.INSTANCE.getQueryParameter(uri, "package");
        // A missing scheme becomes an empty string, while a missing package is passed on as it is.
        OpenSchemeResult result = new OpenSchemeResult(uri, packageName, scheme == null ? "" : scheme);
        AppMethodBeat.o(118284);
        return result;
    }

    @Override
    public boolean isAsync() {
        return false;
    }
}
