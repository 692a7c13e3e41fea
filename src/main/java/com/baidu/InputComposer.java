package com.baidu;

import android.text.TextUtils;
import android.view.inputmethod.InputConnection;

import com.baidu.input.ImeService;
import com.baidu.input.ime.inline.ComposingModeManager;

/**
 * The composer of the input controller: it holds the text being composed (the service's
 * {@link ImeService#composingText}), writes it into the editor's composing region, marks in
 * {@link ComposingModeManager} while a composition is in progress, and brings the input bar up to
 * date with it.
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
     * Sets the text being composed and writes it into the editor's composing region; null or
     * empty ends the composition and removes the composed text from the editor (it is discarded,
     * not committed).
     */
    public void setComposingText(CharSequence text) {
        CharSequence value = TextUtils.isEmpty(text) ? null : text;
        ImeService service = service();
        if (service == null) {
            return;
        }
        service.composingText = value;
        ComposingModeManager.setComposing(value != null);
        if (value == null && CandidatePanel.getInstance().hasComposing()) {
            // The keyboard's own input is cancelled in the core and leaves the candidate bar.
            IptCoreManager.getInstance().sendKey(57345, 0);
            CandidatePanel.getInstance().reset(false, null);
        }
        InputConnection ic = service.getCurrentInputConnection();
        if (ic != null) {
            ic.setComposingText(value == null ? "" : value, 1);
        }
    }

    /**
     * Sets the text being composed as {@link #setComposingText} does, then brings the input bar
     * that shows the input (the controller's current bar, when one shows) up to date with it.
     */
    public void update(CharSequence text) {
        setComposingText(text);
        ImeService service = service();
        ImeInputController controller = service != null ? service.inputController : null;
        InputBar bar = controller != null ? controller.currentState : null;
        if (bar != null && bar.isShowing()) {
            bar.update(false);
        }
    }
}
