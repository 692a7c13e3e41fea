package com.baidu;

import java.net.HttpURLConnection;

/**
 * Takes the length from Content-Range ("bytes a-b/total") of a partial answer, else from
 * Content-Length, adding the skipped bytes.
 */
public class DefaultParserFactory implements ParserFactory {
    @Override
    public long parseTotalLength(HttpURLConnection connection, long offset) {
        String range = connection.getHeaderField("Content-Range");
        if (range != null) {
            int slash = range.lastIndexOf('/');
            if (slash >= 0) {
                try {
                    return Long.parseLong(range.substring(slash + 1).trim());
                } catch (NumberFormatException ignored) {
                    // "*": the length is unknown, fall back to the body's length
                }
            }
        }
        long length = connection.getContentLengthLong();
        return length < 0 ? -1L : length + offset;
    }
}
