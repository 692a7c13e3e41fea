package com.baidu;

import java.io.IOException;

/**
 * After the first IOException, later writes are discarded, and flush and close no longer reach the
 * delegate. The error goes to onError instead of the caller.
 */
public class QuietSink extends snc {

    public boolean failed;

    public QuietSink(ioc delegate) {
        super(delegate);
    }

    @Override public void a(onc source, long byteCount) throws IOException {
        if (failed) {
            // The bytes are still consumed from source, so the caller's buffer drains as if they
            // had been written.
            source.skip(byteCount);
          return;
        }
        try {
          super.a(source, byteCount);
        } catch (IOException e) {
          failed = true;
          onError(e);
        }
      }

    @Override public void close() throws IOException {
        if (failed) return;
        try {
          super.close();
        } catch (IOException e) {
          failed = true;
          onError(e);
        }
      }
    
      @Override public void flush() throws IOException {
        if (failed) return;
        try {
          super.flush();
        } catch (IOException e) {
          failed = true;
          onError(e);
        }
      }

      public void onError(IOException e) {
          throw null;
      }
}
