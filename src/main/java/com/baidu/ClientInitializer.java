package com.baidu;

/**
 * Sets up the download client at the application's start.
 */
public final class ClientInitializer {
    private ClientInitializer() {
    }

    public static void init(ClientConfig config) {
        DownloadEngine.init(config);
    }
}
