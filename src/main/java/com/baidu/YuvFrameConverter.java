/*
 * Rearranges the chroma bytes of a frame laid out as pixelCount luma bytes followed by pixelCount
 * / 2 paired chroma bytes, optionally inserting padding between them. convertFrame picks a path
 * from mirrored, reversed and padding, working in place or in a reused scratch array; copyInto
 * writes its result into a ByteBuffer. setSize must run first to set pixelCount.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.nio.ByteBuffer;

public class YuvFrameConverter {
    public int inWidth;
    public int inHeight;
    public int outWidth;
    public int outHeight;
    public int padding;
    public boolean mirrored;
    public int pixelCount;
    public boolean reversed = false;
    /**
     * Reused scratch array, returned itself on padded paths, so each result must be consumed
     * before the next conversion.
     */
    public byte[] buffer;

    public YuvFrameConverter() {
    }

    /**
     * Makes input and output sizes equal, height first; setSize(480, 640) gives pixelCount 307200.
     */
    public void setSize(int height, int width) {
        outWidth = width;
        outHeight = height;
        inWidth = width;
        inHeight = height;
        pixelCount = inHeight * outWidth;
    }

    public void setInWidth(int inWidth) {
        this.inWidth = inWidth;
    }

    public void setOutHeight(int outHeight) {
        this.outHeight = outHeight;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    /**
     * Codes 19 and 20 turn mirroring on, 21, 39 and 2130706688 turn it off, and any other code
     * leaves it unchanged.
     */
    public void applyRotation(int rotation) {
        AppMethodBeat.i(122438);
        switch (rotation) {
            case 19:
            case 20:
                setMirrored(true);
                break;
            case 21:
                setMirrored(false);
                break;
            case 39:
            case 2130706688:
                setMirrored(false);
                break;
        }
        AppMethodBeat.o(122438);
    }

    public void copyInto(byte[] data, ByteBuffer buffer) {
        AppMethodBeat.i(122453);
        // Writes min(capacity, data length) bytes from the buffer's position; too little room
        // throws BufferOverflowException.
        buffer.put(convertFrame(data), 0, buffer.capacity() < data.length ? buffer.capacity() : data.length);
        AppMethodBeat.o(122453);
    }

    public byte[] convertFrame(byte[] yuvFrame) {
        AppMethodBeat.i(122468);
        // Size is outHeight * 3 * inWidth / 2 + padding, e.g. 460816 for 480 by 640 with padding
        // 16.
        if (buffer == null || buffer.length != (outHeight * 3 * inWidth / 2) + padding) {
            buffer = new byte[(outHeight * 3 * inWidth / 2) + padding];
        }
        if (!mirrored) {
            if ((inWidth != outWidth) || (outHeight != inHeight)) {
                AppMethodBeat.o(122468);
                return yuvFrame;
            }
            if (!reversed) {
                // Swap the two bytes of each interleaved chroma pair in place.
                for (int i = pixelCount; i < pixelCount + (pixelCount / 2); i += 2) {
                    buffer[0] = yuvFrame[i + 1];
                    yuvFrame[i + 1] = yuvFrame[i];
                    yuvFrame[i] = buffer[0];
                }
            }
            // Padded chroma starts at pixelCount + padding; the gap keeps old scratch bytes.
            if (padding > 0) {
                System.arraycopy(yuvFrame, 0, buffer, 0, pixelCount);
                System.arraycopy(yuvFrame, pixelCount, buffer, pixelCount + padding, pixelCount / 2);
                byte[] padded = buffer;
                AppMethodBeat.o(122468);
                return padded;
            }
            AppMethodBeat.o(122468);
            return yuvFrame;
        } else if ((inWidth != outWidth) || (outHeight != inHeight)) {
            AppMethodBeat.o(122468);
            return yuvFrame;
        } else {
            int i;
            // De-interleave the chroma pairs into two separate planes.
            if (!reversed) {
                // Pair i's second byte goes to the first quarter-size plane, and the reversed
                // branch takes the opposite order: for i = 2 at 640 by 480, byte 307205 lands at
                // buffer[2] and 307204 at buffer[76802].
                for (i = 0; i < pixelCount / 4; i++) {
                    buffer[i] = yuvFrame[(pixelCount + (i * 2)) + 1];
                    buffer[(pixelCount / 4) + i] = yuvFrame[pixelCount + (i * 2)];
                }
            } else {
                for (i = 0; i < pixelCount / 4; i++) {
                    buffer[i] = yuvFrame[pixelCount + (i * 2)];
                    buffer[(pixelCount / 4) + i] = yuvFrame[(pixelCount + (i * 2)) + 1];
                }
            }
            // Without padding the planes overwrite the input's chroma area, so the caller's array
            // is changed and returned.
            if (padding == 0) {
                System.arraycopy(buffer, 0, yuvFrame, pixelCount, pixelCount / 2);
                AppMethodBeat.o(122468);
                return yuvFrame;
            }
            // Move the chroma planes behind the padding before the luma plane overwrites them.
            System.arraycopy(buffer, 0, buffer, pixelCount + padding, pixelCount / 2);
            System.arraycopy(yuvFrame, 0, buffer, 0, pixelCount);
            byte[] padded = buffer;
            AppMethodBeat.o(122468);
            return padded;
        }
    }
}
