/*
 * Saves SharedPreferences edits through a lazily created shared helper, which hands each editor to
 * an EditorCommitter that prefers apply and falls back to commit.
 */
package com.baidu;

import android.content.SharedPreferences;

@Deprecated
public final class EditorCommitHelper {
    public static EditorCommitHelper instance = null;

    @Deprecated
    public static EditorCommitHelper getInstance() {
        if (instance == null) {
            instance = new EditorCommitHelper();
        }
        return instance;
    }

    public final EditorCommitter applier = new EditorCommitter();

    @Deprecated
    public void applyEditor(SharedPreferences.Editor editor) {
        this.applier.applyOrCommit(editor);
    }

    public static class EditorCommitter {
        public void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                editor.apply();
            } catch (AbstractMethodError e) {
                editor.commit();
            }
        }
    }
}
