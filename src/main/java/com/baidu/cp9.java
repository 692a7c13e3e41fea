/*
 * Interface for a source that hands out bitmap frames one at a time and exposes its data buffer
 * and frame count. The nested a_2 obtains and releases bitmaps, byte arrays and int arrays.
 */
package com.baidu;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface cp9 {
    Bitmap getNextFrame();

    void setDefaultBitmapConfig(Bitmap.Config p0);

    void b();

    int c();

    void clear();

    void d();

    int e();

    int f();

    ByteBuffer getData();

    int getFrameCount();

    interface a_2 {
        Bitmap obtain(int p0, int p1, Bitmap.Config p2);

        void release(Bitmap p0);

        void release(byte[] p0);

        void release(int[] p0);

        byte[] obtainByteArray(int p0);

        int[] obtainIntArray(int p0);
    }
}
