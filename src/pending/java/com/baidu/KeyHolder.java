/*
 * Lazily decrypts a key once with CipherHelper and caches it in a volatile static using
 * double-checked locking.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import lombok.SneakyThrows;

public class KeyHolder
{
  public static volatile byte[] cachedKey;
  
  @SneakyThrows
  public static byte[] getKey()
  {
    AppMethodBeat.i(46850);
    if (cachedKey == null)
    {
      synchronized (KeyHolder.class)
      {
        // The second check inside the lock lets only the first thread decrypt; later threads read
        // the stored array.
        if (cachedKey == null)
        {
          byte[] secondKey = KeyCache.getSecondKey();
          byte[] keyBytes = new byte[16];
          // getSecondKey must return at least 16 bytes, or arraycopy throws.
          System.arraycopy(secondKey, 0, keyBytes, 0, 16);
          CipherHelper cipherHelper = new CipherHelper();
          // mode 2: decrypt, first 16 bytes used as both key and IV
          cipherHelper.init(2, keyBytes, keyBytes);
          // encrypted key data (placeholder)
          cachedKey = cipherHelper.doFinal(new byte[32]);
        }
      }
    }
    byte[] key = cachedKey;
    AppMethodBeat.o(46850);
    return key;
  }
}
