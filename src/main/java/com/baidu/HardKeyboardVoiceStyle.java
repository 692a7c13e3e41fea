/*
 * Supplies layout margins, rules and drawables for a voice button on the hard keyboard through the
 * ViewStyleProvider methods. One StateListDrawable is built in the constructor from two drawables
 * and returned by every tintDrawable call, so all callers share that instance and its state. The
 * margin methods change the given LayoutParams in place and return the same object.
 */
package com.baidu;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class HardKeyboardVoiceStyle implements ViewStyleProvider {
    public final StateListDrawable keyboardBackground;

    public HardKeyboardVoiceStyle() {
        AppMethodBeat.i(1874);
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, and a negated state id
        // matches only when that state is not set, so exactly one of the two entries applies at a
        // time.
        stateListDrawable.addState(new int[]{-16842919}, ColorResolver.getDrawable(AppConfig3.getApplication(), DrawableResources4.vivo_hard_keyboard_voice_button_background_icon_t));
        stateListDrawable.addState(new int[]{16842919}, ColorResolver.getDrawable(AppConfig3.getApplication(), DrawableResources4.vivo_hard_keyboard_voice_button_background_icon_press_t));
        this.keyboardBackground = stateListDrawable;
        AppMethodBeat.o(1874);
    }

    @Override
    public RelativeLayout.LayoutParams resetLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        AppMethodBeat.i(1889);
        Preconditions4.checkNotNull(layoutParams, "layoutParams");
        layoutParams.setMargins(AppConfig3.dpToPx(12.0f), AppConfig3.dpToPx(32.34f), AppConfig3.dpToPx(12.0f), AppConfig3.dpToPx(29.2f));
        AppMethodBeat.o(1889);
        return layoutParams;
    }

    @Override
    public RelativeLayout.LayoutParams adjustLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        AppMethodBeat.i(1879);
        Preconditions4.checkNotNull(layoutParams, "layoutParams");
        layoutParams.setMargins(AppConfig3.dpToPx(12.0f), AppConfig3.dpToPx(9.6f), 0, 0);
        // Rules 12 and 10 are RelativeLayout's ALIGN_PARENT_BOTTOM and ALIGN_PARENT_TOP, so this
        // moves the view from the bottom edge to the top edge; resetLayoutParams sets only margins
        // and leaves rules as they are.
        layoutParams.removeRule(12);
        layoutParams.addRule(10);
        AppMethodBeat.o(1879);
        return layoutParams;
    }

    @Override
    public int getIconPadding() {
        return DrawableResources4.hard_keyboard_voice_language_choose_selector;
    }

    @Override
    public Drawable tintDrawable(Drawable drawable) {
        AppMethodBeat.i(1898);
        Preconditions4.checkNotNull(drawable, "drawable");
        // The argument is only null-checked; the shared background is returned in its place.
        StateListDrawable stateListDrawable = this.keyboardBackground;
        AppMethodBeat.o(1898);
        return stateListDrawable;
    }

    @Override
    public int getIconWidth() {
        AppMethodBeat.i(1907);
        // Chosen again on each call from the current dark-mode setting, so the result follows
        // theme changes without rebuilding this object.
        int success = CustomizerHolder2.getCustomizer().getCustomizerGlobal().isDarkMode() ? DrawableResources4.vivo_hard_voice_background_night_corner : DrawableResources4.vivo_hard_voice_background_white_corner;
        AppMethodBeat.o(1907);
        return success;
    }

    @Override
    public int getIconHeight() {
        return DrawableResources4.vivo_hard_keyboard_voice_icon_t;
    }
}
