/*
 * Frames a log byte array and uploads it. onData runs wrapPayload, which optionally compresses the
 * data and prepends a 12-byte header. sendLog then enqueues an asynchronous request and tells the
 * callback only whether it succeeded or failed.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import okhttp3.ResponseBody;

public class LogUploader implements ByteArrayCallback {
    public String tag;
    public boolean compress;

    /**
     * The tag must encode to at least 8 bytes, because wrapPayload copies exactly 8 of them.
     * compress decides whether IoUtils4.compress runs before framing.
     */
    public LogUploader(String tag, boolean compress) {
        this.tag = tag;
        this.compress = compress;
    }

    @Override
    public void onData(byte[] data, LongLogData loadCallback) {
        AppMethodBeat.i(142062);
        sendLog(wrapPayload(data), loadCallback);
        AppMethodBeat.o(142062);
    }

    public final void sendLog(byte[] payload, final LoadCallback loadCallback) {
        AppMethodBeat.i(142064);
        // The request is enqueued, so the callback fires later. The failure code, message and
        // response body are not passed on.
        NetworkApi.fetchResourceBytes("bn3", "log", payload).enqueue(new ResponseCallback2<ResponseBody>() {
            @Override
            public void onFail(int code, String message) {
                AppMethodBeat.i(130606);
                loadCallback.onFailure();
                AppMethodBeat.o(130606);
            }

            @Override
            public void onSuc(ResponseBody body) {
                AppMethodBeat.i(130610);
                loadCallback.onSuccess();
                AppMethodBeat.o(130610);
            }
        });
        AppMethodBeat.o(142064);
    }

    /**
     * Prepends the first 8 bytes of the tag and the little-endian payload length.
     */
    public final byte[] wrapPayload(byte[] data) {
        AppMethodBeat.i(142063);
        if (data == null) {
            AppMethodBeat.o(142063);
            return null;
        }
        // A null result from compression is handled like null input and yields null.
        if (this.compress) {
            data = IoUtils4.compress(data);
        }
        if (data == null) {
            AppMethodBeat.o(142063);
            return null;
        }
        // The header holds the length after compression. For example, a 1000-byte result gives
        // header bytes 0xE8, 0x03, 0x00, 0x00 and a 1012-byte array.
        int length = data.length;
        byte[] wrapped = new byte[data.length + 12];
        System.arraycopy(this.tag.getBytes(), 0, wrapped, 0, 8);
        wrapped[8] = (byte) (length & 255);
        wrapped[9] = (byte) ((length >> 8) & 255);
        wrapped[10] = (byte) ((length >> 16) & 255);
        wrapped[11] = (byte) ((length >> 24) & 255);
        System.arraycopy(data, 0, wrapped, 12, data.length);
        AppMethodBeat.o(142063);
        return wrapped;
    }
}
