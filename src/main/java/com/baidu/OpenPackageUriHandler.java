/*
 * Builds a non-async scheme handler for the openpackage and openpackageurl hosts. createHandler
 * reads the url and package query parameters and lowercases the host. It returns an
 * OpenSchemeResult, typed TYPE_PACKAGE_ONLY for openpackageurl and built with the default
 * constructor for any other host.
 */
package com.baidu;

import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

public final class OpenPackageUriHandler extends SchemeHandlerFactory {
    public final List<String> handledHosts;

    @Override
    public boolean isAsync() {
        return false;
    }

    public OpenPackageUriHandler() {
        AppMethodBeat.i(140407);
        this.handledHosts = CollectionsKt.listOf(new String[]{"openpackage", "openpackageurl"});
        AppMethodBeat.o(140407);
    }

    @Override
    public List<String> getHosts() {
        return this.handledHosts;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(140408);
        UriHelper uriHelper = UriHelper.INSTANCE;
        String url = uriHelper.getQueryParameter(uri, "url");
        String packageName = uriHelper.getQueryParameter(uri, "package");
        // A null uri leaves the host null, which falls through to the default result below.
        String lowerCase = uri == null ? null : uri.getHost();
        if (lowerCase != null) {
            // Locale.ROOT keeps the lowercasing independent of the device locale, so a host
            // written OpenPackageURL becomes openpackageurl and takes the branch below.
            lowerCase = lowerCase.toLowerCase(Locale.ROOT);
            Preconditions4.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        }
        if (Preconditions4.areEqual((Object) "openpackageurl", (Object) lowerCase)) {
            // url is required on both branches and goes through checkNotNull; package is passed on
            // unchecked and may be null.
            Preconditions4.checkNotNull((Object) url);
            OpenSchemeResult openSchemeResult = new OpenSchemeResult(uri, packageName, url, OpenSchemeResult.TYPE_PACKAGE_ONLY);
            AppMethodBeat.o(140408);
            return openSchemeResult;
        }
        Preconditions4.checkNotNull((Object) url);
        OpenSchemeResult openSchemeResult2 = new OpenSchemeResult(uri, packageName, url);
        AppMethodBeat.o(140408);
        return openSchemeResult2;
    }
}
