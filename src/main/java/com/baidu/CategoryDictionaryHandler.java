/*
 * Opens a target through ActivityRouter2.navigate with the code 99 and forwards the URI's
 * page_source query value as an argument string.
 */
package com.baidu;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.business.imescheme.handlers.AbsSchemeHandler;

public final class CategoryDictionaryHandler extends AbsSchemeHandler {
    public final Uri uri;

    public CategoryDictionaryHandler(Uri uri) {
        super(uri);
        this.uri = uri;
    }

    @Override
    public void handleDefault(Activity activity) {
        AppMethodBeat.i(143685);
        String pageSource = null;
        Uri uri = this.uri;
        if (uri != null) {
            pageSource = uri.getQueryParameter("page_source");
        }
        // A value "x" becomes "page_source=x"; an empty value is passed on as "" and an absent
        // parameter or null URI as null.
        ActivityRouter2.navigate(activity, (byte) 99, !TextUtils.isEmpty(pageSource) ? "page_source=" + pageSource : pageSource);
        AppMethodBeat.o(143685);
    }
}
