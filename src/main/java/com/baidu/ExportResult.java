package com.baidu;

/**
 * How exporting (uploading) one AR emoji went: whether it succeeded and the id that the server
 * gave it, -1 on failure.
 */
public class ExportResult {
    public final boolean success;
    public final long serverId;

    public ExportResult(boolean success, long serverId) {
        this.success = success;
        this.serverId = serverId;
    }

    public boolean isSuccess() {
        return success;
    }

    public long getServerId() {
        return serverId;
    }
}
