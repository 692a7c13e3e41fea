package com.baidu;

/**
 * A {@link SpringListener} that does nothing: override only the calls you need.
 */
public class SimpleSpringListener implements SpringListener {

    @Override
    public void onUpdate(FlingAnimator spring) {
    }

    @Override
    public void onStart(FlingAnimator spring) {
    }

    @Override
    public void onAtRest(FlingAnimator spring) {
    }
}
