/*
 * GZIP compression and decompression for byte arrays and streams. The array forms wrap the data in
 * in-memory streams and delegate to the stream forms, which copy data in 2048-byte chunks until
 * read returns -1.
 */
package com.baidu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public abstract class GzipUtils2 {

  public static byte[] compress(byte[] data) throws IOException {
    ByteArrayInputStream bais = new ByteArrayInputStream(data);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // compressStream closes baos through the GZIP wrapper, but toByteArray still works because
    // closing a ByteArrayOutputStream has no effect.
    compressStream(bais, baos);
    data = baos.toByteArray();
    baos.flush();
    baos.close();
    bais.close();
    return data;
  }

  public static byte[] decompress(byte[] data) throws IOException {
    ByteArrayInputStream bais = new ByteArrayInputStream(data);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // Input that is not valid GZIP data fails here with an IOException.
    decompressStream(bais, baos);
    data = baos.toByteArray();
    baos.flush();
    baos.close();
    bais.close();
    return data;
  }

  public static void compressStream(InputStream input,
      OutputStream output)
      throws IOException {

    GZIPOutputStream gzipOutput = new GZIPOutputStream(output);

    byte[] buffer = new byte[2048];
    int length = 0;
    while ((length = input.read(buffer, 0, 2048)) != -1) {
      gzipOutput.write(buffer, 0, length);
    }
    gzipOutput.flush();
    // finish writes the GZIP trailer; the following close also closes the caller's output stream.
    gzipOutput.finish();
    gzipOutput.close();
  }

  public static void decompressStream(InputStream input,
      OutputStream output)
      throws IOException {

    // The constructor reads the GZIP header at once, so a bad header throws before any copying.
    GZIPInputStream gzipInput = new GZIPInputStream(input);

    byte[] buffer = new byte[2048];
    int length = 0;
    while ((length = gzipInput.read(buffer, 0, 2048)) != -1) {
      output.write(buffer, 0, length);
    }
    // Only the input side is closed; the caller's output stream stays open.
    gzipInput.close();
  }
}
