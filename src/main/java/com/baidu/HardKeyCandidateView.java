/*
 * A hardware-keyboard popup whose content view comes from a ContentPage supplied by
 * KeyboardContext's dependency, fetched on first use and cached. It has no drag or close view,
 * calls onFinish on the page when its layout listener is removed, and highlights the tail of
 * shortcut text.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.acgfont.ImeTextView;

public class HardKeyCandidateView extends BaseHardKeyboardPopWindow {
    public ContentPage hardKeyControlView;
    public HardKeyCandidateView(Context context, boolean isSimeJpShow, String draft) {
        super(context, isSimeJpShow, draft);
    }

    @Override
    public View createContentView(Context context) {
        AppMethodBeat.i(75803);
        View contentView = getiHardKeyControlView().getContentView();
        AppMethodBeat.o(75803);
        return contentView;
    }

    /**
     * Fetches the page on first use only; later calls, including the one from
     * removeLayoutListener, return the cached instance.
     */
    public final ContentPage getiHardKeyControlView() {
        AppMethodBeat.i(75815);
        if (hardKeyControlView == null) {
            hardKeyControlView = KeyboardContext.getDependency().getHardKeyControlView();
        }
        ContentPage controlView = hardKeyControlView;
        AppMethodBeat.o(75815);
        return controlView;
    }

    @Override
    public View getDragView() {
        return null;
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public void removeLayoutListener() {
        AppMethodBeat.i(75821);
        super.removeLayoutListener();
        getiHardKeyControlView().onFinish();
        AppMethodBeat.o(75821);
    }

    @Override
    public void setShortcutText(ImeTextView input, String shortcutText) {
        AppMethodBeat.i(75809);
        // Highlights the last seven characters, so a 12-character text gets the range 5 to 12.
        // Text shorter than seven characters gives a negative start, and null throws.
        DeviceUtils.setHighlightText(input, shortcutText, shortcutText.length() - 7, shortcutText.length());
        AppMethodBeat.o(75809);
    }
}
