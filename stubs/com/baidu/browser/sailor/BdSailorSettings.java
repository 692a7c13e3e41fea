/*
 * The settings of the stand-in for the maker's web engine (see BdSailor): whether it logs for
 * debugging.
 */
package com.baidu.browser.sailor;

public final class BdSailorSettings {
    private boolean debugEnabled;

    public void setDebugEnable(boolean enable) {
        debugEnabled = enable;
    }
}
