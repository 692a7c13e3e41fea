package com.baidu.simeji.theme.feature;

import com.baidu.simeji.theme.livekbd.ILiveKbdBackground;
import com.baidu.simeji.theme.livekbd.LottieKbdBackground;

/**
 * Maps the feature controller lifecycle onto a Lottie keyboard background: pause pauses the
 * animation, resume plays it, and release cancels it, while prepare does nothing. Each action
 * applies only when the feature reports a Lottie background and that background is a
 * LottieKbdBackground; other ILiveKbdBackground types are left untouched.
 */
public class LottieFeatureController implements IFeatureController {

    public ILottieFeature mFeature;

    public LottieFeatureController(ILottieFeature feature) {
        mFeature = feature;
    }

    @Override
    public void prepare() {

    }

    @Override
    public void pause() {
        if (mFeature.isLottieBackground()) {
            ILiveKbdBackground background = mFeature.getLottieBackground();

            // instanceof is false for null, so a missing background is skipped without a separate
            // null check.
            if (background instanceof LottieKbdBackground) {
                ((LottieKbdBackground)background).pauseAnimation();
            }
        }
    }

    @Override
    public void resume() {
        if (mFeature.isLottieBackground()) {
            ILiveKbdBackground background = mFeature.getLottieBackground();

            if (background instanceof LottieKbdBackground) {
                ((LottieKbdBackground)background).playAnimation();
            }
        }
    }

    @Override
    public void release() {
        if (mFeature.isLottieBackground()) {
            ILiveKbdBackground background = mFeature.getLottieBackground();

            if (background instanceof LottieKbdBackground) {
                ((LottieKbdBackground)background).cancelAnimation();
            }
        }
    }
}
