/*
 * Turns URI strings into text commits. containsKey accepts strings that start with the subclass's
 * getToken value, compared case-insensitively, and remove reads the query parameters text,
 * del_before, del_after and return, then passes them to CommitTextWithClearHandler with the
 * subclass's commit type.
 */
package com.baidu;

import android.net.Uri;

import com.baidu.input.business.imescheme.handlers.CommitTextWithClearHandler;
import com.baidu.input.business.imescheme.handlers.CommitType;

import kotlin.text.StringsKt;

public abstract class ImeSchemeHandler implements StorageAccess {

    @Override
    public final boolean containsKey(String uriString) {
        if (uriString == null) return false;
        return StringsKt.startsWith(uriString, getToken(), true);
    }

    @Override
    public final void remove(String uriString) {
        Uri uri = uriString == null ? null : Uri.parse(uriString);
        String text = UriHelper.INSTANCE.getQueryParameter(uri, "text");
        // A missing text parameter commits an empty string.
        if (text == null) text = "";
        String delBefore = UriHelper.INSTANCE.getQueryParameter(uri, "del_before");
        int del_before = 0;
        if (delBefore != null) {
            // Absent or non-numeric counts fall back to 0: "del_before=3" gives 3 and
            // "del_before=abc" gives 0.
            Integer d_b = StringsKt.toIntOrNull(delBefore);
            if (d_b != null) {
                del_before = d_b;
            }
        }
        String delAfter = UriHelper.INSTANCE.getQueryParameter(uri, "del_after");
        int del_after = 0;
        if (delAfter != null) {
            Integer d_a = StringsKt.toIntOrNull(delAfter);
            if (d_a != null) {
                del_after = d_a;
            }
        }
        String returnStr = UriHelper.INSTANCE.getQueryParameter(uri, "return");
        if (returnStr == null) {
            returnStr = "yes";
        }
        // Without the parameter this is true; the match is case-sensitive, so "YES" or "no" gives
        // false.
        boolean isReturn = returnStr.equals("yes") || returnStr.equals("true");
        CommitTextWithClearHandler.INSTANCE.commit(getCommitType(), text, del_before, del_after,
                isReturn);
    }

    public abstract CommitType getCommitType();
}
