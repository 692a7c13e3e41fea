package com.baidu;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.baidu.input.common.utils.ZipLoader;

import java.io.File;

/**
 * Loads what the custom skin editor starts from, on a thread of its own: the theme file is
 * unpacked into the editor's work directory ({@link #getWorkDir()}), its DIY values are read (the
 * defaults for a new theme, path null, or a theme that holds none) and a keymap is loaded for the
 * preview. The listener hears the start, the theme's and the skin data's results and the end, on
 * the loading thread.
 */
public class ThemePreparer {
    /** Hears the loading's steps; every call comes on the loading thread. */
    public interface PrepareListener {
        void onPrepareStarted();

        /** The theme file was unpacked (or there was none to unpack). */
        void onThemePrepared(boolean success);

        /** The skin data was read. */
        void onSkinPrepared(boolean success);

        /** The end: success when the skin data is there ({@link #getSkinData()}). */
        void onPrepareFinished(boolean success);
    }

    private volatile DiySkinData skinData;
    private volatile DeviceLevel keymapLoader;
    private volatile PrepareListener listener;
    private Thread thread;
    private Thread lastStarted;

    /** The skin data of the last load, or null. */
    public DiySkinData getSkinData() {
        return skinData;
    }

    /** The keymap loaded for the preview, or null when it could not be loaded. */
    public DeviceLevel getKeymapLoader() {
        return keymapLoader;
    }

    /**
     * The directory the theme is unpacked into: the editor's work directory ("theme/temp" under
     * the files path, where the editor's restore reads it back).
     */
    public static String getWorkDir() {
        return FilePathManager.getInstance().filesPath("theme/") + "temp";
    }

    /** Starts loading the theme at path (null: a new theme) for context; listener hears it. */
    public synchronized void prepare(Context context, final String path, PrepareListener listener) {
        this.listener = listener;
        final Thread previous = lastStarted;
        this.thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (previous != null) {
                    try {
                        previous.join();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                load(path);
            }
        }, "ThemePreparer");
        lastStarted = this.thread;
        this.thread.start();
    }

    /** Drops the listener and what was loaded; a load still running tells no one. */
    public synchronized void release() {
        listener = null;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
        skinData = null;
        keymapLoader = null;
    }

    private synchronized PrepareListener currentListener() {
        return thread == Thread.currentThread() ? listener : null;
    }

    private void load(String path) {
        PrepareListener current = currentListener();
        if (current != null) {
            current.onPrepareStarted();
        }
        boolean themeOk = true;
        DiySkinData data = null;
        try {
            if (path != null) {
                File dir = new File(getWorkDir());
                if (dir.exists()) {
                    FileUtils7.deleteRecursively(dir);
                }
                dir.mkdirs();
                themeOk = ZipLoader.unzipPackage(path, dir.getPath());
                if (themeOk) {
                    data = DiySkinData.read(new File(dir, DiyThemeWriter.DATA_ENTRY));
                }
            }
            if (themeOk && data == null) {
                data = new DiySkinData();
            }
            if (data != null) {
                // An edited theme keeps its own picture; a new one takes the crop's picture.
                File picture = path != null ? new File(getWorkDir(), DiyThemeWriter.BACKGROUND_ENTRY)
                        : new File(FilePathManager.getInstance().getExternalCachePath("cropImg"));
                if (picture.isFile()) {
                    data.background = BitmapFactory.decodeFile(picture.getPath());
                }
            }
        } catch (Throwable e) {
            themeOk = false;
            data = null;
        }
        current = currentListener();
        if (current != null) {
            current.onThemePrepared(themeOk);
        }

        DeviceLevel keymap = null;
        try {
            keymap = new DeviceLevel();
        } catch (Throwable e) {
            // The preview then draws without a keymap.
        }
        synchronized (this) {
            if (thread != Thread.currentThread()) {
                return;
            }
            keymapLoader = keymap;
            skinData = data;
            current = listener;
        }
        if (current != null) {
            current.onSkinPrepared(data != null);
            current.onPrepareFinished(data != null);
        }
    }
}
