/*
 * A MainKeyboardView variant for a number pad, with its own pressed highlight built from the theme
 * and its own key preview placement. onTouchEvent sends touches to the non-distinct multitouch
 * helper when there is one, otherwise to processMotionEvent. processMotionEvent hands each event
 * to the PointerTracker for its pointer id. setTheme rebuilds the key background from the theme's
 * candidate colors and refreshes the keys. showKeyPreview adjusts the preview params before
 * delegating to the parent.
 */
package com.android.inputmethod.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.inputmethod.keyboard.internal.KeyPreviewDrawParams;
import com.baidu.facemoji.keyboard.R;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.common.util.DensityUtil;
import com.baidu.simeji.theme.ITheme;
import com.baidu.PermissionRequest;

public class NumberKeyboard extends MainKeyboardView implements PointerTracker.DrawingProxy {

    public KeyPreviewDrawParams mKeyPreviewDrawParams;
    public Context mContext;

    public NumberKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.MainKeyboardView_Simeji);
    }

    public NumberKeyboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * An empty override, so whatever the parent does here with the view attributes does not run
     * for this keyboard.
     */
    @Override
    public void initPointTracker(TypedArray keyboardViewAttr) {
    }

    @Override
    public void dismissKeyPreview(FatKey key) {
        AppMethodBeat.i(25979);
        super.dismissKeyPreview(key);
        AppMethodBeat.o(25979);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(25930);
        // Calls superOnAttachedToWindow instead of super.onAttachedToWindow, which is why the lint
        // suppression is needed.
        superOnAttachedToWindow();
        AppMethodBeat.o(25930);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(25936);
        superOnDetachedFromWindow();
        AppMethodBeat.o(25936);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(26002);
        // With no keyboard set, the event is reported as unhandled.
        if (getKeyboard() == null) {
            AppMethodBeat.o(26002);
            return false;
        }
        // When the helper exists it consumes every event, and processMotionEvent is never reached.
        if (mNonDistinctMultitouchHelper != null) {
            if (event.getPointerCount() > 1 && mKeyTimerHandler.isInKeyRepeat()) {
                // Stop key repeating once more than one pointer is down.
                mKeyTimerHandler.cancelKeyRepeatTimers();
            }
            mNonDistinctMultitouchHelper.processMotionEvent(event, mKeyDetector);
            AppMethodBeat.o(26002);
            return true;
        }

        final boolean result = processMotionEvent(event);
        AppMethodBeat.o(26002);
        return result;
    }

    @Override
    public boolean processMotionEvent(MotionEvent event) {
        AppMethodBeat.i(26011);
        final PointerTracker tracker = PointerTracker.getPointerTracker(event.getPointerId(event.getActionIndex()));
        // When a more-keys panel is showing and the only active pointer is not the one that owns
        // the panel, the event is swallowed (returns true) without being tracked.
        if (isShowingMoreKeysPanel() && !tracker.isShowingMoreKeysPanel() && PointerTracker.getActivePointerTrackerCount() == 1) {
            AppMethodBeat.o(26011);
            return true;
        }
        // The half-popup state is read anew for each event and passed to the tracker.
        final boolean isHalfPopup = PermissionRequest.getInstance().isHalfPopup();
        tracker.processMotionEvent(event, mKeyDetector, isHalfPopup, this);
        AppMethodBeat.o(26011);
        return true;
    }


    @Override
    public void setTheme(ITheme theme) {
        AppMethodBeat.i(25962);
        super.setTheme(theme);

        setBackgroundDrawable(null);

        ColorStateList filterColor = theme.getModelColorStateList("candidate", "suggestion_text_color");
        StateListDrawable selectSld = new StateListDrawable();
        ColorDrawable na = new ColorDrawable();
        na.setAlpha(0);
        ColorDrawable colorDrawable = new ColorDrawable();
        // (50 << 24) puts alpha 50 of 255 in the top byte. It is added to the theme's
        // selected-state text color, which falls back to 0, so 0x00FF0000 would become 0x32FF0000.
        colorDrawable.setColor((50 << 24) + filterColor.getColorForState(new int[]{android.R.attr.state_selected}, 0));
        // StateListDrawable uses the first state that matches, so the pressed entry must come
        // before the transparent enabled entry or it would never show.
        selectSld.addState(new int[]{android.R.attr.state_pressed}, colorDrawable);
        selectSld.addState(new int[]{android.R.attr.state_enabled}, na);
        setKeyBackground(selectSld);
        mVerticalDivider = null;

        Keyboard keySheet = this.getKeyboard();
        // Keys are re-themed only when a keyboard is attached. The full invalidate below runs
        // either way.
        if (keySheet != null) {
            keySheet.updateKeys(theme, mKeyDrawParams);
        }
        invalidateAllKeys();
        AppMethodBeat.o(25962);
    }


    @Override
    public void showKeyPreview(FatKey key) {
        AppMethodBeat.i(25974);
        // Takes the parent's preview params and sets fields on that object before
        // super.showKeyPreview runs.
        mKeyPreviewDrawParams = getKeyPreviewDrawParams();

        // A -11dp offset and a 100dp visible height, converted to pixels for the current screen
        // density.
        mKeyPreviewDrawParams.mPreviewOffset = DensityUtil.dp2px(mContext, -11.0F);
        mKeyPreviewDrawParams.setVisibleHeight(DensityUtil.dp2px(mContext, 100.0F));

        super.showKeyPreview(key);
        AppMethodBeat.o(25974);

    }

    @Override
    public void showTapEffect(int keyCode, int primaryCode) {
        AppMethodBeat.i(25988);

        super.showTapEffect(keyCode, primaryCode);
        AppMethodBeat.o(25988);
    }
}
