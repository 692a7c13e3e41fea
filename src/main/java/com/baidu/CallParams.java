package com.baidu;

/**
 * The parameters of one LogCollector call.
 */
public class CallParams {
}
