/*
 * Turns accessibility hover events on keyboard keys into accessibility events and synthetic
 * touches. onUpdate sends a hover-enter or hover-exit event carrying the key's description. For
 * one key (type 983040, code 36, and only while feature flag 4 is off) it also routes the hover
 * action (7 move, 9 enter, 10 exit) to handleTouch. Enter arms a 1.5 s long-press runnable. A move
 * more than 1.5 s after enter sends one synthetic ACTION_DOWN at the key centre. Exit sends
 * ACTION_UP unless the long press already fired. touchDownSent pairs each down with its up, and
 * suppressed records that the listener accepted a long press.
 */
package com.baidu;

import android.annotation.TargetApi;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input_vivo.R;

@TargetApi(14)
public class TouchEventHandler implements AccessibilityHelper.OnViewUpdateListener, AccessibilityHelper.OnTouchFilter {
    public AccessibilityHelper.OnTouchFilter listener;
    public LongPressRunnable longPressRunnable;
    public long lastTouchTime = 0;
    public boolean touchDownSent = false;
    public boolean textChecked = false;
    public boolean suppressed;
    public Handler handler;
    public AccessibilityHelper helper;

    public TouchEventHandler(AccessibilityHelper helper) {
        AppMethodBeat.i(149088);
        this.helper = helper;
        // The key labels live in a static field, so they are loaded once and shared by all
        // instances.
        if (DeviceLevel.sKeyLabels == null) {
            DeviceLevel.sKeyLabels = AppConfig3.getApplication().getResources().getStringArray(R.array.fkey);
        }
        // A no-argument Handler binds to the constructing thread's Looper, so long-press callbacks
        // run on that thread.
        this.handler = new Handler();
        AccessibilityTipManager tips = ImeGlobal.currentInputState;
        // listener stays null unless touch exploration is on, and then the long-press runnable
        // never calls accept.
        if (tips != null && tips.isTouchExploration()) {
            setListener((AccessibilityHelper.OnTouchFilter) this);
        }
        AppMethodBeat.o(149088);
    }

    public final void checkTextAvailable() {
        AppMethodBeat.i(149093);
        // Sets textChecked only when candidate text (2, 0) is null or empty. Once set, the check
        // is skipped until dispatchTouchDown clears the flag.
        if (!this.textChecked) {
            CandidateText candidateText = CandidateText.getInstance();
            CharSequence text = candidateText.getText(2, 0);
            if ((text != null ? text.length() : 0) <= 0) {
                this.textChecked = true;
            }
        }
        AppMethodBeat.o(149093);
    }

    public void setListener(AccessibilityHelper.OnTouchFilter listener) {
        this.listener = listener;
    }

    public final void handleTouch(KeyItem2 key, int action, int type, int code) {
        AppMethodBeat.i(149089);
        // Every synthetic event uses the key's centre as its coordinates.
        int keyCenterX = key.bounds.centerX();
        int keyCenterY = key.bounds.centerY();
        switch (action) {
            // Hover move: for enter at t=0 and move at t=1600 ms, the gap exceeds 1500, so a down
            // is sent; a move at t=900 does nothing.
            case 7:
                if (System.currentTimeMillis() - this.lastTouchTime > 1500) {
                    dispatchTouchDown(keyCenterX, keyCenterY);
                }
                // After dispatchTouchDown, touchDownSent is true, so the text check runs whenever
                // the time condition holds.
                if (System.currentTimeMillis() - this.lastTouchTime > 1500 && this.touchDownSent) {
                    checkTextAvailable();
                    break;
                }
                break;
            case 9:
                // Hover enter: records the time that case 7 measures from, clears suppressed, and
                // reuses a single runnable whose point is overwritten before each post.
                this.lastTouchTime = System.currentTimeMillis();
                this.suppressed = false;
                if (this.longPressRunnable == null) {
                    this.longPressRunnable = new LongPressRunnable();
                }
                this.longPressRunnable.setPoint(type, code, keyCenterX, keyCenterY);
                this.handler.postDelayed(this.longPressRunnable, 1500L);
                break;
            case 10:
                // Hover exit: cancels any pending long press first. If the long press already
                // fired, suppressed skips the up, and touchDownSent is left as it was.
                this.handler.removeCallbacks(this.longPressRunnable);
                if (!this.suppressed) {
                    if (this.touchDownSent) {
                        // Action 1 is ACTION_UP, and it is sent only if a down went out earlier.
                        // The pooled event is recycled after dispatch whether or not a keyboard
                        // view exists.
                        MotionEvent me = MotionEvent.obtain(0L, 0L, 1, keyCenterX, keyCenterY, 0);
                        ImeService imeService = ImeGlobal.imeService;
                        if (imeService != null) {
                            AbstractImeTouchView layout = imeService.keyboardView;
                            if (layout != null) {
                                layout.dispatchTouchEvent(me);
                            }
                        }
                        me.recycle();
                    }
                    this.touchDownSent = false;
                    break;
                }
                break;
        }
        AppMethodBeat.o(149089);
    }

