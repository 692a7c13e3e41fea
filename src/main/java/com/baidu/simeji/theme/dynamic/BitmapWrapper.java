package com.baidu.simeji.theme.dynamic;

import android.graphics.Bitmap;
import android.text.TextUtils;

/**
 * One frame: its index and file path (what is asked for) and, once decoded, its bitmap. A frame
 * that is not on screen may lend its bitmap to the next decode (mIsCanReused).
 */
public class BitmapWrapper {

    public int mIndex;

    public String mPath;

    public Bitmap mBitmap;

    public boolean mIsCanReused = true;

    public BitmapWrapper(int index, String path) {
        mIndex = index;
        mPath = path;
    }

    public BitmapWrapper(int index, Bitmap bitmap) {
        mIndex = index;
        mBitmap = bitmap;
    }

    /** Two requests are the same when they ask for the same frame of the same file. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BitmapWrapper)) {
            return false;
        }
        BitmapWrapper other = (BitmapWrapper) o;
        return mIndex == other.mIndex && TextUtils.equals(mPath, other.mPath);
    }

    @Override
    public int hashCode() {
        return 31 * mIndex + (mPath == null ? 0 : mPath.hashCode());
    }
}
