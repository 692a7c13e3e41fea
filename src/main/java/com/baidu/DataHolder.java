package com.baidu;

/**
 * The holder that {@link DataHolderFactory} supplies, a new one on every call.
 */
public class DataHolder {
}
