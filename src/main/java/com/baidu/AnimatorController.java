package com.baidu;

import android.animation.Animator;

import java.util.ArrayList;
import java.util.List;

/**
 * The animators that run on the keyboard's views: views register those they start, and when the
 * view managers are released all of them are cancelled together.
 */
public final class AnimatorController {
    private static final List<Animator> ANIMATORS = new ArrayList<>();

    private AnimatorController() {
    }

    /** Keeps the animator until it is cancelled by {@link #clearAll()} or taken back. */
    public static synchronized void register(Animator animator) {
        if (animator != null && !ANIMATORS.contains(animator)) {
            ANIMATORS.add(animator);
        }
    }

    public static synchronized void unregister(Animator animator) {
        ANIMATORS.remove(animator);
    }

    /** Cancels every registered animator and forgets them. */
    public static void clearAll() {
        List<Animator> running;
        synchronized (AnimatorController.class) {
            running = new ArrayList<>(ANIMATORS);
            ANIMATORS.clear();
        }
        for (Animator animator : running) {
            animator.cancel();
        }
    }
}
