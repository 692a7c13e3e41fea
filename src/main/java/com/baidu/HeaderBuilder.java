package com.baidu;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the HTTP request headers of a download: a Range header to resume after the bytes already
 * on disk, and an If-None-Match header with the last ETag so an unchanged file is not sent again.
 */
public class HeaderBuilder {
    private final Map<String, String> headers = new HashMap<>();

    /** Asks for the file from this byte on; 0 or less asks for all of it. */
    public HeaderBuilder setResumeOffset(long offset) {
        if (offset > 0) {
            headers.put("Range", "bytes=" + offset + "-");
        } else {
            headers.remove("Range");
        }
        return this;
    }

    /** Sends the last ETag; null or empty sends none. */
    public HeaderBuilder setIfNoneMatch(String etag) {
        if (etag != null && !etag.isEmpty()) {
            headers.put("If-None-Match", etag);
        } else {
            headers.remove("If-None-Match");
        }
        return this;
    }

    /** The headers set so far, as a new map. */
    public Map<String, String> build() {
        return new HashMap<>(headers);
    }
}
