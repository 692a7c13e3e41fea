package com.vivo.upgradelibrary.common.upgrademode.install;

/**
 * One way of installing a downloaded package (silently, through the app store, through the
 * system's installer); false when this way cannot take the request.
 */
public interface Installer {
    boolean install(InstallRequest request);
}
