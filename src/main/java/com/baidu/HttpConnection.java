/*
 * Declares the contract for an HTTP connection: a ConnectionFactory produces connections from a
 * URL string, and a connection takes headers, executes into a Response giving status, headers,
 * body and stream, and is then released.
 */
package com.baidu;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;

public interface HttpConnection {

    public interface ConnectionFactory {
        HttpConnection create(String url) throws IOException;

        HttpConnection openConnection(String url, String option) throws IOException;
    }

    public interface Response {
        String getBody();

        String getHeader(String headerName);

        InputStream getStream() throws IOException;

        int getStatusCode() throws IOException;
    }

    void addHeader(String name, String value);

    boolean allowsMethod(String method) throws ProtocolException;

    Response execute() throws IOException;

    void release();
}
