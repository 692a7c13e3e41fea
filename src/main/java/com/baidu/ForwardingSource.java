package com.baidu;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

import java.io.IOException;

/**
 * A {@link Source} which forwards all its method calls to another source. Subclasses should
 * override one or more methods to modify the delegate's behavior.
 */
public abstract class ForwardingSource implements Source {

    public final Source delegate;

    /**
     * The delegate is fixed at construction and every call below goes straight to it.
     */
    public ForwardingSource(Source byteSource) {
        Preconditions4.checkNotNullParameter(byteSource, "delegate");
        this.delegate = byteSource;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    public final Source getDelegate() {
        return this.delegate;
    }

    /**
     * The result, including any end-of-input value, is exactly what the delegate returns for the
     * same byteCount.
     */
    @Override
    public long read(Buffer buffer2, long byteCount) throws IOException {
        Preconditions4.checkNotNullParameter(buffer2, "sink");
        return this.delegate.read(buffer2, byteCount);
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Gives the subclass's simple name around the delegate's own text, e.g. "MySource(inner)".
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }

}
