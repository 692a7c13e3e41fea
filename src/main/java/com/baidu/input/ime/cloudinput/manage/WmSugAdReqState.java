package com.baidu.input.ime.cloudinput.manage;

/**
 * The state of one sug ad request: not started, loading, answered, or failed.
 */
public enum WmSugAdReqState {
    None,
    Loading,
    Success,
    Error
}
