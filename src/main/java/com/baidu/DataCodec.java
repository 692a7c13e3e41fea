package com.baidu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Compresses the bytes of a stored text file (deflate) and restores them, as FileStore writes and
 * reads its compressed files.
 */
public class DataCodec {
    public byte[] encode(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(out);
        deflater.write(data);
        deflater.close();
        return out.toByteArray();
    }

    public byte[] decode(byte[] data) throws IOException {
        InflaterInputStream inflater = new InflaterInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        try {
            while ((read = inflater.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            inflater.close();
        }
        return out.toByteArray();
    }
}
