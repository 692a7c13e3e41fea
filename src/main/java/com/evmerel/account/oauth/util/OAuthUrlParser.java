/*
 * Turns an OAuth redirect URL into a Bundle of its parameters. parseResponseUrl decides whether
 * the URL carries a result at all, and parseQueryParams copies every query parameter by name
 * through Uri.
 */
package com.evmerel.account.oauth.util;

import android.net.Uri;
import android.os.Bundle;

import com.baidu.Logger;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Set;

public class OAuthUrlParser {

    public static Bundle parseResponseUrl(String url) {
        AppMethodBeat.i(696);
        String _url_ = new String(url);
        // The fragment is examined only when "?" is missing or sits at index 0, so a query string
        // takes priority over a fragment.
        int index = _url_.indexOf("?");
        if (index > 0) {
            String params = _url_.substring(index + 1);
            if (params.startsWith("code=") || params.contains("&code=")) {
                Bundle bundle = parseQueryParams(_url_);
                AppMethodBeat.o(696);
                return bundle;
            }
            if (params.startsWith("error=") || params.contains("&error=")) {
                Bundle bundle = parseQueryParams(_url_);
                AppMethodBeat.o(696);
                return bundle;
            }
        } else {
            index = _url_.indexOf("#");
            if (index > 0) {
                String params = _url_.substring(index + 1);
                if (params.startsWith("access_token=") || params.contains("&access_token=")) {
                    Bundle bundle = parseQueryParams(_url_.replace("#", "?"));
                    AppMethodBeat.o(696);
                    return bundle;
                }
                if (params.startsWith("error=") || params.contains("&error=")) {
                    Bundle bundle = parseQueryParams(_url_.replace("#", "?"));
                    AppMethodBeat.o(696);
                    return bundle;
                }
            }
        }
        // Null means none of the expected parameters were found.
        AppMethodBeat.o(696);
        return null;
    }

    public static Bundle parseQueryParams(String url) {
        AppMethodBeat.i(702);
        Bundle bundle = new Bundle();
        // Never returns null: a null URL or a parse failure gives an empty Bundle. For a repeated
        // name, getQueryParameter keeps only the first value.
        if (url != null) {
            try {
                Uri uri = Uri.parse(url);
                Set<String> names = uri.getQueryParameterNames();
                for (String name : names) {
                    bundle.putString(name, uri.getQueryParameter(name));
                }
            } catch (Exception e) {
                Logger.error("openauth", e.getMessage());
            }
        }

        AppMethodBeat.o(702);
        return bundle;
    }
}
