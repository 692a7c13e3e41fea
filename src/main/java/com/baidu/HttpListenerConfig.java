package com.baidu;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The download client's connections over HttpURLConnection, with the timeouts of its builder.
 */
public final class HttpListenerConfig {
    private HttpListenerConfig() {
    }

    public static class Builder {
        public int connectTimeout;
        public int readTimeout;

        /** In milliseconds; 0 waits without limit. */
        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }
    }

    public static class Listener implements DownloadCallbacks.DownloadListener {
        public final int connectTimeout;
        public final int readTimeout;

        public Listener(Builder builder) {
            this.connectTimeout = builder.connectTimeout;
            this.readTimeout = builder.readTimeout;
        }

        @Override
        public HttpURLConnection open(String url, long offset) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            return connection;
        }
    }
}
