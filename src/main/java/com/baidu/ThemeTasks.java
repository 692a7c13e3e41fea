package com.baidu;

import android.text.TextUtils;

import com.baidu.input.theme.ThemeInfo;

/**
 * Applying and installing a skin, answered through a {@link ThemeCallback}: a result code of 0 is
 * success. Applying runs the keyboard's {@link ThemeApplyTask}; installing reads the skin file that
 * lies at the theme's path.
 */
public final class ThemeTasks {
    /** The file at the theme's path is no skin. */
    public static final int CODE_INVALID_FILE = 3;

    private ThemeTasks() {
    }

    /** Makes the requested theme the keyboard's skin. */
    public static void apply(ThemeRequest request, ThemeCallback callback) {
        final ThemeResult result = new ThemeResult(request.info);
        callback.onStart(result);
        final ThemeApplyTask[] task = new ThemeApplyTask[1];
        task[0] = new ThemeApplyTask((stage, success) -> {
            // The task reports 1 for success; its last result tells why it failed.
            if (success == 1) {
                result.code = 0;
            } else {
                int code = task[0].getLastResult();
                result.code = code == 0 ? 1 : code;
                result.info = null;
            }
            callback.onResult(result);
        }, request.info, AppConfig3.getApplication());
        task[0].start2();
    }

    /**
     * Reads the skin file at the theme's path into the theme. A skin already installed under the
     * same token and type is an update: the theme's state is then 4.
     */
    public static void install(ThemeInfo theme, ThemeCallback callback) {
        ThemeResult result = new ThemeResult(theme);
        callback.onStart(result);
        String token = theme.token;
        String name = theme.name;
        theme.load(theme.path, true);
        if (theme.filePath == null) {
            result.code = CODE_INVALID_FILE;
            callback.onResult(result);
            return;
        }
        if (TextUtils.isEmpty(theme.token)) {
            theme.token = token;
        }
        if (TextUtils.equals(theme.name, name)) {
            // The name still holds the downloaded file's path: the skin's info gave none.
            theme.name = null;
        }
        if (InputContext.getInstance().findTheme(theme.token + SkinFileUtil.getKeySuffix(theme.type)) != null) {
            theme.state = 4;
        }
        result.code = 0;
        callback.onResult(result);
    }

    /** The theme to apply. */
    public static class ThemeRequest {
        public final ThemeInfo info;

        public ThemeRequest(ThemeInfo info) {
            this.info = info;
        }
    }

    /** The outcome of a task: its code (0 success) and the theme it applied or installed. */
    public static class ThemeResult {
        public int code;
        public ThemeInfo info;

        public ThemeResult(ThemeInfo info) {
            this.info = info;
        }

        @Override
        public String toString() {
            return "ThemeResult{code=" + code + ", theme=" + (info == null ? null : info.token) + "}";
        }
    }

    /** Hears a task start, progress and end. */
    public interface ThemeCallback {
        void onStart(ThemeResult result);

        void onResult(ThemeResult result);

        void onProgress(ThemeResult result);
    }
}
