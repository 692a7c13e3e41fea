/*
 * Buffer whose reset empties data, zeroes offset and sets mode 2.
 */
package com.baidu;

public final class ResettableBuffer extends BufferHolder {
    @Override
    public void reset() throws Exception {
        this.mode = 2;
        this.data = new byte[0];
        this.offset = 0;
    }
}
