/*
 * Forwards write, flush and close to a delegate sink until one of them throws an IOException. That
 * call sets failed and passes the exception to onError instead of throwing it. After that, write
 * discards its bytes and flush and close do nothing.
 */
package com.baidu;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class QuietSink extends ForwardingSink {

    public boolean failed;

    public QuietSink(Sink delegate) {
        super(delegate);
    }

    @Override public void write(Buffer source, long byteCount) throws IOException {
        if (failed) {
            // Skipping keeps the Sink rule that write consumes byteCount bytes from source, even
            // though nothing reaches the delegate.
            source.skip(byteCount);
          return;
        }
        try {
          super.write(source, byteCount);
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
