package com.baidu;

/**
 * What every server call's result tells: whether the call succeeded, and its error code if not.
 */
public class BaseResult {
    public boolean success;
    public String errorCode;
}
