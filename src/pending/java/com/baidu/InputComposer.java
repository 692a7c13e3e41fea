package com.baidu;

import android.text.TextUtils;
import android.view.inputmethod.InputConnection;

import com.baidu.input.ImeService;
import com.baidu.input.ime.inline.ComposingModeManager;

/**
 * The composer of the input controller: it holds the text being composed (the service's
 * {@link ImeService#composingText}), marks in {@link ComposingModeManager} while a composition is in
 * progress, and writes the composed text into the editor's composing region.
 */
public class InputComposer {
    /**
     * How the composed text is shown: the scene mode of {@link ComposingModeManager} (0 as before,
     * 1 inline in the editor, 2 the alternate way). Finishing an edit sets it back to 0.
     */
    public int mode;

    /** The service whose composing text this is ({@link ImeGlobal#imeService}); null before it starts. */
    private static ImeService service() {
        return ImeGlobal.imeService;
    }

    /** The text being composed, or null when nothing is. */
    public CharSequence getComposingText() {
        ImeService service = service();
        return service != null ? service.composingText : null;
    }

    /**
     * Records the text being composed; null or empty ends the composition (the editor is not
     * touched: see {@link #update(CharSequence)}).
     */
    public void setComposingText(CharSequence text) {
        CharSequence value = TextUtils.isEmpty(text) ? null : text;
        ImeService service = service();
        if (service != null) {
            service.composingText = value;
        }
        ComposingModeManager.setComposing(value != null);
    }

    /**
     * Records the text being composed and writes it into the editor's composing region; null or
     * empty removes the composed text from the editor (it is discarded, not committed).
     */
    public void update(CharSequence text) {
        setComposingText(text);
        ImeService service = service();
        InputConnection ic = service != null ? service.getCurrentInputConnection() : null;
        if (ic != null) {
            ic.setComposingText(text == null ? "" : text, 1);
        }
    }
}
