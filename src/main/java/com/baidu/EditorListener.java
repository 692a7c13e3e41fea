/*
 * Callbacks for editor events: clearing, committed and composing text, deletion and clicks.
 */
package com.baidu;

public interface EditorListener {
    void onClear();

    void onTextCommit(CharSequence charSequence);

    void onComposing(CharSequence charSequence, CharSequence charSequence2);

    void onTextDelete(CharSequence charSequence);

    void onEditorClicked();
}
