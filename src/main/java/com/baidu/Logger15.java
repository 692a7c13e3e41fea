package com.baidu;

/**
 * Pluggable log sink; callers can check isLoggable before building a message to skip that work.
 */
public interface Logger15 {

    /**
     * Whether or not the specified log level is loggable.
     */
    public boolean isLoggable(int videoType, String sign);

    /**
     * Logs a message.
     */
    public void log(int videoType, String sign, String msg);
}
