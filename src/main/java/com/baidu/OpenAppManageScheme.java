/*
 * Factory that claims the single host "opensystemappmanage" and builds a fresh
 * OpenAppManageHandler for each Uri it is given.
 */
package com.baidu;

import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class OpenAppManageScheme extends SchemeHandlerFactory {
    public final List<String> schemeNames;

    public OpenAppManageScheme() {
        AppMethodBeat.i(142796);
        // The host list is built once per factory instance, and getHosts returns this same list
        // object on every call.
        this.schemeNames = CollectionUtilsKt.toSingletonList("opensystemappmanage");
        AppMethodBeat.o(142796);
    }

    @Override // com.baidu.SchemeHandlerFactory
    public List<String> getHosts() {
        return this.schemeNames;
    }

    @Override // com.baidu.SchemeHandlerFactory
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(142797);
        OpenAppManageHandler openAppManageHandler = new OpenAppManageHandler(uri);
        AppMethodBeat.o(142797);
        return openAppManageHandler;
    }
}
