/*
 * Wraps an already-open BufferedSource as an OkHttp ResponseBody with a fixed length and a media
 * type kept as a string until requested.
 */
package com.baidu;

import okhttp3.ResponseBody;

import okhttp3.MediaType;
import okio.BufferedSource;

public final class SourceResponseBody extends ResponseBody {
    public final BufferedSource bodySource;
    /**
     * Returned unchanged; OkHttp treats -1 as an unknown length.
     */
    public final long contentLength;
    public final String mediaTypeString;

    public SourceResponseBody(String str, long j, BufferedSource source) {
        this.mediaTypeString = str;
        this.contentLength = j;
        this.bodySource = source;
    }

    @Override
    public MediaType contentType() {
        // The string is parsed on every call; MediaType.parse returns null for a malformed string,
        // and a null string also yields null.
        if (this.mediaTypeString != null) {
            return MediaType.parse(this.mediaTypeString);
        }
        return null;
    }

    @Override
    public long contentLength() {
        return this.contentLength;
    }

    @Override
    public BufferedSource source() {
        return this.bodySource;
    }
}
