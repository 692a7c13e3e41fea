/*
 * Handles opensubmitTextOnly tokens. containsKey matches that prefix ignoring case and treats null
 * as no match. remove parses the token as a URI, reads its text query parameter, passes it to a
 * WordClickAction with both flags false, and calls isOpen.
 */
package com.baidu;

import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.text.StringsKt;

public final class OpenSubmitTextHandler implements StorageAccess {

    @Override
    public boolean containsKey(String token) {
        AppMethodBeat.i(150343);
        if (token == null) {
            AppMethodBeat.o(150343);
            return false;
        }

        boolean hasPrefix = StringsKt.startsWith(token, "opensubmitTextOnly", true);
        AppMethodBeat.o(150343);
        return hasPrefix;
    }

    @Override
    public void remove(String token) {
        AppMethodBeat.i(150342);
        Uri uri = Uri.parse(token);
        String word = UriHelper.instance.getQueryParam(uri, "text");
        new WordClickAction(word, false, false).isOpen();
        AppMethodBeat.o(150342);
    }

    @Override
    public String getToken() {
        return "opensubmitTextOnly";
    }
}
