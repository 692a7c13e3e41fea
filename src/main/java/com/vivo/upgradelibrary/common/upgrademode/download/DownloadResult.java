package com.vivo.upgradelibrary.common.upgrademode.download;

/**
 * How a download of the upgrade package ended: a code (0 completed, 2 network failure, 4 error,
 * 5 cancelled, as DownloadTask reads them) and a message for the log and the report.
 */
public final class DownloadResult {
    /** What the message says, for the log and the report. */
    public final String message;
    /** How the download ended. */
    public final int code;

    public DownloadResult(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public String toString() {
        return "DownloadResult{code=" + code + ", message='" + message + "'}";
    }
}
