/*
 * Abstract Drawable base that also requires Animatable's start, stop and isRunning.
 */
package com.baidu;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatableDrawableBase extends Drawable implements Animatable {
}
