/*
 * Uploads a zip file, whose path is built from the given parts, through FileUploader on this
 * instance's channel, and relays the result to a single listener. The local file is deleted
 * afterwards. download builds the path, wraps it in a callback and enqueues the upload. The
 * listener set by setCallback is read only when the result arrives, so it may be set or replaced
 * while the upload is pending.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class ZipResourceDownloader implements ResourceDownloader {
    public ResultCallback<ResponsePayload> callback;
    public int channel;

    public ZipResourceDownloader(int i) {
        this.channel = i;
    }

    @Override
    public void download(String str, String str2, long j) {
        AppMethodBeat.i(7364);
        reset();
        // The path is plain concatenation with no separator: "a/" + "b" + 7 becomes "a/b7.zip".
        File file = new File(str + str2 + j + ".zip");
        ResultCallback<ResponsePayload> responseCallback = createCallback(file);
        // The channel number is sent as its decimal string, so channel 3 goes out as "3".
        FileUploader.uploadFile(String.valueOf(this.channel), file).enqueue(responseCallback);
        AppMethodBeat.o(7364);
    }

    @Override
    public void setCallback(ResultCallback<ResponsePayload> resultCallback) {
        this.callback = resultCallback;
    }

    public final void reset() {
    }

    public final void deleteFile(File file) {
        AppMethodBeat.i(7375);
        // A null file is ignored, so deleteZip can be called without a check first.
        if (file != null) {
            FileHelper.forceDelete(file);
        }
        AppMethodBeat.o(7375);
    }

    public final ResultCallback<ResponsePayload> createCallback(final File file) {
        AppMethodBeat.i(7372);
        ResultCallback<ResponsePayload> responseCallback = new ResultCallback<ResponsePayload>() {
            @Override
            public void onFail(int i, String str) {
                AppMethodBeat.i(7946);
                ResultCallback<ResponsePayload> listener = ZipResourceDownloader.this.callback;
                if (listener != null) {
                    listener.onFail(i, str);
                }
                // The file is removed only after the listener has run, on failure as on success,
                // so the listener can still read it during its own call.
                ZipResourceDownloader.deleteZip(ZipResourceDownloader.this, file);
                AppMethodBeat.o(7946);
            }

            @Override
            public void onSuc(ResponsePayload responsePayload) {
                AppMethodBeat.i(7951);
                ResultCallback<ResponsePayload> listener = ZipResourceDownloader.this.callback;
                if (listener != null) {
                    listener.onSuc(responsePayload);
                }
                ZipResourceDownloader.deleteZip(ZipResourceDownloader.this, file);
                AppMethodBeat.o(7951);
            }
        };
        AppMethodBeat.o(7372);
        return responseCallback;
    }

    public static void deleteZip(ZipResourceDownloader zipResourceDownloader, File file) {
        AppMethodBeat.i(7378);
        zipResourceDownloader.deleteFile(file);
        AppMethodBeat.o(7378);
    }
}
