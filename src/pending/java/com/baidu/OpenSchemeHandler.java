package com.baidu;

import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public final class OpenSchemeHandler extends SchemeHandlerFactory {
    public final List<String> schemes;

    public OpenSchemeHandler() {
        AppMethodBeat.i(118281);
        schemes = CollectionsKt.listOf(new String[]{"openscheme","openshcema"});
        AppMethodBeat.o(118281);
    }

    @Override
    public List<String> getSchemes() {
        return this.schemes;
    }

    @Override
    public SchemeHandler resolve(Uri uri) {
        AppMethodBeat.i(118284);
        String scheme = UriHelper.INSTANCE.getQueryParameter(uri, "scheme");
        String packageName = UriHelper.INSTANCE.getQueryParameter(uri, "package");
        OpenSchemeResult result = new OpenSchemeResult(uri, packageName, scheme == null ? "" : scheme,0,8,null);
        AppMethodBeat.o(118284);
        return result;
    }

    @Override
    public boolean isAsync() {
        return false;
    }
}
