/*
 * Holds the one SharedPreferenceManager, created when this class is first initialized.
 */
package com.vivo.upgradelibrary.common.sharedpreference;

/**
 * SharedPreference持有者
 */
public abstract class SharedPreferenceHolder {
    public static final SharedPreferenceManager manager = new SharedPreferenceManager();

}
