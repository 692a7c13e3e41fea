package com.baidu;

import android.inputmethodservice.InputMethodService;
import android.view.KeyEvent;
import android.view.View;

/**
 * Moves the editor's cursor while a finger slides over the candidate bar: every step of the
 * finger's travel moves the cursor one character left or right. The travel is measured from the
 * down position and kept within the candidate bounds.
 */
public class CursorSlider {
    /** Width in pixels of one cursor step. */
    public static final int STEP = 24;

    public final View host;
    public final int left;
    public final int right;
    public final int mode;
    /** Position at which the last step was taken. */
    public int anchorX;

    public CursorSlider(View host, int downX, int left, int right, int mode) {
        this.host = host;
        this.left = left;
        this.right = right;
        this.mode = mode;
        this.anchorX = downX;
    }

    /** Takes the finger to x and moves the cursor by the whole steps travelled since the last. */
    public void moveTo(int x) {
        int clamped = Math.max(left, Math.min(right, x));
        int steps = (clamped - anchorX) / STEP;
        if (steps == 0) {
            return;
        }
        anchorX += steps * STEP;
        InputMethodService service = ImeGlobal.imeService;
        if (service == null) {
            return;
        }
        int keyCode = steps > 0 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
        for (int i = Math.abs(steps); i > 0; i--) {
            service.sendDownUpKeyEvents(keyCode);
        }
    }
}
