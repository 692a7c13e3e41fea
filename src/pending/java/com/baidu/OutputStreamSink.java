/*
 * Adapts a java.io.OutputStream to the ByteSink interface, with an okio Timeout. write copies
 * bytes from the head segments of a Buffer2 straight into the stream, checks the timeout before
 * each chunk and returns drained segments to SegmentPool. flush and close forward to the stream,
 * and most methods are bracketed by AppMethodBeat tracing calls.
 */
package com.baidu;

import okio.Timeout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.IOException;
import java.io.OutputStream;

public final class OutputStreamSink implements ByteSink {

  public final OutputStream sink;

  public final Timeout timeout;

  public OutputStreamSink(OutputStream out, Timeout timeout) {
    Preconditions4.checkNotNullParam(out, "out");
    Preconditions4.checkNotNullParam(timeout, "timeout");
    AppMethodBeat.i(61370);
    this.sink = out;
    this.timeout = timeout;
    AppMethodBeat.o(61370);
  }

  @Override
  public void write(Buffer2 source, long byteCount) throws IOException {
    AppMethodBeat.i(61357);
    Preconditions4.checkNotNullParam(source, "source");
    // Fails unless byteCount lies between 0 and the buffer's size, so the loop never reads past
    // the buffered data.
    ByteUtilsKt.checkOffsetAndCount(source.size(), 0L, byteCount);
    long count = byteCount;
    while (count > 0) {
      // Checked once per chunk, so a timeout can stop the write after earlier chunks have already
      // reached the stream.
      this.timeout.throwIfReached();
      Segment head = source.head;
      Preconditions4.checkNotNull(head);
      // Each pass writes at most one segment's readable bytes. With byteCount 10, a 6-byte head
      // and then an 8-byte segment, the first pass writes 6 and pops the head, and the second
      // writes 4 and leaves 4 bytes in the new head.
      int toCopy = (int) Math.min(count, head.limit - head.pos);
      this.sink.write(head.data, head.pos, toCopy);
      head.pos += toCopy;
      int copied = toCopy;
      count -= copied;
      source.consume(source.size() - copied);
      if (head.pos == head.limit) {
        Segment next = head.pop();
        source.head = next;
        SegmentPool.recycle(head);
      }
    }
    AppMethodBeat.o(61357);
  }

  @Override
  public void close() throws IOException {
    AppMethodBeat.i(61361);
    this.sink.close();
    AppMethodBeat.o(61361);
  }

  @Override
  public void flush() throws IOException {
    AppMethodBeat.i(61359);
    this.sink.flush();
    AppMethodBeat.o(61359);
  }

  @Override
  public Timeout timeout() {
    return this.timeout;
  }

  @Override
  public String toString() {
    AppMethodBeat.i(61363);
    String stringPlus = "sink(" + this.sink + ')';
    AppMethodBeat.o(61363);
    return stringPlus;
  }
}
