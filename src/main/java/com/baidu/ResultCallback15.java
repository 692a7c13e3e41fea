/*
 * Callback that receives an SmsInfo once a result is available.
 */
package com.baidu;

public interface ResultCallback15 {
    void onResultReceived(SmsInfo smsInfo);
}
