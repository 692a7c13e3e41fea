/*
 * Supplies a GIF decoder with bitmaps and with byte and int buffers taken from shared pools
 * instead of fresh allocations. Bitmaps always come from and go back to bitmapPool. Arrays go
 * through byteArrayPool when one was given; otherwise they are allocated fresh, and releasing them
 * does nothing.
 */
package com.baidu;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class BitmapArrayPool implements GifDecoder.BitmapProvider {
    public final BitmapPool bitmapPool;
    public final ArrayPool byteArrayPool;

    public BitmapArrayPool(BitmapPool bitmapPool, ArrayPool byteArrayPool) {
        this.bitmapPool = bitmapPool;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        AppMethodBeat.i(28196);
        // getDirty may hand back a reused bitmap whose pixels still hold old content, so the
        // decoder must overwrite every pixel it uses.
        Bitmap bitmap = this.bitmapPool.getDirty(width, height, config);
        AppMethodBeat.o(28196);
        return bitmap;
    }

    @Override
    public void release(Bitmap bitmap) {
        AppMethodBeat.i(28199);
        this.bitmapPool.put(bitmap);
        AppMethodBeat.o(28199);
    }

    @Override
    public byte[] obtainByteArray(int sizeInBytes) {
        AppMethodBeat.i(28206);
        // With no array pool, each request allocates a new array of exactly the requested length.
        if (this.byteArrayPool == null) {
            byte[] bArr = new byte[sizeInBytes];
            AppMethodBeat.o(28206);
            return bArr;
        }
        byte[] bArr = this.byteArrayPool.get(sizeInBytes, byte[].class);
        AppMethodBeat.o(28206);
        return bArr;
    }

    @Override
    public int[] obtainIntArray(int size) {
        AppMethodBeat.i(28218);
        if (this.byteArrayPool == null) {
            int[] iArr = new int[size];
            AppMethodBeat.o(28218);
            return iArr;
        }
        int[] iArr = this.byteArrayPool.get(size, int[].class);
        AppMethodBeat.o(28218);
        return iArr;
    }

    @Override
    public void release(byte[] bytes) {
        AppMethodBeat.i(28214);
        // Without a pool there is nowhere to return the array, so it is left for the garbage
        // collector.
        if (this.byteArrayPool == null) {
            AppMethodBeat.o(28214);
            return;
        }
        this.byteArrayPool.put(bytes);
        AppMethodBeat.o(28214);
    }

    @Override
    public void release(int[] bytes) {
        AppMethodBeat.i(28225);
        if (this.byteArrayPool == null) {
            AppMethodBeat.o(28225);
            return;
        }
        this.byteArrayPool.put(bytes);
        AppMethodBeat.o(28225);
    }
}
