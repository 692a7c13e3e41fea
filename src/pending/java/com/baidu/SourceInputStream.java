/*
 * Abstract InputStream that also exposes its StreamSource; concrete subclasses must implement
 * getSource, available and read.
 */
package com.baidu;

import java.io.IOException;
import java.io.InputStream;

public abstract class SourceInputStream extends InputStream {
    public abstract StreamSource getSource();

    @Override // java.io.InputStream
    public abstract int available() throws IOException;

    @Override // java.io.InputStream
    public abstract int read() throws IOException;

}
