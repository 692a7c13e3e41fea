/*
 * Subclass of PredictorHolder whose only constructor passes its byte straight through.
 */
package com.baidu;

public class ByteTypedBase extends PredictorHolder {
    public ByteTypedBase(byte b) {
        super(b);
    }
}
