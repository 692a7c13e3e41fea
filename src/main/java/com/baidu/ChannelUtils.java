/*
 * Copies everything from a readable channel into a file channel, flushes the file content to
 * storage, then closes both channels whether or not the copy succeeded.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

public class ChannelUtils {
    @SuppressLint({"LambdaLast"})
    public static void transferChannel(ReadableByteChannel readableByteChannel, FileChannel fileChannel) throws IOException {
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                // Older platforms copy through streams instead of FileChannel.transferFrom.
                InputStream newInputStream = Channels.newInputStream(readableByteChannel);
                OutputStream newOutputStream = Channels.newOutputStream(fileChannel);
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = newInputStream.read(buffer);
                    // A stream read returns -1 at end of input; a read of 0 also ends the loop.
                    if (read <= 0) {
                        break;
                    }
                    newOutputStream.write(buffer, 0, read);
                }
            } else {
                // Writing starts at file position 0, and Long.MAX_VALUE puts no practical cap on
                // how many bytes are taken from the source.
                fileChannel.transferFrom(readableByteChannel, 0, Long.MAX_VALUE);
            }
            // force(false) writes file content, not metadata, out to storage before the channels
            // are closed.
            fileChannel.force(false);
        } finally {
            // Both channels are closed here even when the copy throws, so callers must not reuse
            // either channel afterwards.
            readableByteChannel.close();
            fileChannel.close();
        }
    }
}
