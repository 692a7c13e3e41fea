/*
 * Computes the CRC-32 of the file at a path, reading it in 16384-byte chunks. An optional
 * ZipProgressTracker is told the bytes read after each chunk and can stop the run by requesting
 * cancellation, in which case 0 is returned. A failure while checking or reading the file is
 * rethrown as ZipException, and the stream is closed on both the normal and the failing path.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

import net.lingala.zip4j.exception.ZipException;

public class ZipCrcCalculator {
    public static long calculateCrc(String str, ZipProgressTracker tracker) throws ZipException {
        AppMethodBeat.i(17173);
        // A null or empty path is rejected before any file access.
        if (!ZipFileChecks.isNotNullOrEmpty(str)) {
            ZipException zipException = new ZipException("input file is null or empty, cannot calculate CRC for the file");
            AppMethodBeat.o(17173);
            throw zipException;
        }
        InputStream inputStream = null;
        long value = 0L;
        try {
            try {
                // Exceptions from this check are wrapped in a new ZipException by the catches
                // below.
                ZipFileChecks.checkFileReadable(str);
                inputStream = new FileInputStream(new File(str));
                byte[] buffer = new byte[16384];
                CRC32 crc32 = new CRC32();
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        value = crc32.getValue();
                        break;
                    }
                    crc32.update(buffer, 0, read);
                    if (tracker != null) {
                        // A 40000-byte file reports 16384, 16384 and 7232.
                        tracker.addWorkCompleted((long) read);
                        if (tracker.isCancelRequested()) {
                            tracker.setResult(3);
                            tracker.setState(0);
                            // cancelled: the result stays 0
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                ZipException zipException = new ZipException(e);
                AppMethodBeat.o(17173);
                throw zipException;
            } catch (Exception e) {
                ZipException zipException = new ZipException(e);
                AppMethodBeat.o(17173);
                throw zipException;
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ZipException zipException = new ZipException("error while closing the file after calculating crc");
                    AppMethodBeat.o(17173);
                    throw zipException;
                }
            }
            AppMethodBeat.o(17173);
            throw th;
        }
        // Reaching here means the FileInputStream was opened, so the stream is non-null.
        try {
            inputStream.close();
        } catch (IOException e) {
            ZipException zipException = new ZipException("error while closing the file after calculating crc");
            AppMethodBeat.o(17173);
            throw zipException;
        }
        AppMethodBeat.o(17173);
        return value;
    }
}
