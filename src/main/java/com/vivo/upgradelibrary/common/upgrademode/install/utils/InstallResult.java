/*
 * Holds one install outcome: package name, status code and status message, as
 * SilentInstallReceiver fills it; stateCode starts at -1.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.utils;

public final class InstallResult {
    public String extraMessage;
    public String packageName;
    public int stateCode;

    public InstallResult() {
        this.stateCode = -1;
    }

    @Override
    public final String toString() {
        return "packageName = " + this.packageName + " stateCode = " + this.stateCode + " extraMessage = " + this.extraMessage;
    }
}
