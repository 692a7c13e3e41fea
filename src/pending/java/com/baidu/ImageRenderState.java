/*
 * Holds mutable per-image rendering state: flags, bitmaps, two profiles, scale and opacity values,
 * and a bit mask of recorded event ids. Most members are plain getters and setters. The logic sits
 * in the event-mask methods and in the readiness checks, which combine the busy, available and
 * disabled flags with DeviceLevel's current input mode. getCurrentProfile and getDisplayConfig
 * choose their result at call time from SettingsManager2 and DisplayConfigManager instead of
 * caching it.
 */
package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.skinrender.SkinType;

public class ImageRenderState {

    public boolean available = true;
    public boolean busy = false;
    public boolean enabled;
    @Deprecated
    public boolean legacyFlag = false;
    public boolean ready = false;
    public boolean visible;
    public boolean loaded = false;
    public float ratio = 0.71428573F;
    public float opacity = 1.0F; // 默认不透明度
    public boolean active;
    /**
     * Bit i is set once addEvent(i) has run; ids 0 through 32 all fit because the mask is a long.
     */
    public long tagMask = 0;
    public boolean selected;
    public boolean disabled;
    public boolean locked;
    public String name;
    public boolean pending = false;
    public boolean recycled;
    public byte mode;
    public Bitmap originalBitmap;
    public Bitmap previewBitmap;
    public Renderable normalProfile;
    public Renderable alternateProfile;
    public DisplayConfig displayConfig;
    public CandidateView metadata = new CandidateView();
    public short layer;
    public Bitmap resultBitmap;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public int index;
    public RenderOptions options = new RenderOptions();
    public byte type;
    public SkinType skinType;
    public boolean cached;

    /**
     * active starts true here, so a fresh instance is available and active but neither ready nor
     * loaded.
     */
    public ImageRenderState() {
        AppMethodBeat.i(96270);
        active = true;
        AppMethodBeat.o(96270);
    }

    public boolean getLoaded() {
        return loaded;
    }

    public void setOriginalBitmap(Bitmap bitmap) {
        originalBitmap = bitmap;
    }

    public void setPreviewBitmap(Bitmap bitmap) {
        previewBitmap = bitmap;
    }

    public void setReady(boolean b) {
        ready = b;
    }

    public void setAlternateProfile(Renderable bean) {
        alternateProfile = bean;
    }

    public void setDisabled(boolean b) {
        disabled = b;
    }

    public void setVisible(boolean b) {
        visible = b;
    }

    public CandidateView getMetadata() {
        return metadata;
    }

    public float getScaleY() {
        return scaleY;
    }

    public boolean getVisible() {
        return visible;
    }

    public byte getType() {
        return type;
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }

    public String getName() {
        return name;
    }

    public Renderable getNormalProfile() {
        return normalProfile;
    }

    public float getOpacity() {
        return opacity;
    }

    @Deprecated
    public boolean getLegacyFlag() {
        return legacyFlag;
    }

    public float getRatio() {
        return ratio;
    }

    @Deprecated
    public void setLegacyFlag(boolean b) {
        legacyFlag = b;
    }

    public void setRatio(float f) {
        ratio = f;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public byte getMode() {
        return mode;
    }

    public boolean getActive() {
        return active;
    }

    public Bitmap getPreviewBitmap() {
        return previewBitmap;
    }

    public RenderOptions getOptions() {
        return options;
    }

    public SkinType getSkinType() {
        return skinType;
    }

    public short getLayer() {
        return layer;
    }

    public void setNormalProfile(Renderable bean) {
        normalProfile = bean;
    }

    public boolean getCached() {
        return cached;
    }

    public Bitmap getResultBitmap() {
        return resultBitmap;
    }

    public void setLayer(short value) {
        layer = value;
    }

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }

    public boolean getRecycled() {
        return recycled;
    }

    /**
     * Drops every recorded event at once; no method removes a single id.
     */
    public void clearEvents() {
        tagMask = 0;
    }

    public void setOpacity(float value) {
        opacity = value;
    }

    public boolean getAvailable() {
        return available;
    }

