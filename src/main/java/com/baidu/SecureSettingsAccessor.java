package com.baidu;

import android.content.ContentResolver;
import android.provider.Settings;

import org.aspectj.lang.JoinPoint;

/** Reads secure settings; the read goes through the settings advice. */
public final class SecureSettingsAccessor {
    /** The body of the Settings.Secure.getString call that the advice wraps. */
    public static String getStringBody(SecureSettingsAccessor accessor, ContentResolver resolver, String name, JoinPoint joinPoint) {
        return Settings.Secure.getString(resolver, name);
    }
}
