/*
 * Claims the skinrank and openskinrank hosts for the scheme handler factory base. It builds a new
 * SkinRankSchemeHandler for each URI passed to createHandler.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

public final class SkinRankSchemeFactory extends SchemeHandlerFactory {
    public final List<String> hosts;

    public SkinRankSchemeFactory() {
        AppMethodBeat.i(150302);
        // Arrays.asList gives a fixed-size list, so add or remove on the returned hosts throws.
        this.hosts = Arrays.asList("skinrank", "openskinrank");
        AppMethodBeat.o(150302);
    }

    @Override
    public List<String> getHosts() {
        return this.hosts;
    }

    @Override
    public SchemeHandler createHandler(Uri uri) {
        AppMethodBeat.i(150303);
        SkinRankSchemeHandler skinRankSchemeHandler = new SkinRankSchemeHandler(uri);
        AppMethodBeat.o(150303);
        return skinRankSchemeHandler;
    }
}
