/*
 * Adapts a plain InputStream into an OkHttp response body by wrapping it once in a buffered okio
 * source over InputStreamSource. Content type and length are reported as unknown, so readers
 * consume data until the stream ends.
 */
package com.baidu.simeji.common.interceptor;

import okio.BufferedSource;
import okhttp3.MediaType;
import okio.Okio;
import okhttp3.ResponseBody;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamResponseBody extends ResponseBody {

    public final BufferedSource mSource;

    public InputStreamResponseBody(InputStream inputStream) {
        AppMethodBeat.i(46542);
        mSource = Okio.buffer(new InputStreamSource(inputStream));
        AppMethodBeat.o(46542);
    }

    @Override public MediaType contentType() {
        return null;
    }

    @Override public long contentLength() {
        return -1;
    }

    @Override public BufferedSource source() {
        return mSource;
    }

    /**
     * Closing the buffered source closes the underlying stream; an IOException there is logged,
     * not rethrown, and the base close still runs.
     */
    @Override public void close() {
        AppMethodBeat.i(46558);
        try {
            mSource.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.close();
        AppMethodBeat.o(46558);
    }
}