    @Override // com.baidu.AccessibilityHelper.OnViewUpdateListener
    public void onUpdate(KeyboardPanel panel, KeyItem2 key, int type) {
        AppMethodBeat.i(149090);
        if (key == null) {
            AppMethodBeat.o(149090);
            return;
        }
        // Splits key.code into its high byte and its low 16 bits; for example, 0xF0024 gives type
        // 0xF0000 (983040) and code 36.
        int keyType = 16711680 & key.code;
        int keyCode = 0xffff & key.code;
        if (!ImeGlobal.featureFlags[4] && keyType == 983040 && keyCode == 36) {
            // The hover action goes in as handleTouch's action, with the masked type and code
            // after it.
            handleTouch(key, type, keyType, keyCode);
        }
        AccessibilityEvent event = null;
        // Only enter and exit produce an event; moves leave it null, so nothing is dispatched for
        // them.
        switch (type) {
            case 9:
                event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER);
                break;
            case 10:
                event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_HOVER_EXIT);
                break;
        }
        if (event != null && type != 7) {
            String message = ImeGlobal.currentInputState.getKeyDescription(panel, key);
            // The key description is attached only when it is non-empty; the event is dispatched
            // either way.
            if (!TextUtils.isEmpty(message)) {
                event.getText().add(message);
            }
            this.helper.dispatchEvent(key, event);
        }
        AppMethodBeat.o(149090);
    }

    @Override // com.baidu.AccessibilityHelper.OnTouchFilter
    public boolean accept(int type, int code, int keyCenterX, int keyCenterY) {
        AppMethodBeat.i(149091);
        // Accepts only the same key that onUpdate routes. Returning true makes the long-press
        // runnable set suppressed, so the following exit sends no up.
        if (type == 983040 && code == 36) {
            dispatchTouchDown(keyCenterX, keyCenterY);
            checkTextAvailable();
            AppMethodBeat.o(149091);
            return true;
        }
        AppMethodBeat.o(149091);
        return false;
    }

    public final void dispatchTouchDown(int keyCenterX, int keyCenterY) {
        AppMethodBeat.i(149092);
        // The guard allows only one down until an exit resets touchDownSent. Clearing textChecked
        // makes the next checkTextAvailable look at the candidate text again.
        if (!this.touchDownSent) {
            this.touchDownSent = true;
            this.textChecked = false;
            // Action 0 is ACTION_DOWN, with zero down and event times and no meta state.
            MotionEvent me = MotionEvent.obtain(0L, 0L, 0, keyCenterX, keyCenterY, 0);
            ImeService imeService = ImeGlobal.imeService;
            if (imeService != null) {
                AbstractImeTouchView layout = imeService.keyboardView;
                if (layout != null) {
                    layout.dispatchTouchEvent(me);
                }
            }
            me.recycle();
        }
        AppMethodBeat.o(149092);
    }

    @Override // com.baidu.AccessibilityHelper.OnViewUpdateListener
    public void onReset() {
        AppMethodBeat.i(149094);
        // Cancels only a pending long press; touchDownSent and suppressed are not changed.
        if (this.handler != null && this.longPressRunnable != null) {
            this.handler.removeCallbacks(this.longPressRunnable);
        }
        AppMethodBeat.o(149094);
    }

    /**
     * Static accessors that the inner runnable uses; setSuppressed returns the value it stored.
     */
    public static boolean setSuppressed(TouchEventHandler handler, boolean suppressed) {
        handler.suppressed = suppressed;
        return suppressed;
    }

    public static AccessibilityHelper.OnTouchFilter getListener(TouchEventHandler handler) {
        return handler.listener;
    }

    public final class LongPressRunnable implements Runnable {
        public int x;
        public int y;
        public int code;
        public int type;

        public void setPoint(int type, int code, int x, int y) {
            this.type = type;
            this.code = code;
            this.x = x;
            this.y = y;
        }

        @Override // java.lang.Runnable
        public void run() {
            AppMethodBeat.i(142571);
            // Does nothing when either centre coordinate is 0, when no listener is set, or when
            // the listener refuses.
            if (this.x != 0 && this.y != 0 && TouchEventHandler.getListener(TouchEventHandler.this) != null && TouchEventHandler.getListener(TouchEventHandler.this).accept(this.type, this.code, this.x, this.y)) {
                TouchEventHandler.setSuppressed(TouchEventHandler.this, true);
                AppMethodBeat.o(142571);
                return;
            }
            AppMethodBeat.o(142571);
        }
    }
}
