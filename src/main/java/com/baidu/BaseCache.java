/*
 * Buffers bytes in a storage writer chosen by DiskCacheConfig.type and, on saveToStorage, passes a
 * snapshot of them to the encryptor callback. All storage access here locks on the storage object;
 * that lock is released while the encryptor runs and taken again to clear. The listener fields and
 * encryptor are plain holders set from outside, and the LoadCallback passed in may be null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Arrays;

public abstract class BaseCache implements SkinMarker {
   /**
    * If this is null when saveToStorage runs, the callback fails at once and storage is not
    * touched.
    */
   public ByteArrayCallback encryptor;
   public BytesEncoder tertiaryListener;
   public final BufferWriter storage;
   public StatsFilter sourceConfig;
   public StatsCipher secondaryListener;

   public BaseCache(DiskCacheConfig config) {
      // Types 0 to 3 each pick a different writer; any other value, e.g. 4, throws
      // IllegalArgumentException.
      int type = config.type;
      if(type == 0) {
         this.storage = new TransactionalByteBuffer(config);
      } else if(type == 1) {
         this.storage = new JsonArrayWriter(config);
      } else if(type == 2) {
         this.storage = new BuilderInputSink(config);
      } else {
         if(type != 3) {
            throw new IllegalArgumentException("type should be set");
         }

         this.storage = new RecordBatch(config);
      }

   }

   public StatsFilter getSourceConfig() {
      return this.sourceConfig;
   }

   public StatsCipher getSecondaryListener() {
      return this.secondaryListener;
   }

   public BytesEncoder getTertiaryListener() {
      return this.tertiaryListener;
   }

   public void applyFlags(boolean first, boolean second) {
      // Flushing under the storage lock keeps it from interleaving with the read or clear in
      // saveToStorage.
      synchronized(this.storage) {
         this.storage.flush(first, second);
      }
   }

   public void setSourceConfig(StatsFilter sourceConfig) {
      this.sourceConfig = sourceConfig;
   }

   public void setSecondaryListener(StatsCipher secondaryListener) {
      this.secondaryListener = secondaryListener;
   }

   public void setTertiaryListener(BytesEncoder tertiaryListener) {
      this.tertiaryListener = tertiaryListener;
   }

   public void setEncryptor(ByteArrayCallback encryptor) {
      this.encryptor = encryptor;
   }

   public void saveToStorage(final LoadCallback callback) {
      if(this.encryptor == null) {
         if(callback != null) {
            callback.onFailure();
         }
      } else {
         byte[] data;
         synchronized(this.storage) {
            data = this.storage.readBytes();
            // Null or empty contents count as failure, and the encryptor is not called.
            if(data == null || data.length == 0) {
               if(callback != null) {
                  callback.onFailure();
               }

               return;
            }
         }

         // Called outside the lock, so writers are not blocked while it works; data stays the
         // snapshot taken above, which onSuccess compares against.
         this.encryptor.onData(data, new LongLogData() {
            {
               AppMethodBeat.i(28777);
               AppMethodBeat.o(28777);
            }

            @Override
            public void onFailure() {
               AppMethodBeat.i(28789);
               if(callback != null) {
                  callback.onFailure();
               }

               AppMethodBeat.o(28789);
            }

            @Override
            public void onSuccess() {
               AppMethodBeat.i(28784);
               try {
                  synchronized(BaseCache.this.storage) {
                     // Cleared only after the encryptor succeeds, so on failure the buffered data
                     // stays for a later attempt. Data written while the encryptor ran is not in
                     // the bytes it got, so then everything stays for the next attempt.
                     if(Arrays.equals(data, BaseCache.this.storage.readBytes())) {
                        BaseCache.this.storage.clear();
                     }
                  }
               } catch (Throwable e) {
                  // AppMethodBeat.o runs before rethrowing to keep the i/o pair matched, and the
                  // callback is not told of success.
                  AppMethodBeat.o(28784);
                  throw e;
               }

               if(callback != null) {
                  callback.onSuccess();
               }

               AppMethodBeat.o(28784);
            }
         });
      }
   }
}
