package com.vivo.upgradelibrary.common.upgrademode.install;

/**
 * The connection to the app store's install service: whether the store may install for the app,
 * and binding to it before a download ends so the install can start at once.
 */
public interface InstallTask {
    void setAppStoreUsable(boolean usable);

    boolean isAppStoreUsable();

    boolean bind();

    void unbind();
}
