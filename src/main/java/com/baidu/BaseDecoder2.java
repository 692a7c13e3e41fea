/*
 * Subclasses implement decode, turning len bytes of wavSrcBuf at sampleRate into a SampleBuffer;
 * start, end and length are public fields exposed through plain getters.
 */
package com.baidu;

import com.baidu.helios.common.cc.SampleBuffer;

public abstract class BaseDecoder2 {
    public int length;
    public int start;
    public int end;

    public abstract SampleBuffer decode(byte[] wavSrcBuf, int len, int sampleRate);

    public int getStart() {
        return this.start;
    }

    public int getEnd() {
        return this.end;
    }

    public int getLength() {
        return this.length;
    }
}
