package com.baidu;

import com.baidu.input.theme.ThemeInfo;
import com.baidu.skinrender.SkinType;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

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

    /** The skins the skin lists know, by id plus file suffix. */
    private final Map<String, ThemeInfo> skins = new LinkedHashMap<>();
    private ThemeInfo selected;

    /** The skin in use (installed last), or null. */
    public synchronized ThemeInfo getSelected() {
        return selected;
    }

    /** Makes theme the skin in use and keeps it among the known skins. */
    public synchronized void setSelected(ThemeInfo theme) {
        selected = theme;
        if (theme != null) {
            addSkin(theme);
        }
    }

    /** The known skin stored under key (its id followed by its file suffix), or null. */
    public synchronized ThemeInfo findTheme(String key) {
        return key == null ? null : skins.get(key);
    }

    /** Keeps theme among the known skins (replacing one with the same key). */
    public synchronized void addSkin(ThemeInfo theme) {
        if (theme != null && theme.id != null) {
            skins.put(theme.id + theme.getSuffix(), theme);
        }
    }

    /** Forgets theme; with deleteFile its file is deleted too. The skin in use is let go of. */
    public synchronized void removeSkin(ThemeInfo theme, boolean deleteFile) {
        if (theme == null) {
            return;
        }
        if (theme.id != null) {
            skins.remove(theme.id + theme.getSuffix());
        }
        if (selected == theme) {
            selected = null;
        }
        if (deleteFile && theme.path != null) {
            new File(theme.path).delete();
        }
    }
}
