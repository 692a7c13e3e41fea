package com.baidu;

/**
 * A woven call held by an around advice: proceeding it runs the original method, and its
 * signature names that method (for timing and logs).
 */
public interface ProceedingCall {

    /** Runs the original call with its own arguments and returns its result. */
    Object invokeWithoutArgs() throws Throwable;

    /** The method that the call runs; null when unknown. */
    Named2 getSignature();
}
