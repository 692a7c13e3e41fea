package com.baidu;

import android.graphics.Bitmap;

import com.baidu.input.emotion.type.ar.armake.CountDownView;
import com.baidu.input.emotion.type.ar.armake.view.material.MaterialRecordHelper;
import com.squareup.gifencoder.GifEncoder;
import com.squareup.gifencoder.ImageOptions;
import com.squareup.gifencoder.MedianCutQuantizer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Writes what the AR maker records: the camera's RGBA frames, each with the time it is shown,
 * into an animated picture (the animated picture and the video's preview) or, for a picture,
 * the one frame as a PNG. The maker hears each step as its {@link EncodeCallback}.
 */
public class FrameEncoder {
    /** Width, height and frame rate of each record mode. */
    public static final int[] GIF_PARAMS = {240, 320, 10};
    public static final int[] PNG_PARAMS = {360, 480, 30};
    public static final int[] VIDEO_PARAMS = {240, 320, 15};

    public final EncodeCallback callback;
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public int mode;
    public int width;
    public int height;
    public GifEncoder gifEncoder;
    public OutputStream gifStream;
    public volatile boolean cancelled;
    public String dir;

    public FrameEncoder(EncodeCallback callback) {
        this.callback = callback;
    }

    public int[] getRecordParams(int mode) {
        if (mode == CountDownView.MODE_PNG) {
            return PNG_PARAMS;
        }
        return mode == CountDownView.MODE_VIDEO ? VIDEO_PARAMS : GIF_PARAMS;
    }

    /** Makes the folder the records are written to. */
    public void prepare() {
        dir = FilePathManager.getInstance().getInternalCachePath("ar_record/");
        new File(dir).mkdirs();
        cancelled = false;
    }

    public String getPngPath() {
        return new File(dir, "record.png").getAbsolutePath();
    }

    public String getGifPath() {
        return new File(dir, "record.gif").getAbsolutePath();
    }

    /** The first frame is coming: the file of the mode is opened. */
    public void begin(final int mode) {
        this.mode = mode;
        int[] params = getRecordParams(mode);
        width = params[0];
        height = params[1];
        cancelled = false;
        worker.execute(() -> {
            callback.onEncodeInit();
            if (mode != CountDownView.MODE_PNG) {
                try {
                    gifStream = new BufferedOutputStream(new FileOutputStream(getGifPath()));
                    gifEncoder = new GifEncoder(gifStream, width, height, 0);
                } catch (IOException e) {
                    Logger5.error("ARLOG", "FrameEncoder:open gif " + e.getMessage());
                    closeGifStream();
                    gifEncoder = null;
                }
            }
        });
    }

    /** Adds a frame shown for the given milliseconds. */
    public void addFrame(final byte[] rgba, final long durationMillis) {
        if (rgba == null) {
            return;
        }
        worker.execute(() -> writeFrame(rgba, durationMillis));
    }

    /** Adds the last frame and closes the file; the callback hears whether it was written. */
    public void finish(final byte[] lastFrame, final long durationMillis) {
        worker.execute(() -> {
            boolean ok;
            if (mode == CountDownView.MODE_PNG) {
                ok = writePng(lastFrame);
            } else {
                if (lastFrame != null) {
                    writeFrame(lastFrame, durationMillis);
                }
                ok = closeGif();
            }
            if (!cancelled) {
                callback.onEncodeClose(ok);
            }
        });
    }

    /** Drops the recording. */
    public void cancel() {
        cancelled = true;
        worker.execute(() -> {
            closeGif();
            new File(getGifPath()).delete();
            callback.onEncodeCancel();
        });
    }

    public void release() {
        worker.execute(this::closeGif);
        worker.shutdown();
    }

    /** What was recorded, for the preview: the mode, the files and the materials used. */
    public ArPreviewSwitchBean createResult(int type, MaterialRecordHelper helper, String outputPath) {
        String png = type == CountDownView.MODE_PNG ? (outputPath != null ? outputPath : getPngPath()) : null;
        String gif = type != CountDownView.MODE_PNG ? (outputPath != null ? outputPath : getGifPath()) : null;
        return new ArPreviewSwitchBean(type, dir, gif, png, null, null, width, height, width, height,
                String.valueOf(System.currentTimeMillis()), helper);
    }

    public final Bitmap toBitmap(byte[] rgba) {
        if (rgba.length < width * height * 4) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rgba, 0, width * height * 4));
        return bitmap;
    }

    public final void writeFrame(byte[] rgba, long durationMillis) {
        if (cancelled || gifEncoder == null) {
            return;
        }
        Bitmap bitmap = toBitmap(rgba);
        if (bitmap == null) {
            return;
        }
        callback.onEncodeFrame(bitmap);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            ImageOptions options = new ImageOptions().setColorQuantizer(MedianCutQuantizer.INSTANCE)
                    .setDelay(Math.max(20L, durationMillis), TimeUnit.MILLISECONDS);
            gifEncoder.addImage(pixels, width, options);
        } catch (IOException e) {
            Logger5.error("ARLOG", "FrameEncoder:add frame " + e.getMessage());
            gifEncoder = null;
            closeGifStream();
        }
    }

    public final boolean writePng(byte[] rgba) {
        Bitmap bitmap = rgba == null ? null : toBitmap(rgba);
        if (bitmap == null) {
            return false;
        }
        callback.onEncodeFrame(bitmap);
        try (OutputStream out = new FileOutputStream(getPngPath())) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger5.error("ARLOG", "FrameEncoder:write png " + e.getMessage());
            return false;
        }
    }

    public final boolean closeGif() {
        if (gifEncoder == null) {
            return false;
        }
        try {
            gifEncoder.finishEncoding();
            gifStream.close();
            return true;
        } catch (IOException e) {
            Logger5.error("ARLOG", "FrameEncoder:close gif " + e.getMessage());
            closeGifStream();
            return false;
        } finally {
            gifEncoder = null;
        }
    }

    private void closeGifStream() {
        if (gifStream == null) {
            return;
        }
        try {
            gifStream.close();
        } catch (IOException e) {
            Logger5.error("ARLOG", "FrameEncoder:close gif stream " + e.getMessage());
        }
    }
}
