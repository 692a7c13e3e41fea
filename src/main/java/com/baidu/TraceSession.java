package com.baidu;

/**
 * One run of the tracer, from init to destroy, as its lifecycle listeners receive it.
 */
public class TraceSession {
}
