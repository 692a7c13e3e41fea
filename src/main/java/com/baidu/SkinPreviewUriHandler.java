/*
 * Maps URIs for the host openskinpreview to actions. getHosts reports that single host.
 * createHandler returns a SkinTrialAction when the URI's host matches it; otherwise it returns an
 * OpenSchemeResult built from the URI with its package and url query values.
 */
package com.baidu;

import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;
import java.util.Locale;

public final class SkinPreviewUriHandler extends SchemeHandlerFactory {
    public final List<String> hosts;

    public SkinPreviewUriHandler() {
        AppMethodBeat.i(123173);
        this.hosts = CollectionUtilsKt.toSingletonList("openskinpreview");
        AppMethodBeat.o(123173);
    }

    @Override
    public List<String> getHosts() {
        return this.hosts;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(123180);
        String queryParam = UriHelper.INSTANCE.getQueryParam(uri, "url");
        String queryParam2 = UriHelper.INSTANCE.getQueryParam(uri, "package");
        String lowerCase = null;
        if (uri != null) {
            String host = uri.getHost();
            if (host != null) {
                // Lowercased with Locale.ROOT so the host match ignores case in the same way under
                // any device locale.
                lowerCase = host.toLowerCase(Locale.ROOT);
                Preconditions4.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            }
        }
        if (Preconditions4.areEqual("openskinpreview", lowerCase)) {
            SkinTrialAction skinTrialAction = new SkinTrialAction();
            AppMethodBeat.o(123180);
            return skinTrialAction;
        }
        // Reached for any other host, and also for a null URI or host; the url value is checked
        // here before the result is built.
        Preconditions4.checkNotNull(queryParam);
        OpenSchemeResult openSchemeResult = new OpenSchemeResult(uri, queryParam2, queryParam);
        AppMethodBeat.o(123180);
        return openSchemeResult;
    }
}
