package com.baidu;

/**
 * The list of logs that the server asks the app to upload (CloudApiService.getServerLogList).
 * It carries the members that its readers use; none read it yet, so the reply's body is parsed
 * into an object without fields.
 */
public final class ServerLogConfig {

    private ServerLogConfig() {
    }

    /** The reply's data object. */
    public static final class ServerLogList {
    }
}
