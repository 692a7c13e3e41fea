/*
 * A Writer that logs text at debug level under a fixed tag, one log entry per line; flush and
 * close log any unfinished line.
 */
package com.baidu;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
   public StringBuilder buffer = new StringBuilder(128);
   public final String tag;

   public LogWriter(String tag) {
      this.tag = tag;
   }

   @Override
   public void close() {
      this.flushLine();
   }

   @Override
   public void flush() {
      this.flushLine();
   }

   public final void flushLine() {
      if(this.buffer.length() > 0) {
         Log.d(this.tag, this.buffer.toString());
         StringBuilder builder = this.buffer;
         builder.delete(0, builder.length());
      }

   }

   @Override
   public void write(char[] chars, int offset, int count) {
      int index = 0;

      while(true) {
         if(index >= count) {
            return;
         }

         char c = chars[offset + index];
         // Char 10 is a newline: it ends the line and is not logged. Writing "a\n\nb" logs "a",
         // skips the empty line and keeps "b" buffered.
         if(c == 10) {
            this.flushLine();
         } else {
            this.buffer.append(c);
         }

         ++index;
      }
   }
}
