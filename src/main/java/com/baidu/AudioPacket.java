/*
 * Mutable holder for one chunk of audio bytes with its flags, offset, length, channel count and
 * timestamp; it is filled by set or copied from another packet with copyFrom.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AudioPacket {
    public byte[] data;
    public int flags;
    public int length;
    public int offset;
    public long timestamp;
    public int channels;

    public AudioPacket() {
    }

    /**
     * The arguments come in the order flags, offset, length, channels, timestamp, which is not the
     * field order. The array reference is stored as given, so the caller's later writes to it show
     * through.
     */
    public void set(byte[] bArr, int i, int i2, int i3, int i4, long j) {
        this.data = bArr;
        this.flags = i;
        this.offset = i2;
        this.length = i3;
        this.channels = i4;
        this.timestamp = j;
    }

    public byte[] getData() {
        return this.data;
    }

    public int getChannels() {
        return this.channels;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getLength() {
        return this.length;
    }

    public int getOffset() {
        return this.offset;
    }

    /**
     * A null source, or a source with null data, leaves this packet unchanged. With z true the
     * bytes are copied, and this.data is reused only when its length matches: a 4096-byte target
     * keeps its buffer for a 4096-byte source but gets a new one for a 2048-byte source. With z
     * false only the metadata is copied and this.data is kept.
     */
    public void copyFrom(AudioPacket audioPacket, boolean z) {
        byte[] bArr;
        AppMethodBeat.i(111428);
        if (!(audioPacket == null || (bArr = audioPacket.data) == null)) {
            if (z) {
                byte[] bArr2 = this.data;
                if (bArr2 == null || bArr2.length != bArr.length) {
                    this.data = new byte[audioPacket.data.length];
                }
                byte[] bArr3 = audioPacket.data;
                System.arraycopy(bArr3, 0, this.data, 0, bArr3.length);
            }
            this.offset = audioPacket.offset;
            this.length = audioPacket.length;
            this.flags = audioPacket.flags;
            this.channels = audioPacket.channels;
            this.timestamp = audioPacket.timestamp;
        }
        AppMethodBeat.o(111428);
    }
}
