/*
 * Closes the shared float animation popup when the last restore fade finishes or is canceled. Both
 * callbacks do the same dismiss, so neither path leaves the popup on screen.
 */
package com.baidu.input.ime.editor.popupdelegate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.AppCore;

public final class RestoreEndListener extends AnimatorListenerAdapter {

    public RestoreEndListener() {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AppMethodBeat.i(71154);
        super.onAnimationEnd(animation);
        // floatAnimationPopup is assigned in FloatKeyboardAnimationContainer.show before any of
        // its animations start.
        AppCore.floatAnimationPopup.dismiss();
        AppMethodBeat.o(71154);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        AppMethodBeat.i(71161);
        super.onAnimationCancel(animation);
        AppCore.floatAnimationPopup.dismiss();
        AppMethodBeat.o(71161);
    }
}
