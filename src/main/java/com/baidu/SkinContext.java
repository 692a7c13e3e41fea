package com.baidu;

import android.text.TextUtils;

import java.io.File;
import java.util.function.IntUnaryOperator;

/**
 * What applying a skin's config messages needs to know of the app (see ThemeConfigApplier2): how
 * a skin colour is shown (night mode darkens it) and whether a resource of the skin is at hand.
 * Resources are looked up as files under the folder of the skin that loads now
 * ({@link #setSkinPath}).
 */
public final class SkinContext {
    private static final SkinContext INSTANCE = new SkinContext();

    private volatile String skinPath;
    private IntUnaryOperator colorProvider = SkinPanelUtils::toNightColor;
    private SkinResourceProvider resourceProvider = new SkinResourceProvider() {
        @Override
        public boolean process(ResultCheckTask task) {
            String name = task.getName();
            if (TextUtils.isEmpty(name)) {
                return true;
            }
            File file = new File(name);
            if (!file.isAbsolute() && skinPath != null) {
                file = new File(skinPath, name);
            }
            return file.exists();
        }
    };

    private SkinContext() {
    }

    public static SkinContext getInstance() {
        return INSTANCE;
    }

    /** The folder of the skin whose config is applied now. */
    public void setSkinPath(String skinPath) {
        this.skinPath = skinPath;
    }

    public String getSkinPath() {
        return skinPath;
    }

    /** Turns a colour of the skin into the colour shown. */
    public IntUnaryOperator getColorProvider() {
        return colorProvider;
    }

    public void setColorProvider(IntUnaryOperator colorProvider) {
        this.colorProvider = colorProvider;
    }

    public SkinResourceProvider getResourceProvider() {
        return resourceProvider;
    }

    public void setResourceProvider(SkinResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }
}
