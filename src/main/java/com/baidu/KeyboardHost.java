/*
 * Declares what keyboard code asks of its host: building panel views, looking up key regions and
 * labels, passing on committed text and suggestion lists, and reading views, sizes, input type,
 * theme and state flags. Only the default style factory has a body; every other method must be
 * supplied by an implementer.
 */
package com.baidu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public interface KeyboardHost {
    /**
     * Returns a fresh KeyStyle2 in the plain state, enabled with selected, checked, focused and
     * pressed all cleared; implementers may override it to start from other flags.
     */
    default KeyStyle2 createDefaultConfig() {
        KeyStyle2 style = new KeyStyle2();
        style.setEnabled(true);
        style.setSelected(false);
        style.setChecked(false);
        style.setFocused(false);
        style.setPressed(false);
        return style;
    }

    ViewGroup createPanelView(int panelId, int[] offsets, int[] sizes);

    AbstractPriorityItem getKeyRegion(byte keyType, Rect bounds);

    String getKeyLabel(byte keyType, boolean shifted);

    void commitText(String text, int position);

    void setSuggestions(String[] suggestions);

    boolean isKeyboardShown();

    @Deprecated
    boolean isInputModeEnabled(int mode);

    boolean handleKeyEvent(DrawableItem drawableItem);

    boolean isSymbolModeEnabled(short mode);

    Canvas getDrawCanvas();

    @Deprecated
    boolean isEditorModeEnabled(int mode);

    Bitmap getSnapshotBitmap();

    int getKeyboardHeight();

    View getPopupView();

    View getFloatingView();

    View getCandidateView();

    byte getCurrentInputType();

    KeyMapParams getInputConfig();

    boolean isPrivacyAgreed();

    byte getKeyboardType();

    boolean isInputActive();

    void refreshKeyboard();

    View getToolbarView();

    SkinBackground getThemeInfo();

    View getContainerView();

    int getKeyboardWidth();

    View getRootView();

    boolean isFullscreen();

    /** The view that draws the keyboard, or null while there is none. */
    View getKeyboardView();
}
