/*
 * Stand-in for the cloud sync check (com.baidu.UploadTask), which asks the account's cloud
 * server whether the user's dictionary may be synced (the local and cloud versions go with it)
 * and hands the reply to the installer: "T" to go on, else a refusal and the server's message.
 * The server is out of reach, so the stand-in refuses at once.
 */
package com.baidu;

/** Stand-in: the cloud sync check; it always refuses. */
public class UploadTask {
    public final UiCallback callback;
    public final byte resultId;
    public final int cloudVersion;
    public final int localVersion;

    public UploadTask(UiCallback callback, byte resultId, int cloudVersion, int localVersion) {
        this.callback = callback;
        this.resultId = resultId;
        this.cloudVersion = cloudVersion;
        this.localVersion = localVersion;
    }

    /** Sends the check; the reply {answer, message} goes to the callback under the result id. */
    public void start() {
        if (callback != null) {
            callback.toUI(resultId, new String[]{"F", "cloud sync is not available"});
        }
    }
}
