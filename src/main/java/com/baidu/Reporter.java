/*
 * Defines callbacks for per-request timing stats, I/O failures and error responses.
 */
package com.baidu;

import java.io.IOException;

public interface Reporter {

    void onStat(String clsname, int httpCode, long costtime);

    void onIoError(String url, IOException e);

    void onError(int httpCode, Throwable e, byte[] data, byte[] detail);
}
