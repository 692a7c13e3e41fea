/*
 * Listens to the move set of the edge animation. On start it tells the float mode controller that
 * a switch animation has begun. On a normal end it makes the keyboard view visible again, then
 * starts the given fade with a RestoreEndListener that dismisses the popup when the fade stops. On
 * cancel it skips that fade, restores visibility and dismisses the popup at once. Both end paths
 * send the same event.
 */
package com.baidu.input.ime.editor.popupdelegate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.AppCore;
import com.baidu.SoftViewController;
import com.baidu.AppContext;

public final class AlphaRestoreListener extends AnimatorListenerAdapter {
    public final ObjectAnimator animator;
    /**
     * Cleared on each start. It is set before onAnimationEnd runs for a canceled set, so the
     * follow-up fade is skipped.
     */
    private boolean canceled;

    public AlphaRestoreListener(ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        AppMethodBeat.i(121602);
        super.onAnimationStart(animation);
        canceled = false;
        AppCore.floatModeController.onSwitchAnimationStart();
        AppMethodBeat.o(121602);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AppMethodBeat.i(121604);
        super.onAnimationEnd(animation);
        if (canceled) {
            AppMethodBeat.o(121604);
            return;
        }
        // 0 is View.VISIBLE; this undoes the INVISIBLE that SetStartListener set before the move
        // began.
        SoftViewController.getInstance(AppContext.getAppContext()).getKeyboardView().setVisibility(0);
        this.animator.addListener(new RestoreEndListener());
        this.animator.start();
        AppCore.imeService.eventHandler.sendEvent(61441);
        AppMethodBeat.o(121604);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        AppMethodBeat.i(121607);
        super.onAnimationCancel(animation);
        canceled = true;
        SoftViewController.getInstance(AppContext.getAppContext()).getKeyboardView().setVisibility(0);
        AppCore.floatAnimationPopup.dismiss();
        AppCore.imeService.eventHandler.sendEvent(61441);
        AppMethodBeat.o(121607);
    }
}
