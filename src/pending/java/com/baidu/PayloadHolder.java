/*
 * A plain holder of a payload source, a label and a long value holder, typed as a BaseWorker state
 * listener.
 */
package com.baidu;

public class PayloadHolder implements BaseWorker.StateListener {
    public PayloadSource source;
    public String label;
    public LongValueHolder extra;
}
