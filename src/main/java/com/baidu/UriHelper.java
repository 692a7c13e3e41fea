package com.baidu;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Helps with the app's own scheme links (baiduinputoem://NAME?query): reads their query
 * parameters, and says whether a link names a scheme that the app handles in-app. The scheme
 * factories tell it their names ({@link #addSchemes}); a link whose host is one of them is
 * handled in-app. Reached as {@link #INSTANCE} (or {@link #instance}).
 */
public final class UriHelper {

    public static final UriHelper INSTANCE = new UriHelper();

    /** Same as {@link #INSTANCE}. */
    public static final UriHelper instance = INSTANCE;

    /** The scheme names (hosts of the links) that the app handles in-app. */
    private final Set<String> schemes = new LinkedHashSet<>();

    private UriHelper() {
    }

    /** Starts with no scheme names: the scheme factories add theirs after it. */
    public static void init() {
        synchronized (INSTANCE) {
            INSTANCE.schemes.clear();
        }
    }

    /** Adds the scheme names that a scheme factory handles. */
    public synchronized void addSchemes(Collection<String> names) {
        if (names != null) {
            for (String name : names) {
                if (name != null && !name.isEmpty()) {
                    schemes.add(name);
                }
            }
        }
    }

    /** Whether the link names a scheme (its host) that the app handles in-app. */
    public synchronized boolean canHandle(Uri uri) {
        if (uri == null) {
            return false;
        }
        String host = uri.getHost();
        return host != null && schemes.contains(host);
    }

    /**
     * The value of the link's query parameter, or null when the link is null, not hierarchical or
     * lacks it.
     */
    public String getQueryParameter(Uri uri, String key) {
        if (uri == null || key == null || !uri.isHierarchical()) {
            return null;
        }
        try {
            return uri.getQueryParameter(key);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Same as {@link #getQueryParameter}. */
    public String getQueryParam(Uri uri, String key) {
        return getQueryParameter(uri, key);
    }

    /** Same as {@link #getQueryParameter}. */
    public String getQueryValue(Uri uri, String key) {
        return getQueryParameter(uri, key);
    }

    /** Same as {@link #getQueryParameter}, for callers that reach it without the instance. */
    public static String getParam(Uri uri, String key) {
        return INSTANCE.getQueryParameter(uri, key);
    }

    /** The link's query parameters as string extras, or null when it has none. */
    public Bundle toBundle(Uri uri) {
        if (uri == null || !uri.isHierarchical() || uri.getQueryParameterNames().isEmpty()) {
            return null;
        }
        Bundle bundle = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            bundle.putString(name, uri.getQueryParameter(name));
        }
        return bundle;
    }

    /** The link's query parameter as a long, or defaultValue when it is absent or no number. */
    public long getLong(Uri uri, String key, long defaultValue) {
        try {
            return Long.parseLong(getQueryParameter(uri, key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The link's query parameter as an int, or 0 when it is absent or no number. */
    public int getInt(Uri uri, String key) {
        return (int) getLong(uri, key, 0L);
    }
}
