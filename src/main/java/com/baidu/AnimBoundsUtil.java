/*
 * Builds a key's primary and secondary animation drawables and starts them on the service's
 * animation handler. buildAnimation picks the drawable by kind, places it at the key's bounds, and
 * sets an alpha that depends on the kind. When a candidate region is present, the drawable is also
 * shifted down by that region's height. showAnimations calls it for kind 1 and then kind 2, always
 * with zero offsets.
 */
package com.baidu;

import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AnimBoundsUtil {
    public static DrawableItem buildAnimation(KeyItem2 keyItem2, CandidateRegion candidateRegion, int kind, byte triggerCode, int offsetX, int offsetY) {
        AppMethodBeat.i(150812);
        if (keyItem2 == null) {
            AppMethodBeat.o(150812);
            return null;
        }
        EventTrigger trigger = EventTrigger.getPrebuilt(triggerCode);
        // Kind 2 selects the secondary animation; any other value, including 1, selects the
        // primary one.
        DrawableItem drawable = 2 == kind ? keyItem2.getSecondaryAnimation(trigger) : keyItem2.getPrimaryAnimation(trigger);
        if (drawable != null) {
            // The key's bounds are copied into a new Rect so the offset below leaves the key's own
            // rectangle unchanged.
            Rect rect = new Rect(keyItem2.bounds);
            if (candidateRegion != null && candidateRegion.bounds != null) {
                // The region's height is added to offsetY; e.g. key top 100, region height 60 and
                // offsetY 0 give a drawable top of 160.
                rect.offset(offsetX, candidateRegion.bounds.height() + offsetY);
            } else {
                rect.offset(offsetX, offsetY);
            }
            drawable.setBounds(rect);
            if (kind == 2) {
                drawable.setAlpha((byte) 6);
            } else {
                drawable.setAlpha((byte) 5);
            }
        }
        AppMethodBeat.o(150812);
        return drawable;
    }

    public static void showAnimations(KeyItem2 keyItem2, CandidateRegion candidateRegion, byte triggerCode) {
        AppMethodBeat.i(150811);
        DrawableItem buildAnimation = buildAnimation(keyItem2, candidateRegion, 1, triggerCode, 0, 0);
        // Each drawable is started only if it was built and the handler exists, so a null key
        // starts neither animation.
        if (buildAnimation != null && ImeGlobal.imeService.getAnimHandler() != null) {
            ImeGlobal.imeService.getAnimHandler().startPrimary(buildAnimation);
        }
        DrawableItem buildAnimation2 = buildAnimation(keyItem2, candidateRegion, 2, triggerCode, 0, 0);
        if (buildAnimation2 != null && ImeGlobal.imeService.getAnimHandler() != null) {
            ImeGlobal.imeService.getAnimHandler().startSecondary(buildAnimation2);
        }
        AppMethodBeat.o(150811);
    }
}
