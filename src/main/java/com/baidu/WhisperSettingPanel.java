package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The panel of the whisper (speak-softly) voice setting: a view that the voice setting dialog
 * shows. A panel that the device supports is shown inside a titled dialog; otherwise it fills the
 * dialog itself and closes through its own close button.
 */
public interface WhisperSettingPanel extends ViewHost {
    /** Makes the panel's view in the given (themed) context. */
    View createView(Context context, ViewGroup parent);

    /** The device supports whisper recognition. */
    boolean isSupported();

    /** The dialog shows the explaining hint above the panel. */
    boolean needsHint();

    /** The panel's own close button, or null when it has none. */
    View getCloseButton();
}
