/*
 * Byte-stream helpers: copy moves data through one reusable buffer until read signals end of
 * stream and returns the byte count; readBytes drains a stream into a byte array through copy with
 * the default 8192-byte buffer; closeQuietly closes without reporting errors. Failures inside copy
 * propagate unchanged through rethrow, even though copy declares no checked exceptions.
 */
package com.baidu;

import kotlin.jvm.internal.Intrinsics;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    /**
     * Only the bit with value 2 in i2 is checked; when set, the buffer size becomes 8192 whatever
     * i holds. readBytes passes i 0 and mask 2, so it copies with 8192 bytes.
     */
    public static long copy$default(InputStream inputStream,
            OutputStream outputStream, int i, int i2,
            Object obj) {
        if ((i2 & 2) != 0) {
            i = 8192;
        }
        return copy(inputStream, outputStream, i);
    }

    /**
     * The count is a long, so totals above Integer.MAX_VALUE are still reported; neither stream is
     * closed here.
     */
    public static final long copy(InputStream inputStream, OutputStream outputStream,
            int bufferSize) {
        int byteCount;

        try {
            Intrinsics.checkNotNullParameter(inputStream, "<this>");
            Intrinsics.checkNotNullParameter(outputStream, "out");
            byte[] bArr = new byte[bufferSize];
            long j = 0;
            int read = inputStream.read(bArr);
            while (true) {
                byteCount = read;
                if (read < 0) {
                    break;
                }
                outputStream.write(bArr, 0, byteCount);
                j += byteCount;
                read = inputStream.read(bArr);
            }
            return j;
        } catch (Throwable th) {
            // rethrow always throws; writing throw here just ends the method without a return
            // value.
            throw rethrow(th);
        }
    }

    public static final byte[] readBytes(InputStream inputStream) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        // Starts at 8192 bytes or at available(), whichever is larger, to cut down on growth
        // steps; the stream is read to its end but left open.
        ByteArrayOutputStream byteArrayOutputStream =
                new ByteArrayOutputStream(Math.max(8192,
                        inputStream.available()));
        copy$default(inputStream, byteArrayOutputStream, 0, 2, null);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "buffer.toByteArray()");
        return byteArray;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so this cast does nothing at runtime and the original throwable is
        // thrown as it is.
        throw (T) thrown;
    }

    /** Closes the stream, ignoring a null stream and any error while closing. */
    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing to do: the stream is done with either way.
        }
    }
}
