/*
 * Creates the animation object for a Frame, picked by frame.type and the asView flag. HEVCImage
 * and Video get an AnimatedResourceView bound to the frame. A StaticImage with null paths or
 * exactly one path gets the bounce variant, and any other StaticImage, as well as APNG, WebP and
 * GifImage, gets the attitude variant. With asView true both variants are an
 * ImageAttitudeAnimView, differing only in the boolean passed to setAttitudeParams; otherwise an
 * ImageLayer or AttitudeLayer is bound to the frame. A type matched by no case returns null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.anim.attitude.ImageAttitudeAnimView;

public class AnimationFactory {
    public static AnimationView create(Frame frame, boolean asView) {
        AppMethodBeat.i(52495);
        AnimationView animationView = null;
        switch (frame.type) {
            case HEVCImage:
            case Video:
                AnimatedResourceView resourceView = new AnimatedResourceView();
                animationView = resourceView;
                resourceView.bind(frame);
                break;
            case StaticImage:
                // A StaticImage whose paths array is empty or has two or more entries falls to the
                // attitude branch. For example, length 1 gives bounce, while length 0 or 3 gives
                // attitude.
                if (frame.paths == null || frame.paths.length == 1) {
                    animationView = createBounceView(frame, asView);
                    break;
                } else {
                    animationView = createAttitudeView(frame, asView);
                    break;
                }
            case APNG:
            case WebP:
            case GifImage:
                animationView = createAttitudeView(frame, asView);
                break;
        }
        AppMethodBeat.o(52495);
        return animationView;
    }

    public static AnimationView createBounceView(Frame frame, boolean asView) {
        AnimationView animationView;
        AppMethodBeat.i(52505);
        // setAttitudeParams gets false here and true in createAttitudeView. The view is built from
        // SettingsManager2's context, not a caller's.
        if (asView) {
            animationView = new ImageAttitudeAnimView(SettingsManager2.getContext());
            ((ImageAttitudeAnimView) animationView).setAttitudeParams(frame, false);
        } else {
            ImageLayer imageLayer = new ImageLayer();
            animationView = imageLayer;
            imageLayer.bind(frame);
        }
        AppMethodBeat.o(52505);
        return animationView;
    }

    public static AnimationView createAttitudeView(Frame frame, boolean asView) {
        AnimationView animationView;
        AppMethodBeat.i(52513);
        // Same structure as createBounceView, but the non-view case binds an AttitudeLayer.
        if (asView) {
            animationView = new ImageAttitudeAnimView(SettingsManager2.getContext());
            ((ImageAttitudeAnimView) animationView).setAttitudeParams(frame, true);
        } else {
            AttitudeLayer attitudeLayer = new AttitudeLayer();
            animationView = attitudeLayer;
            attitudeLayer.bind(frame);
        }
        AppMethodBeat.o(52513);
        return animationView;
    }
}
