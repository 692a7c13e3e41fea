package com.baidu.simeji.common.network;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * A response body read fully into memory: the bytes of the original body, served with its content
 * type and their exact length, so that the traffic of the response can be counted.
 */
public class TrafficResponseBody extends ResponseBody {
    private final MediaType contentType;
    private final byte[] bytes;

    public TrafficResponseBody(ResponseBody original, byte[] bytes) {
        this.contentType = original == null ? null : original.contentType();
        this.bytes = bytes == null ? new byte[0] : bytes;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return bytes.length;
    }

    @Override
    public BufferedSource source() {
        return new Buffer().write(bytes);
    }
}
