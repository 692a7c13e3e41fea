/*
 * Factory that claims two URI hosts and builds a NewWordSchemeHandler for each URI it receives.
 */
package com.baidu;

import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class NewWordSchemeProvider extends SchemeHandlerFactory {
    public final List<String> hosts;

    public NewWordSchemeProvider() {
        AppMethodBeat.i(145835);
        // The host list is built once per instance, and every getHosts call returns that same
        // list.
        this.hosts = CollectionsKt.listOf(new String[]{"opennewwordexpress", "newwordexpress"});
        AppMethodBeat.o(145835);
    }

    @Override // com.baidu.SchemeHandlerFactory
    public List<String> getHosts() {
        return this.hosts;
    }

    @Override // com.baidu.SchemeHandlerFactory
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(145836);
        // Each call creates a new handler; no handler is cached or reused.
        SchemeHandler newWordSchemeHandler = new NewWordSchemeHandler(uri);
        AppMethodBeat.o(145836);
        return newWordSchemeHandler;
    }
}
