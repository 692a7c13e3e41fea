package com.baidu.input.ime.inline;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.baidu.ComposingScene;
import com.baidu.ImeGlobal;
import com.baidu.NotiComposingBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

/**
 * The composing (inline) mode: the server's scenes ({@link ComposingScene}: a mode for a list of
 * apps and editor types) decide, for the app being typed in, whether the text being composed is
 * shown inline in the editor (mode 1), in the alternate way (mode 2) or as before (mode 0). The
 * input side marks while a composition is in progress.
 */
public final class ComposingModeManager {
    /** The Kotlin-style companion: applies a config pushed by the server. */
    public static final Companion Companion = new Companion();

    private static volatile List<ComposingScene> scenes = Collections.emptyList();
    private static volatile String content = "";
    private static volatile boolean composing;
    private static volatile boolean richEditorAllowed = true;

    private ComposingModeManager() {
    }

    /** Applies server configs. */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes the scenes of a pushed config (a JSON array in its content). A failed response
         * keeps the scenes as they are. The result tells whether the scenes changed.
         */
        public Single<Boolean> applyConfig(NotiComposingBean bean, boolean success) {
            return Single.fromCallable(() -> success && bean != null && setContent(bean.getContent()));
        }
    }

    /** Replaces the scenes by those of the given JSON array; false when nothing changed. */
    public static synchronized boolean setContent(String json) {
        String text = json == null ? "" : json;
        if (text.equals(content)) {
            return false;
        }
        List<ComposingScene> parsed = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            try {
                List<ComposingScene> list = new Gson().fromJson(text, new TypeToken<List<ComposingScene>>() { }.getType());
                if (list != null) {
                    parsed.addAll(list);
                }
            } catch (RuntimeException e) {
                return false;
            }
        }
        content = text;
        scenes = Collections.unmodifiableList(parsed);
        return true;
    }

    private static String currentPackage() {
        if (ImeGlobal.imeService == null) {
            return null;
        }
        EditorInfo info = ImeGlobal.imeService.getCurrentInputEditorInfo();
        return info != null ? info.packageName : null;
    }

    private static ComposingScene currentScene() {
        String pkg = currentPackage();
        for (ComposingScene scene : scenes) {
            if (scene.matchesApp(pkg)) {
                return scene;
            }
        }
        return null;
    }

    /** The mode of the scene of the current app: 0 (default), 1 (inline) or 2 (alternate). */
    public static int getComposingMode() {
        ComposingScene scene = currentScene();
        return scene != null ? scene.getMode() : 0;
    }

    /** Whether a scene other than the default one applies to the current app. */
    public static boolean isComposingEnabled() {
        return getComposingMode() != 0;
    }

    /** The same as {@link #isComposingEnabled()}. */
    public static boolean isEnabled() {
        return isComposingEnabled();
    }

    /** Whether the composed text is shown inline in the editor (mode 1). */
    public static boolean isInlineMode() {
        return getComposingMode() == 1;
    }

    /** Whether a composition is in progress in the editor. */
    public static boolean isComposing() {
        return composing;
    }

    /** Marks the start (true) or end (false) of a composition in the editor. */
    public static void setComposing(boolean value) {
        composing = value;
    }

    /** Whether scenes for rich editors (editor type 1) may apply. */
    public static boolean isRichEditorAllowed() {
        return richEditorAllowed;
    }

    /** Allows or forbids the scenes for rich editors (editor type 1). */
    public static void setRichEditorAllowed(boolean allowed) {
        richEditorAllowed = allowed;
    }
}
