/*
 * Downloads one byte range of a file over HTTP and writes it into the local file at that range's
 * position, as a Runnable. run() checks the state, streams the body chunk by chunk, and then
 * reports completion. Before each read it re-checks the pause, wait and remove state and saves the
 * DownloadInfo to the store. Any exception, including the state exceptions thrown by checkState,
 * ends up in listener.onError.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.spdownload.exception.DownloadPauseException;
import com.baidu.input.spdownload.exception.DownloadRemovedException;
import com.baidu.input.spdownload.exception.DownloadWaitedException;
import com.baidu.input.spdownload.store.DownloadInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Map;

public class DownloadTask implements Runnable {

    public interface DownloadCallback {
        void onComplete();

        void onError(Exception e);

        void onProgress();
    }

    public final DownloadInfo info;
    public final DownloadRange range;
    public final DownloadCallback listener;

    /**
     * Set by pause() and read by checkState, so a pause stops the loop before the next read, not
     * during a blocking one.
     */
    public boolean paused = false;

    public DownloadTask(DownloadRange range, DownloadInfo info, DownloadCallback listener) {
        this.range = range;
        this.info = info;
        this.listener = listener;
    }

    public final void saveInfo() throws IOException {
        AppMethodBeat.i(394);
        DownloadManager.getInstance().getStore().save(info);
        AppMethodBeat.o(394);
    }

    public final void checkState()
            throws DownloadPauseException, DownloadRemovedException, DownloadWaitedException {
        AppMethodBeat.i(388);
        // Pause is checked first, so a paused task reports a pause even when its status is also 3
        // or 7.
        if (info.isPaused() || paused) {
            DownloadPauseException dp = new DownloadPauseException();
            AppMethodBeat.o(388);
            throw dp;
        }

        if (info.getStatus() == 3) {
            DownloadWaitedException e = new DownloadWaitedException();
            AppMethodBeat.o(388);
            throw e;
        }

        if (info.getStatus() == 7) {
            DownloadRemovedException e = new DownloadRemovedException();
            AppMethodBeat.o(388);
            throw e;
        }
        AppMethodBeat.o(388);
    }

    public final void download() throws IOException {
        AppMethodBeat.i(381);
        String url = info.getUrl();
        HttpRequest request;

        // Without a primary url, the request is built from the fallback url and the file
        // extension.
        if (url != null) {
            request = DownloadManager.getInstance().getRequestFactory().create(url);
        } else {
            request = DownloadManager.getInstance().getRequestFactory().create(
                    info.getFallbackUrl(),
                    info.getExtension());
        }

        Map<String, List<String>> headers = info.getHeaders();
        if (headers != null) {
            NetworkUtil.applyHeaders(headers, request);
        }

        // The default User-Agent is applied only when the supplied headers lack that exact key,
        // since Map.containsKey is case-sensitive.
        if (headers == null || !headers.containsKey("User-Agent")) {
            NetworkUtil.setDefaultUserAgent(request);
        }

        // With absolute position 1000 and end 1999, the header is "bytes=1000-1999", an inclusive
        // range per HTTP.
        String rangeValue = "bytes=" + range.getAbsolutePosition() + "-";
        request.addHeader("Range", rangeValue + range.getEndPosition());

        String etagValue = info.getEtagHolder().getValue();

        if (!TextUtils.isEmpty(etagValue)) {
            // If-Match makes the server refuse the range when the resource no longer matches the
            // stored ETag, so stale bytes are not appended.
            request.addHeader("If-Match", etagValue);
        }

        HttpResponse response = request.execute();
        InputStream inputStream = response.getInputStream();
        RandomAccessFile accessFile = null;

        try {
            // The "rwd" mode writes file content synchronously to storage, and the seek resumes
            // writing at the range's current position.
            accessFile = new RandomAccessFile(info.getFilePath(), "rwd");
            accessFile.seek(range.getAbsolutePosition());

            byte[] buff = new byte[4096];
            int len;

            while (true) {
                checkState();

                // The state is saved before each read, so the stored progress matches the last
                // completed write.
                saveInfo();

                if ((len = inputStream.read(buff)) == -1) {
                    break;
                }

                accessFile.write(buff, 0, len);

                // The range advances only after the bytes are written, so the recorded position
                // never runs ahead of the data on disk.
                range.advance(len);

                listener.onProgress();
            }
        } finally {
            // The nested finally still closes the input stream when closing the file throws, or
            // when the file never opened.
            try {
                if (accessFile != null) {
                    accessFile.close();
                }
            } finally {
                inputStream.close();
            }
        }
        AppMethodBeat.o(381);
    }

    public void pause() {
        paused = true;
    }

    @Override
    public void run() {
        AppMethodBeat.i(352);
        try {
            checkState();
            download();
            // Reached only when the read loop ended on end-of-stream.
            listener.onComplete();
        } catch (Exception e) {
            listener.onError(e);
        }
        AppMethodBeat.o(352);
    }
}
