/*
 * Contract for an image task that decodes a File and reports through the nested Listener. Success
 * carries an ImageResult; failure carries an int code and a message. Other methods cancel, close,
 * release, set progress or accept a ready Bitmap.
 */
package com.baidu;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageTask {
    public abstract void cancel();

    public abstract void decode(File file, Listener listener);

    public abstract void setProgress(int progress);

    public static interface Listener {
        public abstract void onFailure(int code, String message);

        public abstract void onSuccess(ImageResult imageResult);
    }

    public abstract void close();

    public abstract void onBitmapReady(Bitmap bitmap);

    public abstract void release();

    /** Sets what the task makes: 0 a picture, 1 an animated picture. */
    default void setImageType(int type) {
    }
}
