/*
 * Resolves a URI to a SchemeHandler once isSupported accepts it, and lists its keys.
 */
package com.baidu;

import android.net.Uri;

import java.util.List;

public interface UriResolver {
    List<String> getAllKeys();

    boolean isSupported(Uri uri, boolean isExternalDownload);

    SchemeHandler resolve(Uri uri);
}
