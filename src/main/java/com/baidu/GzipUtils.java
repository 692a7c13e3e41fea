/*
 * Compresses a byte array into gzip format and expands gzip data back into a plain byte array,
 * each in one in-memory pass through 4096-byte chunks. Each method sits between AppMethodBeat.i
 * and AppMethodBeat.o calls with its own fixed number, and the o call is in the finally block so
 * it runs even when an IOException escapes.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    public static byte[] compress(byte[] data) throws IOException {
        AppMethodBeat.i(32437);
        byte[] ret;
        GZIPOutputStream gzip = null;
        ByteArrayInputStream bi = null;
        ByteArrayOutputStream bo = null;

        try {
            bi = new ByteArrayInputStream(data);
            bo = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(bo);

            byte[] buffer = new byte[4096];

            int read;

            while ((read = bi.read(buffer)) != -1) {
                gzip.write(buffer, 0, read);
            }

             gzip.flush();
             // finish writes the remaining deflated data and the gzip trailer into bo, so bo holds
             // a complete stream only after this call.
             gzip.finish();

            ret = bo.toByteArray();
        } finally {
            // Each close is wrapped on its own so one failure cannot skip the others; if a
            // constructor threw first, the null stream's NullPointerException is swallowed here
            // and the original exception still propagates.
            try {
                bi.close();
            } catch (Exception e) {
                // ignored
            }

            try {
                bo.close();
            } catch (Exception e) {
                // ignored
            }

            try {
                gzip.close();
            } catch (Exception e) {
                // ignored
            }
            AppMethodBeat.o(32437);
        }

        return ret;
    }

    public static byte[] decompress(byte[] data) throws IOException {
        AppMethodBeat.i(32456);
        byte[] ret;
        GZIPInputStream gzip = null;
        ByteArrayInputStream bi = null;
        ByteArrayOutputStream bo = null;

        try {
            bi = new ByteArrayInputStream(data);
            // The GZIPInputStream constructor reads the gzip header at once, so input that is not
            // gzip fails here with an IOException before any loop runs.
            gzip = new GZIPInputStream(bi);

            byte[] buffer = new byte[4096];
            bo = new ByteArrayOutputStream();

            int read = 0;

            // read returns decompressed bytes until the end of the gzip stream, then -1; the
            // output grows as needed, so the result size is not limited by the buffer.
            while ((read = gzip.read(buffer, 0, buffer.length)) != -1) {
                bo.write(buffer, 0, read);
            }

            bo.flush();
            ret = bo.toByteArray();
        } finally {

            try {
                bo.close();
            } catch (Exception e) {
                // ignored
            }

            try {
                gzip.close();
            } catch (Exception e) {
                // ignored
            }

            try {
                bi.close();
            } catch (Exception e) {
                // ignored
            }
            AppMethodBeat.o(32456);
        }

        return ret;
    }
}
