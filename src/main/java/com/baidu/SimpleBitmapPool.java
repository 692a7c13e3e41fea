/*
 * A bitmap pool that keeps nothing: put recycles the bitmap at once and get allocates a new one
 * each time.
 */
package com.baidu;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SimpleBitmapPool implements BitmapPool {
    @Override
    public void put(Bitmap bitmap) {
        AppMethodBeat.i(13130);
        // After put the bitmap is recycled and can't be drawn, so callers must drop their
        // reference to it.
        bitmap.recycle();
        AppMethodBeat.o(13130);
    }

    @NonNull
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        AppMethodBeat.i(13138);
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        AppMethodBeat.o(13138);
        return bitmap;
    }

    @NonNull
    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        AppMethodBeat.i(13142);
        // Dirty requests also get a new bitmap, since no reused bitmap is ever held.
        Bitmap bitmap = get(width, height, config);
        AppMethodBeat.o(13142);
        return bitmap;
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public void trimMemory(int level) {
    }
}
