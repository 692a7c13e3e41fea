package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    public interface DownloadCallback {
        void onSuccess(File file);

        void onError(Throwable th);
    }

    /**
     * Runs synchronously on the calling thread; on Android a call from the main thread fails there
     * and reaches onError. Any failure, including a status other than 200, goes to onError instead
     * of being thrown. An exception thrown by onSuccess is caught too and also reaches onError.
     */
    public static void downloadFile(String str, String str2, DownloadCallback downloadCallback) {
        AppMethodBeat.i(33590);
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() != 200) {
                IOException iOException = new IOException("Server returned HTTP " + httpURLConnection.getResponseCode());
                AppMethodBeat.o(33590);
                throw iOException;
            }
            httpURLConnection.getContentLength();
            File file = new File(str2);
            // An existing file at the target path is removed before the new content is written.
            if (file.exists()) {
                file.delete();
            }
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                // Copies in 4096-byte chunks until read returns -1.
                byte[] bArr = new byte[4096];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                downloadCallback.onSuccess(file);
            }
        } catch (Throwable th) {
            downloadCallback.onError(th);
        }
        AppMethodBeat.o(33590);
    }
}
