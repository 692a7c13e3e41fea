/*
 * Remembers the package, input type, IME options and field id of the editor where input last
 * started, and keeps an active flag. The flag is cleared when input starts in a different editor,
 * when the service has no input connection, or when the input state is not 3.
 */
package com.baidu;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EditorInfoCache {
    public boolean active = false;

    public String packageName;

    public int inputType;
    public int imeOptions;
    public int fieldId;

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void updateActiveState() {
        AppMethodBeat.i(135778);
        if (ImeGlobal.imeService.getCurrentInputConnection() == null) {
            setActive(false);
        } else {
            deactivateIfNotComposing();
        }
        AppMethodBeat.o(135778);
    }

    public final boolean matchesEditor(EditorInfo editor) {
        AppMethodBeat.i(135777);
        // A null or empty stored package never matches, so a cache that has stored nothing yet
        // never matches any editor.
        final boolean result = editor != null && !TextUtils.isEmpty(packageName) &&
                packageName.equals(editor.packageName) &&
                inputType == editor.inputType && imeOptions == editor.imeOptions &&
                fieldId == editor.fieldId;
        AppMethodBeat.o(135777);
        return result;
    }

    public void onStartInput(EditorInfo attribute, boolean restarting) {
        AppMethodBeat.i(135776);
        // The comparison must run before storeEditorInfo, because that call overwrites the fields
        // being compared. The store also dereferences attribute, so attribute must not be null.
        if (isActive() && !matchesEditor(attribute)) {
            setActive(false);
        }
        storeEditorInfo(attribute);
        ImeEventHub.logHint(attribute);
        AppMethodBeat.o(135776);
    }

    public void onStartInputView(EditorInfo info, boolean restarting) {
    }

    public void deactivateIfNotComposing() {
        AppMethodBeat.i(135779);
        boolean composing = ImeGlobal.imeService.getInputState() == 3;
        if (!composing) {
            setActive(false);
        }
        AppMethodBeat.o(135779);
    }

    public final void storeEditorInfo(EditorInfo attribute) {
        packageName = attribute.packageName;
        inputType = attribute.inputType;
        imeOptions = attribute.imeOptions;
        fieldId = attribute.fieldId;
    }
}
