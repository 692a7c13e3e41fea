package com.baidu;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * The download client's network hooks.
 */
public final class DownloadCallbacks {
    private DownloadCallbacks() {
    }

    /** Opens the connection that a download reads from, from offset on (a range request). */
    public interface DownloadListener {
        HttpURLConnection open(String url, long offset) throws IOException;
    }
}
