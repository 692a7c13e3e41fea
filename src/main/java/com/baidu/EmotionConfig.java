package com.baidu;

import com.baidu.input.emotion.cocomodule.IEmotion;

import java.util.List;

/**
 * How the host sets up the emotion panel ({@link EmotionManager#applyConfig}): the panel's style,
 * the emotion types (tabs) that it registers, the type shown first, whether animations and sounds
 * play, the feature gate of the keyboard, and a last preparation step.
 */
public interface EmotionConfig {
    IEmotion.Style getStyle();

    /** The emotion types to register, in tab order. */
    List<EmotionItem> getItems();

    /** The type shown when no last type is remembered. */
    int getDefaultType();

    boolean isAnimationEnabled();

    boolean isSoundEnabled();

    /** Called once the manager has taken the values above. */
    void prepare();

    FeatureGate getFeatureGate();
}
