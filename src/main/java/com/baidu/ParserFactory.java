package com.baidu;

import java.net.HttpURLConnection;

/**
 * Reads what a download's response says about the file: its whole length.
 */
public interface ParserFactory {
    /**
     * The length of the whole file that the response belongs to, offset being the bytes asked to
     * skip (a range request); -1 when the response does not tell.
     */
    long parseTotalLength(HttpURLConnection connection, long offset);
}
