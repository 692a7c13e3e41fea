/*
 * Holds the settings for one blur effect as public fields that callers can read or write directly.
 * Setters return the same instance, so calls can be chained. Three setters (material type, content
 * type, alpha) also run paired trace calls and optional debug logging. None of the setters check
 * or clamp their input. Nothing here applies the values: other code reads them through the getters
 * or the fields.
 */
package com.baidu;

import android.graphics.RectF;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class BlurConfig {
    /**
     * Every numeric field from here through fadeDuration, tintColor and priority starts at -1. For
     * the colour fields, -1 is the bit pattern 0xFFFFFFFF.
     */
    public float sampleRadius = -1.0f;
    public float cornerRadius = -1.0f;
    public int materialColor = -1;
    public int frameCount = -1;
    public float scale = -1.0f;
    public int materialType = -1;
    public int rotation = -1;
    public int contentType = -1;
    public float blurAlpha = -1f;
    /**
     * The boolean fields in this group start false and are only changed by a setter (flipped) or
     * by direct field writes.
     */
    public boolean maskEnabled = false;
    public int style = -1;
    public int fadeDuration = -1;
    public int tintColor = -1;
    public boolean shadowed = false;
    public boolean inverted = false;
    public int priority = -1;
    public boolean flipped = false;
    public float getCornerRadius() { return cornerRadius; }
    
    /**
     * enabled is declared further down with no initializer, so this returns false until the field
     * is assigned directly. No setter exists for it.
     */
    public boolean isEnabled() { return enabled; }
    public boolean isShadowed() { return shadowed; }
    public boolean isInverted() { return inverted; }
    public int getPriority() { return priority; }
    public boolean isMaskEnabled() { return maskEnabled; }
    public boolean isFlipped() { return flipped; }
    
    /**
     * Each chaining setter stores its argument as given and returns this, so calls such as
     * setMaterialColor(c).setPriority(p) can be combined.
     */
    public BlurConfig setMaterialColor(int color) {
        materialColor = color;
        return this; }
    public int getMaterialColor() { return materialColor; }
    
    public float getSampleRadius() { return sampleRadius; }
    
    /**
     * shadowColor and index are declared below without initializers, so their getters return 0
     * until these setters run.
     */
    public BlurConfig setShadowColor(int color) {
        shadowColor = color;
        return this; }
    public BlurConfig setIndex(int i) {
        this.index = i;
        return this; }
    
    public int getRotation() { return rotation; }
    public int getTintColor() { return tintColor; }
    public int getContentType() { return contentType; }
    /**
     * Returns null until setBlurMaterial or a direct field write supplies a value.
     */
    public CornerParams getBlurMaterial() { return blurMaterial; }
    public float getScale() { return scale; }
    public int getSamplingRate() { return samplingRate; }
    public float getStrength() { return strength; }
    public int getStyle() { return style; }
    public int getFrameCount() { return frameCount; }
    public int getAnchorMode() { return anchorMode; }
    public int getGradientColor() { return gradientColor; }
    public int getPadding() { return padding; }
    public int getShadowColor() { return shadowColor; }
    public int getIndex() { return index; }
    public int getLayer() { return layer; }
    public float getOffsetY() { return offsetY; }
    public float getHeight() { return height; }
    public float getDensity() { return density; }
    public int getFadeDuration() { return fadeDuration; }
    public FloatSource3 getEffectShader() { return effectShader; }
    public int getMaterialType() { return materialType; }
    
    /**
     * Unlike the -1 fields above, these have no initializers, so they start at Java defaults: 0,
     * 0.0f, or null for blurMaterial and effectShader.
     */
    public CornerParams blurMaterial;
    public int samplingRate;
    public float strength;
    public int anchorMode;
    public int gradientColor;
    public int padding;
    public int shadowColor;
    public int index;
    public int layer;
    public float offsetY;
    public float height;
    public float density;
    public FloatSource3 effectShader;
    
    public BlurConfig setBlurMaterial(CornerParams p) {
        blurMaterial = p;
        return this; }
    
    public BlurConfig setHeight(float h) {
        height = h;
        return this; }
    
    public BlurConfig setGradientColor(int color) {
        gradientColor = color;
        return this; }
    
    /**
     * bounds stays null and margin stays 0.0f unless they are written directly. There are no
     * setters for either.
     */
    public RectF getBounds() { return bounds; }
    public float getMargin() { return margin; }
    
    public BlurConfig setMaterialType(int t) {
        // The i and o calls use the same number and bracket the whole body. An early return placed
        // before o would leave the pair unbalanced.
        AppMethodBeat.i(15008);
        materialType = t;
        // The log call runs only while the static flag is set. This message carries no value,
        // unlike the other two logging setters.
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.debug("VBlurUtils", "setMaterialType");
        }
        AppMethodBeat.o(15008);
        return this;
    }
    
    public BlurConfig setPriority(int p) {
        priority = p;
        return this; }
    
    public float getBlurAlpha() { return blurAlpha; }
    public boolean enabled;
    public RectF bounds;
    public float margin;
    
    /**
     * Logs at info level rather than debug, with the new type appended. The concatenation only
     * happens when the debug flag is on.
     */
    public BlurConfig setContentType(int type) {
        AppMethodBeat.i(14967);
        contentType = type;
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.info("VBlurUtils", "setContentType\uff1a" + type);
        }
        AppMethodBeat.o(14967);
        return this;
    }
    
    /**
     * Any float is stored, including negatives or values above 1, because there is no range check.
     */
    public BlurConfig setBlurAlpha(float alpha) {
        AppMethodBeat.i(14977);
        blurAlpha = alpha;
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.debug("VBlurUtils", "setBlurAlpha:" + alpha);
        }
        AppMethodBeat.o(14977);
        return this;
    }
    
    public BlurConfig setFlipped(boolean val) {
        flipped = val;
        return this; }
    
    /**
     * effectShader keeps whatever reference is passed, including null.
     */
    public BlurConfig setEffectShader(FloatSource3 shader) {
        effectShader = shader;
        return this; }
}
