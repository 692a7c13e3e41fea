package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Makes the AR maker's picture when its source is a picked photo: the last frame the engine drew
 * over the photo is written next to the recorded file, which then stands for the result.
 */
public class DefaultImageTask implements ImageTask {
    public int imageType;
    public volatile Bitmap lastFrame;
    public volatile boolean cancelled;
    public int progress;

    @Override
    public void setImageType(int type) {
        imageType = type;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {
            lastFrame = bitmap;
        }
    }

    @Override
    public void decode(File file, Listener listener) {
        if (cancelled || file == null) {
            listener.onFailure(-1, "cancelled");
            return;
        }
        ImageResult result = new ImageResult();
        Bitmap frame = lastFrame;
        if (imageType == 0 && frame != null) {
            File out = new File(file.getParentFile(), "photo_" + file.getName());
            try (OutputStream stream = new FileOutputStream(out)) {
                frame.compress(Bitmap.CompressFormat.PNG, 100, stream);
                result.path = out.getAbsolutePath();
                listener.onSuccess(result);
                return;
            } catch (IOException e) {
                listener.onFailure(-2, e.getMessage());
                return;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (!file.isFile() || options.outWidth <= 0) {
            listener.onFailure(-3, "no picture");
            return;
        }
        result.path = file.getAbsolutePath();
        listener.onSuccess(result);
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void close() {
        lastFrame = null;
    }

    @Override
    public void release() {
        cancelled = true;
        lastFrame = null;
    }
}
