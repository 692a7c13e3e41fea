/*
 * Fetches a URL over HttpURLConnection, either into a caller's output stream or as a decoded
 * Bitmap. For the exceptions they catch, both methods report failure through their return value
 * instead of throwing. Both also pass their streams to StreamUtils.closeQuietly in a finally block
 * on every path.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloader {
    /**
     * Copies in 8 KB chunks and flushes once at end of stream before returning true. An
     * IOException, including a malformed URL, prints its trace and returns false. The wrapper
     * around the caller's stream is also handed to closeQuietly.
     */
    public static boolean downloadToStream(String url, OutputStream outputStream) {
        AppMethodBeat.i(2813);
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            bufferedOutputStream = new BufferedOutputStream(outputStream);
            byte[] buffer = new byte[8192];
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read != -1) {
                    bufferedOutputStream.write(buffer, 0, read);
                } else {
                    bufferedOutputStream.flush();
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            StreamUtils.closeQuietly(bufferedInputStream);
            StreamUtils.closeQuietly(bufferedOutputStream);
            AppMethodBeat.o(2813);
        }
    }

    /**
     * Returns null on any caught exception, and also when BitmapFactory cannot decode the response
     * body.
     */
    public static Bitmap downloadBitmap(String url) {
        AppMethodBeat.i(2824);
        HttpURLConnection httpURLConnection = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            try {
                httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream(), 8192);
                return BitmapFactory.decodeStream(bufferedInputStream);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } finally {
            StreamUtils.closeQuietly(bufferedInputStream);
            AppMethodBeat.o(2824);
        }
    }
}
