/*
 * Handles links that begin with "openpasteTextOnly", ignoring case. containsKey recognises such a
 * link. remove parses it, reads its "text" query parameter and hands that value to a new
 * WordPaste, calling isOpen on it and discarding the result.
 */
package com.baidu;

import android.net.Uri;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.text.StringsKt;

public final class OpenPasteTextHandler implements StorageAccess {
    @Override // com.baidu.StorageAccess
    public String getToken() {
        return "openpasteTextOnly";
    }

    @Override // com.baidu.StorageAccess
    public void remove(String url) {
        AppMethodBeat.i(107437);
        Uri uri = Uri.parse(url);
        String title = UriHelper.INSTANCE.getQueryParameter(uri, "text");
        new WordPaste(title, false, false).isOpen();
        AppMethodBeat.o(107437);
    }

    @Override // com.baidu.StorageAccess
    public boolean containsKey(String url) {
        AppMethodBeat.i(107441);
        boolean token = false;
        if (url != null) {
            // The prefix test ignores case, so "OPENPASTETEXTONLY?text=hi" matches; a null url is
            // rejected before the test.
            token = StringsKt.startsWith(url, this.getToken(), true);
        }
        AppMethodBeat.o(107441);
        return token;
    }
}
