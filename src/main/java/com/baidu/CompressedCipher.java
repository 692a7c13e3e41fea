/*
 * Turns text into a compressed, encrypted string and back. encryptData takes the UTF-8 bytes,
 * deflates them in compress2 and passes them to the cipher's AESB64Encrypt, while decryptData runs
 * AESB64Decrypt and then decompress. The cipher lives in AppConfig3, and getCipher creates it on
 * first use. Both entry points are synchronized on the instance. Empty strings pass through
 * untouched in either direction.
 */
package com.baidu;

import com.baidu.util.ChiperEncrypt;

import kotlin.io.CloseableKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public final class CompressedCipher implements Marker22 {

  /**
   * Shared instance; calls to the synchronized methods through it serialize on its monitor.
   */
  public static final CompressedCipher INSTANCE = new CompressedCipher();


  /**
   * The cipher held in AppConfig3 is created on first use.
   */
  public final ChiperEncrypt getCipher() {
    if (AppConfig3.cipher == null) {
      AppConfig3.initCipher();
    }
    return AppConfig3.cipher;
  }


  public synchronized String decryptData(String encodedData) throws IOException {
    // An empty input is returned as is, so an empty string encrypts to an empty string that also
    // decrypts to itself.
    if (encodedData.length() == 0) {
      return encodedData;
    } else {
      ChiperEncrypt cipher = getCipher();
      byte[] bytes = encodedData.getBytes(StandardCharsets.UTF_8);
      bytes = cipher.AESB64Decrypt(bytes);
      return decompress(bytes);
    }
  }


  public synchronized String encryptData(String data) throws IOException {
    if (data.length() == 0) {
      return data;
    } else {
      byte[] bytes = getCipher().AESB64Encrypt(compress2(data));
      return new String(bytes, StandardCharsets.UTF_8);
    }
  }


  public final byte[] compress2(String data) throws IOException {
    // The length only sets the buffer's starting capacity; the buffer grows as needed.
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(data.length());
    DeflaterOutputStream os = new DeflaterOutputStream(byteArrayOutputStream);
    Throwable thrown = null;
    try {
      byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
      os.write(bytes);
      os.flush();
    } catch (Throwable throwable) {
      thrown = throwable;
      throw throwable;
    } finally {
      // Closes the stream, attaching any close failure to the original error
      CloseableKt.closeFinally(os, thrown);
    }

    // Read only after the finally block has closed the deflater, because closing finishes the
    // compressed stream and writes its last bytes.
    return byteArrayOutputStream.toByteArray();
  }

  public final String decompress(byte[] data) throws IOException {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    InflaterInputStream is = new InflaterInputStream(new ByteArrayInputStream(data));
    Throwable thrown = null;
    try {
      StreamUtils.copy(is, byteArrayOutputStream, 1024);
    } catch (Throwable throwable) {
      thrown = throwable;
      throw throwable;
    } finally {
      CloseableKt.closeFinally(is, thrown);
    }
    // Decoded as UTF-8, matching the encoding compress2 used on the way in.
    return byteArrayOutputStream.toString("UTF-8");
  }

}
