/*
 * Scheme handler factory for the single host "opencmgame": getHosts returns that one-item list,
 * and createHandler wraps each incoming Uri in a new CmGameSchemeHandler, whose default handling
 * does nothing.
 */
package com.baidu;

import android.app.Activity;
import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;

import java.util.List;

public final class OpenCmGameScheme extends SchemeHandlerFactory {
    public final List<String> schemes;

    public static final class CmGameSchemeHandler extends AbsSchemeHandler {
        public CmGameSchemeHandler(Uri uri) {
            super(uri);
        }

        @Override
        public void handleDefault(Activity activity) {
        }
    }

    public OpenCmGameScheme() {
        AppMethodBeat.i(144681);
        // Built once per factory and returned as the same list by each getHosts call.
        this.schemes = CollectionUtilsKt.toSingletonList("opencmgame");
        AppMethodBeat.o(144681);
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(144682);
        CmGameSchemeHandler cmGameSchemeHandler = new CmGameSchemeHandler(uri);
        AppMethodBeat.o(144682);
        return cmGameSchemeHandler;
    }

    @Override
    public List<String> getHosts() {
        return this.schemes;
    }
}