    public void setType(byte value) {
        type = value;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Rejects ids below 0 or above 32 with IllegalArgumentException, calling AppMethodBeat.o first
     * so the trace pair stays balanced. The shift uses 1L, so id 32 sets bit 32 of the long
     * instead of wrapping as an int shift would. For example, addEvent(3) turns a zero mask into
     * 8, and addEvent(32) turns it into 4294967296. Adding an id twice leaves the mask unchanged.
     */
    public void addEvent(int status) {
        AppMethodBeat.i(96335);
        if (status < 0) {
            AppMethodBeat.o(96335);
            throw new IllegalArgumentException("eventId cannot be negative!");
        }
        if (status > 32) {
            AppMethodBeat.o(96335);
            throw new IllegalArgumentException("eventInfo cannot record info with eventId > 32!");
        }
        tagMask |= (1L << status);
        AppMethodBeat.o(96335);
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Neither this hook nor onSizeChanged is called anywhere in this class; both bodies are empty
     * here.
     */
    public void onStateChanged(boolean changed) {
        // 默认空实现
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void onSizeChanged(boolean changed) {
        // 默认空实现
    }

    public void setMode(byte colorParam) {
        mode = colorParam;
    }

    /**
     * All three flags must agree: available must be true, disabled false and busy false.
     */
    public boolean availableToUse() {
        return available && !disabled && !busy;
    }

    public void setSkinType(SkinType skinType) {
        this.skinType = skinType;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    /**
     * Out-of-range ids return false instead of throwing as addEvent does, so callers may probe any
     * int.
     */
    public boolean hasEvent(int eventId) {
        if (eventId < 0 || eventId > 32) {
            return false;
        }
        return (tagMask & (1L << eventId)) != 0;
    }

    /**
     * Returns true whenever the input mode equals 1, whatever the flags; below 1 it requires
     * availableToUse, and above 1 it is false. For example, with busy set, mode 0 gives false and
     * mode 1 gives true.
     */
    public boolean isRenderable() {
        AppMethodBeat.i(96322);
        boolean renderable = (availableToUse() && DeviceLevel.getCurrentInputMode() < 1) || DeviceLevel.getCurrentInputMode() == 1;
        AppMethodBeat.o(96322);
        return renderable;
    }

    /**
     * Unlike availableToUse, this ignores busy, so a busy instance still passes when it is
     * available, not disabled and the mode is below 1.
     */
    public boolean isFastPathAllowed() {
        AppMethodBeat.i(96326);
        boolean allowed = available && !disabled && DeviceLevel.getCurrentInputMode() < 1;
        AppMethodBeat.o(96326);
        return allowed;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Matches the mode-below-1 branch of isRenderable, so for mode 1 this returns false even
     * though isRenderable returns true.
     */
    public boolean isCompatibilityMode() {
        AppMethodBeat.i(96330);
        boolean compatible = availableToUse() && DeviceLevel.getCurrentInputMode() < 1;
        AppMethodBeat.o(96330);
        return compatible;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;

    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setResultBitmap(Bitmap bitmap) {
        resultBitmap = bitmap;
    }

    /**
     * Requires both loaded and ready; both start false, so setLoaded(true) and setReady(true) are
     * both needed.
     */
    public boolean isReadyToUse() {
        return loaded && ready;
    }

    /**
     * Reads the settings switch on each call, so flipping it changes the result without touching
     * this object. The chosen profile may be null if its setter was never called.
     */
    public Renderable getCurrentProfile() {
        AppMethodBeat.i(96399);
        Renderable profile = SettingsManager2.getInstance().isAlternateProfileEnabled() ? alternateProfile : normalProfile;
        AppMethodBeat.o(96399);
        return profile;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Renderable getAlternateProfile() {
        return alternateProfile;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public float getScaleX() {
        return scaleX;
    }

    public boolean getDisabled() {
        return disabled;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getLocked() {
        return locked;
    }

    /**
     * 未设置时返回默认配置
     */
    public DisplayConfig getDisplayConfig() {
        AppMethodBeat.i(96385);
        DisplayConfig config = displayConfig;
        // The fallback is returned without being stored, so displayConfig stays null and every
        // call asks the manager again until setDisplayConfig supplies a value.
        if (config == null) {
            DisplayConfig fallback = DisplayConfigManager.getInstance().getDefaultConfig();
            AppMethodBeat.o(96385);
            return fallback;
        }
        AppMethodBeat.o(96385);
        return config;
    }

    public void setDisplayConfig(DisplayConfig config) {
        displayConfig = config;
    }

}
