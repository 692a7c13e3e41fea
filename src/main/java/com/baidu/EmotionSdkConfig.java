package com.baidu;

import android.content.Context;

import com.baidu.input.emotion.cocomodule.IEmotion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The host's set-up of the emotion module (IEmotion.init): the panel's style, the emotion types
 * that it shows in tab order, the type shown first (the mode), and the keyboard's feature gate.
 */
public class EmotionSdkConfig implements EmotionConfig {
    public final Context context;
    public final int mode;
    public final IEmotion.Style style;
    public final List<EmotionItem> items;
    public final FeatureGate checker;

    EmotionSdkConfig(Builder builder) {
        this.context = builder.context;
        this.mode = builder.mode;
        this.style = builder.style;
        this.items = Collections.unmodifiableList(new ArrayList<>(builder.items));
        this.checker = builder.checker;
    }

    @Override
    public IEmotion.Style getStyle() {
        return style;
    }

    @Override
    public List<EmotionItem> getItems() {
        return items;
    }

    @Override
    public int getDefaultType() {
        return mode;
    }

    @Override
    public boolean isAnimationEnabled() {
        return true;
    }

    @Override
    public boolean isSoundEnabled() {
        return true;
    }

    /** Hands the host's context to the emotion pages, which are made on it. */
    @Override
    public void prepare() {
        if (context != null) {
            AppGlobals.setContext(context);
        }
    }

    @Override
    public FeatureGate getFeatureGate() {
        return checker;
    }

    public static class Builder {
        Context context;
        int mode;
        IEmotion.Style style = IEmotion.Style.CUSTOM;
        final List<EmotionItem> items = new ArrayList<>();
        FeatureGate checker;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setStyle(IEmotion.Style style) {
            this.style = style;
            return this;
        }

        /** Adds the groups that are shown, in order, as emotion types. */
        public Builder addGroups(EmotionGroup[] groups) {
            for (EmotionGroup group : groups) {
                if (group.enabled) {
                    items.add(new EmotionItem(group.type, "", group.subType));
                }
            }
            return this;
        }

        public Builder setChecker(FeatureGate checker) {
            this.checker = checker;
            return this;
        }

        public EmotionSdkConfig build() {
            return new EmotionSdkConfig(this);
        }
    }
}
