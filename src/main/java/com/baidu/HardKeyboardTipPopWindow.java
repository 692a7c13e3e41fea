package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.input.acgfont.ImeTextView;

/**
 * A hard-keyboard tip window: the common header (drag area, close button) with the tip text in
 * its shortcut remind line, and no content below it. The clipboard tip shows it above the
 * keyboard.
 */
public class HardKeyboardTipPopWindow extends BaseHardKeyboardPopWindow {

    /**
     * @param context the context that the window is made in
     * @param showText whether the header shows the tip text
     * @param text the tip text
     */
    public HardKeyboardTipPopWindow(Context context, boolean showText, String text) {
        super(context, showText, text);
    }

    /** The tip has no content below its header. */
    @Override
    public View createContentView(Context context) {
        return null;
    }

    /** Shows the tip text in the header's remind line. */
    @Override
    public void setShortcutText(ImeTextView countView, String countText) {
        countView.setText(countText);
    }

    /** Dragging goes through the header, so there is no other drag view. */
    @Override
    public View getDragView() {
        return null;
    }

    /** Closing goes through the header's close button, so there is no other close view. */
    @Override
    public View getCloseView() {
        return null;
    }
}
