/*
 * Callback handed a BoutiqueDownloadInstallRunner error type, a progress value, a message and a
 * finished flag.
 */
package com.baidu;

import com.baidu.input.layout.store.boutique.process.BoutiqueDownloadInstallRunner;

public interface ProcessChangeListener {
    void onProcessChanged(BoutiqueDownloadInstallRunner.ErrorType errorType, int progress, String message, boolean finished);
}
