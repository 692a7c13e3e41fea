/*
 * Predicate on a Drawable, so callers can supply their own rule for what counts as a match.
 */
package com.baidu;

import android.graphics.drawable.Drawable;

public interface DrawableChecker {
   boolean matches(Drawable drawable);
}
