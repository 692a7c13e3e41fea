/*
 * Contract for running a call with parameters to a result, and for collecting log text whose
 * processing can throw JSONException.
 */
package com.baidu;

import org.json.JSONException;

public interface LogCollector {
    BaseResultInfo execute(CallParams callParams) throws InterruptedException;

    boolean logCollect(String content) throws JSONException;
}
