package com.baidu;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Declares signatures only. All frame, bitmap and buffer behaviour belongs to the implementations.
 */
public interface cp9 {
    Bitmap a();

    void a(Bitmap.Config p0);

    void b();

    int c();

    void clear();

    void d();

    int e();

    int f();

    ByteBuffer getData();

    int getFrameCount();

    interface a_2 {
        Bitmap a(int p0, int p1, Bitmap.Config p2);

        void a(Bitmap p0);

        void a(byte[] p0);

        void a(int[] p0);

        byte[] a(int p0);

        int[] b(int p0);
    }
}
