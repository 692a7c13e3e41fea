package com.baidu.input.skin;

import com.baidu.SkinPreviewManager;

/**
 * What the skin loader does with a skin preview: {@link #reset()} ends the preview that is showing,
 * so the keyboard draws the applied skin again (called before skins and layouts are reloaded).
 * One instance, reachable as {@code getInstance()} and, from Kotlin-style callers, through
 * {@code Companion}.
 */
public final class SkinPreviewHandler {

    private static final SkinPreviewHandler INSTANCE = new SkinPreviewHandler();

    public static final Companion Companion = new Companion();

    private SkinPreviewHandler() {
    }

    public static SkinPreviewHandler getInstance() {
        return INSTANCE;
    }

    /** Ends any preview. */
    public void reset() {
        SkinPreviewManager manager = SkinPreviewManager.getInstance();
        if (manager.isPreviewing()) {
            manager.stopPreview();
        }
    }

    /** The holder of the instance, as Kotlin callers name it. */
    public static final class Companion {
        private Companion() {
        }

        public SkinPreviewHandler getInstance() {
            return INSTANCE;
        }
    }
}
