package com.baidu;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * Reads a secure setting for the woven call that {@link ResolverQueryTask2} runs.
 */
public class ResolverQueryHelper {
    public static final String query(ResolverQueryHelper helper, ContentResolver resolver, String key, MethodInvocation invocation) {
        return Settings.Secure.getString(resolver, key);
    }
}
