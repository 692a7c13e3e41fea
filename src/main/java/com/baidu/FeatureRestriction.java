package com.baidu;

import android.content.Context;

import com.baidu.input_vivo.R;
import com.baidu.util.FeatureType;

/**
 * Texts that tell the user a keyboard feature is not available in the current (restricted)
 * mode. Callers reach it as {@code FeatureRestriction.Companion}.
 */
public final class FeatureRestriction {
    public static final Companion Companion = new Companion();

    private FeatureRestriction() {
    }

    /** Holder of the lookups. */
    public static final class Companion {
        private Companion() {
        }

        /** "Not available in this mode" text naming the feature. */
        public String getDisabledHint(FeatureType type) {
            Context context = AppConfig3.getContext();
            return context.getString(R.string.feature_disabled_hint, context.getString(nameOf(type)));
        }

        /** String resource of the feature's name. */
        public int nameOf(FeatureType type) {
            switch (type) {
                case SKIN:
                    return R.string.feature_name_skin;
                case NIGHT_MODE:
                    return R.string.feature_name_night_mode;
                case TRANSPARENCY:
                    return R.string.feature_name_transparency;
                case TOOLBAR:
                    return R.string.feature_name_toolbar;
                case QUICK_TRANSLATE:
                    return R.string.feature_name_quick_translate;
                case MECHANICAL_KEYBOARD:
                default:
                    return R.string.feature_name_mechanical_keyboard;
            }
        }
    }
}
