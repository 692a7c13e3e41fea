/*
 * Turns URIs for its one registered host into a handler: a matching host yields GrantThemeAction,
 * any other an OpenSchemeResult built from the uri and its package and url query values.
 */
package com.baidu;

import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;
import java.util.Locale;

public final class GrantThemeRouter extends SchemeHandlerFactory {
    public final List<String> hosts;

    public GrantThemeRouter() {
        AppMethodBeat.i(101264);
        this.hosts = CollectionUtilsKt.toSingletonList("grantbbktheme");
        AppMethodBeat.o(101264);
    }

    @Override
    public List<String> getHosts() {
        return this.hosts;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(101278);
        // Both query values are read before the host check, even though the grant branch uses
        // neither.
        String url = UriHelper.INSTANCE.getQueryParameter(uri, "url");
        String str = "package";
        String pkg = UriHelper.INSTANCE.getQueryParameter(uri, str);
        String host = uri == null ? null : uri.getHost();
        CharSequence str2 = "grantbbktheme";
        // The host is compared lowercased, so mixed-case hosts also match; a null uri or host
        // falls through to the url check.
        if (Preconditions4.areEqual(str2, host == null ? null : host.toLowerCase(Locale.ROOT))) {
            SchemeHandler grantThemeAction = new GrantThemeAction();
            AppMethodBeat.o(101278);
            return grantThemeAction;
        }
        Preconditions4.checkNotNull(url);
        OpenSchemeResult openSchemeResult = new OpenSchemeResult(uri, pkg, url);
        AppMethodBeat.o(101278);
        return openSchemeResult;
    }
}
