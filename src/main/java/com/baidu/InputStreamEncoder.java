/*
 * FileProcessor that writes the bytes of an InputStream to a File. process casts the data to
 * InputStream and delegates to encodeStream. encodeStream borrows a 64 KiB array from the pool and
 * copies until end of stream. It returns true only when every write and the close succeed, and it
 * returns the array to the pool on every path.
 */
package com.baidu;

import com.bumptech.glide.load.Options;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class InputStreamEncoder implements FileProcessor
{
    public final ObjectStore byteArrayPool;
    
    public InputStreamEncoder(final ObjectStore byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }
    
    @Override
    public boolean process(final Object data, final File file, final Options options) {
        AppMethodBeat.i(18467);
        // Data that is not an InputStream raises ClassCastException here.
        final boolean stream = this.encodeStream((InputStream) data, file, options);
        AppMethodBeat.o(18467);
        return stream;
    }
    
    /**
     * Copies the stream into the file through a pooled buffer.
     */
    public boolean encodeStream(final InputStream inputStream, final File file, final Options options) {
        AppMethodBeat.i(18461);
        final byte[] buffer = this.byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed close count as failure. The second close in
            // finally then has no effect, as Closeable specifies for a closed stream.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // Returned even when the copy fails. The input stream itself is left open for the
            // caller to close.
            this.byteArrayPool.put(buffer);
            AppMethodBeat.o(18461);
        }
        return success;
    }
}
