/*
 * Compresses byte arrays to GZip and decompresses GZip data held in a String whose characters each
 * carry one byte.
 */
package com.vivo.vcodecommon;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class ZipUtil {

    private static final int ZIP_LENGTH = 256;

    private ZipUtil() {
    }

    /**
     * GZip算法压缩数据
     */
    public static byte[] compress(byte[] content) throws IOException {
        byte[] result = null;
        // Null or empty input returns null rather than an empty array.
        if (content != null && content.length != 0) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(content);
            gzip.close();
            gzip.finish();
            result = out.toByteArray();
        }

        return result;
    }

    /**
     * GZip算法解压数据
     */
    public static byte[] uncompress(String content) throws IOException {
        if (content != null && content.length() != 0) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // ISO-8859-1 maps each character 0–255 to the byte of the same value, so the string
            // must have been built from the compressed bytes with that charset.
            ByteArrayInputStream in = new ByteArrayInputStream(content.getBytes("ISO-8859-1"));
            GZIPInputStream gunzip = new GZIPInputStream(in);
            byte[] unBuf = new byte[ZIP_LENGTH];
            int unSize;

            try {
                // Reads in 256-byte chunks until read returns -1. Data that is not valid GZip
                // raises an IOException from the constructor or from read.
                while ((unSize = gunzip.read(unBuf)) >= 0) {
                    out.write(unBuf, 0, unSize);
                }
            } finally {
                gunzip.close();
            }
            return out.toByteArray();
        } else {
            return null;
        }
    }
}
