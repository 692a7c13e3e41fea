package com.baidu;

import com.baidu.skinrender.SkinType;

/**
 * The applied skin's settings for the candidate panel: on which layer the candidates and the logo
 * row are drawn (1 under the header, 2 in the panel itself), whether the bar is compact, pinned
 * (shown even without input) or hidden, whether the skin is dynamic and what kind of skin it is.
 * A newly applied skin sets them.
 */
public final class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();

    public byte candLayer = 2;
    public byte logoLayer = 2;
    public boolean compact;
    public boolean candPinned;
    public boolean candVisible = true;
    public boolean dynamicSkin;
    public SkinType skinType = SkinType.SKIN_NORMAL;

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public byte getCandLayer() {
        return candLayer;
    }

    public void setCandLayer(byte layer) {
        candLayer = layer;
    }

    public byte getLogoLayer() {
        return logoLayer;
    }

    public void setLogoLayer(byte layer) {
        logoLayer = layer;
    }

    public boolean isCompact() {
        return compact;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public boolean isCandPinned() {
        return candPinned;
    }

    public void setCandPinned(boolean pinned) {
        candPinned = pinned;
    }

    public boolean isCandVisible() {
        return candVisible;
    }

    public void setCandVisible(boolean visible) {
        candVisible = visible;
    }

    public boolean isDynamicSkin() {
        return dynamicSkin;
    }

    public void setDynamicSkin(boolean dynamic) {
        dynamicSkin = dynamic;
    }

    public SkinType getSkinType() {
        return skinType;
    }

    public void setSkinType(SkinType type) {
        skinType = type == null ? SkinType.SKIN_NORMAL : type;
    }
}
