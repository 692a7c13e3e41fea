/*
 * Animator listener that removes a FastSingleManager's floating view once an animation finishes or
 * is cancelled. Cancel is routed through the end handler, so both paths dismiss at once. When the
 * global IME service and its keyboard panel exist, they also queue a second dismissal on the
 * panel.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class AnimEndListener extends AnimatorListenerAdapter {
    public final FastSingleManager holder;

    public AnimEndListener(FastSingleManager manager) {
        this.holder = manager;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        AppMethodBeat.i(144428);
        // Treating cancel exactly like end means a cancelled animation cannot leave the float view
        // on screen.
        onAnimationEnd(animation);
        AppMethodBeat.o(144428);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        AppMethodBeat.i(144427);
        this.holder.dismissFloatView();
        ImeService imeService = ImeGlobal.imeService;
        if (imeService != null) {
            KeyboardPanel keyboardPanel = imeService.keyboardPanel;
            if (keyboardPanel != null) {
                final FastSingleManager manager = this.holder;
                // The queued dismissal runs after the current UI work is done. It is skipped when
                // the service or panel is null, which leaves only the immediate call.
                keyboardPanel.post(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        manager.dismissFloatView();
                    }
                });
            }
        }
        AppMethodBeat.o(144427);
    }
}
