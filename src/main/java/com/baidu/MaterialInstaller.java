package com.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.baidu.input.emotion.type.ar.armake.material.CustomPhotoMaterial;

/**
 * Makes a live picture on the AR engine: the picked photo (or a template's picture, mask and
 * config) is processed, then installed as the engine's live image; accessories and an
 * appearance (package paths) are applied over it.
 */
public class MaterialInstaller {

    public interface InstallCallback {
        void onInstalled(int result, String path);
    }

    public interface ProcessListener {
        void onProcessed(Result result);
    }

    public interface MaterialChangeListener {
        void onMaterialChanged(int type, Bitmap bitmap, Bitmap data);
    }

    /** What processing the photo gave: 0 ready, -1 to be adjusted again, -2 failed. */
    public static class Result {
        public final int code;
        public final Bitmap bitmap;

        public Result(int code, Bitmap bitmap) {
            this.code = code;
            this.bitmap = bitmap;
        }

        public int getCode() {
            return code;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    /** A template's settings: its source kind (adult, child, cat, dog) and its config file. */
    public static class Config {
        public String source = "adult";
        public String path;
    }

    public final ARCamera host;
    public Bitmap bitmap;
    public Bitmap processed;
    public int liveType;
    public Config config;
    public MaterialChangeListener changeListener;
    public String primaryPath;
    public String secondaryPath;
    public Provider3 primarySource;
    public boolean committed;
    public boolean released;

    public MaterialInstaller(ARCamera host) {
        this(host, null);
    }

    public MaterialInstaller(ARCamera host, Bitmap bitmap) {
        this.host = host;
        this.bitmap = bitmap;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        processed = null;
        committed = false;
    }

    public void setOnMaterialChangeListener(MaterialChangeListener listener) {
        changeListener = listener;
    }

    /** Processes the photo: it must decode and be large enough to show a face. */
    public void process(ProcessListener listener) {
        if (released) {
            listener.onProcessed(null);
            return;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            listener.onProcessed(new Result(-2, null));
            return;
        }
        if (bitmap.getWidth() < 64 || bitmap.getHeight() < 64) {
            listener.onProcessed(new Result(-1, bitmap));
            return;
        }
        processed = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        listener.onProcessed(new Result(0, processed));
    }

    /** Keeps the processed photo as the live picture to install. */
    public void commit() {
        if (processed == null && bitmap != null) {
            processed = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        committed = processed != null;
        if (committed && changeListener != null) {
            changeListener.onMaterialChanged(liveType, bitmap, processed);
        }
    }

    /** Installs the committed photo as the engine's live image. */
    public void install(InstallCallback callback) {
        if (!committed || released) {
            callback.onInstalled(-1, null);
            return;
        }
        host.setLiveImageRaw(processed, liveType, (key, ok) -> callback.onInstalled(ok ? 0 : -1, key));
        applyPaths();
    }

    /** Installs a picked photo that was processed before. */
    public void install(CustomPhotoMaterial material, InstallCallback callback) {
        bitmap = material.getBitmap();
        processed = material.data;
        liveType = material.getType();
        committed = processed != null;
        install(callback);
    }

    /** Installs a template: its picture, mask, source kind and config file. */
    public void install(String image, String mask, String source, String configPath, InstallCallback callback) {
        if (released) {
            callback.onInstalled(-1, null);
            return;
        }
        String kind = config != null && !TextUtils.isEmpty(config.source) ? config.source : source;
        bitmap = BitmapFactory.decodeFile(image);
        host.setLiveImageWithTemplate(image, mask, configPath, kind == null ? "adult" : kind,
                (key, ok) -> callback.onInstalled(ok ? 0 : -1, key));
        applyPaths();
    }

    /** Applies an accessory package over the live picture ("" takes it off). */
    public void setPrimaryPath(String path, Provider3 source) {
        primaryPath = path;
        primarySource = source;
        applyPaths();
    }

    /** Applies an appearance package over the live picture. */
    public void setSecondaryPath(String path) {
        secondaryPath = path;
        applyPaths();
    }

    public final void applyPaths() {
        if (released) {
            return;
        }
        String path = !TextUtils.isEmpty(secondaryPath) ? secondaryPath : primaryPath;
        if (path != null) {
            host.setArPackageForLiveImage(path, null);
        }
    }

    public void release() {
        released = true;
        primaryPath = null;
        secondaryPath = null;
    }

    public void destroy() {
        release();
        changeListener = null;
        bitmap = null;
        processed = null;
    }
}
