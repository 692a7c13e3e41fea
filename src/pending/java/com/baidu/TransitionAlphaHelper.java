/*
 * Applies and reads a view's transition alpha, falling back to plain alpha when that method is
 * missing at run time.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.view.View;

public class TransitionAlphaHelper extends pp {
    public static boolean transitionAlphaSupported = true;

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }

    @Override
    @SuppressLint({"NewApi"})
    public void setAlpha(View view, float f) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(f);
                return;
            } catch (NoSuchMethodError e) {
                // The flag is static, so one NoSuchMethodError switches every instance to plain
                // alpha for the rest of the process, and the value is then applied below.
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(f);
    }

    @Override
    @SuppressLint({"NewApi"})
    public float getAlpha(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }
}
