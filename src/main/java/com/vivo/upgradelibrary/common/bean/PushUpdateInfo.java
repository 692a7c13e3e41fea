package com.vivo.upgradelibrary.common.bean;

/**
 * A push that asks for a light upgrade: its type ("appup_urgent"), the package, the version the
 * push is for and the version it was sent from.
 */
public final class PushUpdateInfo {
    public String type;
    public String packageName;
    public String versionCode;
    public String localVersion;
}
