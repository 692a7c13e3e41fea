package com.baidu;

/**
 * What a sender reads from a request: where it goes, how, and with which body and time limits.
 */
public interface RequestSpec {

    String getUrl();

    String getMethod();

    String getBody();

    String getContentType();

    int getConnectTimeout();

    int getReadTimeout();
}
