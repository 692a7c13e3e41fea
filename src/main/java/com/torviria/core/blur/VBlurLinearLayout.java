/*
 * Gives a LinearLayout a blurred material background through BlurUtils and draws a one-band
 * divider along its bottom or top edge. Blur is requested on attach, on a UI mode change and from
 * setBlurEnabled; setBlurEffect picks the preset-material or custom path, and both pass their
 * callback result to applyBlurResult. applyBlurResult makes the layout's own background
 * transparent on success, pushes tint and alpha tags to the children, and notifies the optional
 * listener. The divider's resources are chosen by system version, its rectangle is computed in
 * onMeasure, and it is drawn after the children only when showDivider(true) was called. Its paint
 * alpha follows setDividerAlpha, which setBlurAlpha drives.
 */
package com.torviria.core.blur;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.LinearLayout;

import com.baidu.ButtonStyler;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.BlurUtils;
import com.baidu.CanvasNightMode;
import com.baidu.ThemeUtils2;
import com.baidu.DebugLogger;
import com.baidu.TorviRiaDividerHeights;
import com.baidu.TorviRiaDividerIds;
import com.baidu.ToggleCallback;
import com.baidu.ViewIdResources;
import com.baidu.DimenUtils2;
import com.baidu.DisplayScaleUtils;
import com.baidu.BlurConfig;

import java.util.HashMap;
import java.util.Map;

public class VBlurLinearLayout extends LinearLayout {
    public Context context;
    public float blurAlpha;
    public boolean dividerVisible;
    public boolean blurSuccess;
    /**
     * Field initializers run after the LinearLayout constructor, so getContext() is already set
     * here; both the context-level and the view-level blur switches must be on for the default to
     * be true.
     */
    public boolean blurEnabled = BlurUtils.isBlurEnabledForContext(getContext()) && BlurUtils.isViewBlurEnabled();
    /**
     * Material id and night-mode value passed unchanged to the preset blur path in blurBackground;
     * change them with setMaterial and setMaterialNightMode before the next setBlurEffect.
     */
    public int materialId = 2;
    public int materialNightMode = 0;
    public BlurConfig blurParams;
    public Paint dividerPaint;
    public int dividerColor;
    public int dividerColorRes;
    public int dividerHeight;
    public int dividerHeightRes;
    public int dividerLeft;
    public int dividerBottomY;
    public int dividerRight;
    public int dividerTop;
    public BlurResultCallback blurResultCallback;
    /**
     * Snapshot of each direct child's background taken on attach, keyed by child view, and read
     * back by restoreBackground.
     */
    public Map<View, Drawable> originalBackgrounds = new HashMap<>();
    /**
     * Starts at -1 and is overwritten in the constructor, so onConfigurationChanged reapplies blur
     * only when the mode really differs from what the view was built with.
     */
    public int uiMode = -1;
    public boolean clearAllChildBackground = false;
    public boolean dividerAtBottom = true;
    /**
     * Fraction in 0..1 that scales the divider color's own alpha; it starts at 0, so the divider
     * is invisible until setDividerAlpha or setBlurAlpha raises it.
     */
    public float dividerAlpha = 0.0f;
    public boolean needCustomMaterial = false;
    /**
     * A value of 0 means no custom color, so the theme divider color is used instead; a fully
     * transparent custom color therefore cannot be chosen.
     */
    public int customDividerColor;

    public interface BlurResultCallback {
        void onBlurResult(boolean success);
    }

    public VBlurLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * Marks the incoming view's children before it is attached, so a subtree added after blur was
     * applied still gets the clear-material tag.
     */
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        AppMethodBeat.i(65557);
        clearChildMaterial(child);
        super.addView(child, index, params);
        AppMethodBeat.o(65557);
    }

    public VBlurLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VBlurLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(65511);
        this.context = context;
        // Records the starting UI mode so later configuration changes can be compared against it.
        this.uiMode = context.getResources().getConfiguration().uiMode;
        BlurUtils.isVivoBlurSupported(this.context);
        ButtonStyler.setClickListener(this, new OnClickListener() {
            public void onClick(View v) {
            }
        });
        this.blurParams = new BlurConfig();
        initDivider();
        AppMethodBeat.o(65511);
    }

    /**
     * Chooses the divider color and height resources, using the second set when the reported
     * version is 15 or above, then builds an anti-aliased fill paint with alpha 0.
     */
    public final void initDivider() {
        AppMethodBeat.i(65637);
        this.dividerColorRes = TorviRiaDividerIds.torviria_vblur_linearlayout_divider_color_rom13_0;
        this.dividerHeightRes = TorviRiaDividerHeights.torviria_vblur_linearlayout_divider_height_rom13_0;
        if (DisplayScaleUtils.getRomVersion(this.context) >= 15.0f) {
            this.dividerColorRes = TorviRiaDividerIds.torviria_vblur_linearlayout_divider_color_rom15_0;
            this.dividerHeightRes = TorviRiaDividerHeights.torviria_vblur_linearlayout_divider_height_rom15_0;
        }
        // Resolved once here and again on UI mode change, because night and day themes can give a
        // different divider color.
        this.dividerColor = DimenUtils2.getColor(this.context, this.dividerColorRes);
        this.dividerHeight = DimenUtils2.getDimensionPixelSize(this.context, this.dividerHeightRes);
        this.dividerPaint = new Paint(1);
        this.dividerPaint.setStrokeWidth((float) this.dividerHeight);
        this.dividerPaint.setStyle(Paint.Style.FILL);
        this.dividerPaint.setColor(this.dividerColor);
        this.dividerPaint.setAlpha(0);
        AppMethodBeat.o(65637);
    }

    /**
     * The child backgrounds are snapshotted before setBlurEffect runs, so restoreBackground
     * returns them to their pre-blur state. Children added after attach are not in the map.
     */
    public void onAttachedToWindow() {
        AppMethodBeat.i(65531);
        super.onAttachedToWindow();
        this.originalBackgrounds.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            this.originalBackgrounds.put(child, child.getBackground());
        }
        setBlurEffect();
        AppMethodBeat.o(65531);
    }

    public void onDetachedFromWindow() {
        AppMethodBeat.i(65563);
        super.onDetachedFromWindow();
        // After detach the map is empty, so a restoreBackground call at that point sets every
        // child's background to null.
        this.originalBackgrounds.clear();
        AppMethodBeat.o(65563);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(65551);
        super.onConfigurationChanged(newConfig);
        if (DebugLogger.enabled) {
            DebugLogger.log("VBlurLinearLayout", "BlurLinearLayout-blurBackground-blurEnabled:" + this.blurEnabled + ",global blur enabled:" + BlurUtils.isBlurEnabledForContext(getContext()) + ",view blur enabled:" + BlurUtils.isViewBlurEnabled());
        }
        int currentUiMode = newConfig.uiMode;
        // Reload the divider color and reapply the blur when the UI mode changes
        if (currentUiMode != this.uiMode) {
            this.uiMode = currentUiMode;
            this.dividerColor = DimenUtils2.getColor(this.context, this.dividerColorRes);
            int i = this.customDividerColor;
            if (i == 0) {
                i = this.dividerColor;
            }
            this.dividerPaint.setColor(i);
            // Paint alpha is the color's own alpha scaled by dividerAlpha, e.g. 0.5 × 255 = 127.5,
            // truncated to 127.
            this.dividerPaint.setAlpha((int) (this.dividerAlpha * ((float) Color.alpha(i))));
            // The old material is cleared first so setBlurEffect applies the new mode's material
            // from a clean state.
            BlurUtils.clearMaterial(this);
            setBlurEffect();
        }
        AppMethodBeat.o(65551);
    }

    public BlurConfig getBlurConfig() {
        AppMethodBeat.i(65775);
        if (DebugLogger.enabled) {
            DebugLogger.log("VBlurLinearLayout", "getBlurConfig");
        }
        BlurConfig blurParams = this.blurParams;
        AppMethodBeat.o(65775);
        return blurParams;
    }

    public void setNeedCustomMaterial(boolean needCustom) {
        this.needCustomMaterial = needCustom;
    }

    /**
     * Overrides the default computed from the global switches and reapplies the effect at once, so
     * calling this while detached still goes through the blur path.
     */
    public void setBlurEnabled(boolean blurEnabled) {
        AppMethodBeat.i(65607);
        if (DebugLogger.enabled) {
            DebugLogger.log("VBlurLinearLayout", "setBlurEnabled:" + blurEnabled);
        }
        this.blurEnabled = blurEnabled;
        setBlurEffect();
        AppMethodBeat.o(65607);
    }

    /**
     * Switch between the two blur paths; the choice is read on each call, so setNeedCustomMaterial
     * only takes effect at the next setBlurEffect.
     */
    public void setBlurEffect() {
        AppMethodBeat.i(65572);
        if (DebugLogger.enabled) {
            DebugLogger.log("VBlurLinearLayout", "setBlurEffect-mNeedCustomMaterial:" + this.needCustomMaterial);
        }
        if (this.needCustomMaterial) {
            blurBackgroundCustomized();
        } else {
            blurBackground();
        }
        AppMethodBeat.o(65572);
    }

    public void blurBackground() {
        AppMethodBeat.i(65585);
        if (DebugLogger.enabled) {
            DebugLogger.log("VBlurLinearLayout", "BlurLinearLayout-blurBackground-blurEnabled:" + this.blurEnabled + ",global blur enabled:" + BlurUtils.isBlurEnabled() + ",view blur enabled:" + BlurUtils.isViewBlurEnabled());
        }
        // Preset path: uses materialId, blurParams and materialNightMode together with the current
        // night mode; the outcome reaches applyBlurResult through the callback.
        BlurUtils.setBlurEffectWithMode(this, this.materialId, this.blurParams, false, this.blurEnabled, ThemeUtils2.isNightMode(this.context), false, this.materialNightMode, 0, new ToggleCallback() {
            @Override
            public void onStateChanged(boolean success) {
                AppMethodBeat.i(66977);
                if (DebugLogger.enabled) {
                    DebugLogger.log("VBlurLinearLayout", "blurBackground-result:" + success + ",blurAlpha:" + VBlurLinearLayout.this.blurAlpha);
                }
                VBlurLinearLayout.this.applyBlurResult(success);
                AppMethodBeat.o(66977);
            }
        });
        AppMethodBeat.o(65585);
    }

    public void blurBackgroundCustomized() {
        AppMethodBeat.i(65593);
        // Custom path: uses only the BlurConfig from getBlurConfig, so materialId and
        // materialNightMode play no part here.
        BlurUtils.setBlurEffectCustomizedSimple(this, getBlurConfig(), this.blurEnabled, ThemeUtils2.isNightMode(this.context), false, new ToggleCallback() {
            @Override
            public void onStateChanged(boolean success) {
                AppMethodBeat.i(66158);
                if (DebugLogger.enabled) {
                    DebugLogger.log("VBlurLinearLayout", "blurBackgroundCustomized-result:" + success + ",blurAlpha:" + VBlurLinearLayout.this.blurAlpha);
                }
                VBlurLinearLayout.this.applyBlurResult(success);
                AppMethodBeat.o(66158);
            }
        });
        AppMethodBeat.o(65593);
    }

    /**
     * On success the material takes blurAlpha and the layout's own background becomes transparent
     * so the blur can show through. On failure the background is left as it is, but children are
     * still updated with blur off, which resets their background tint to null.
     */
    public final void applyBlurResult(boolean blurResult) {
        AppMethodBeat.i(65600);
        this.blurSuccess = blurResult;
        if (this.blurSuccess) {
            BlurUtils.setMaterialAlphaFromView(this, this.blurAlpha);
            setBackground(new ColorDrawable(0));
        }
        setChildrenMaterial(this, this.blurSuccess);
        BlurResultCallback blurResultCallback = this.blurResultCallback;
        if (blurResultCallback != null) {
            blurResultCallback.onBlurResult(this.blurSuccess);
        }
        AppMethodBeat.o(65600);
    }

    public void setBlurResultCallback(BlurResultCallback blurResultCallback) {
        this.blurResultCallback = blurResultCallback;
    }

    public boolean isBlurSuccess() {
        return this.blurSuccess;
    }

    public void setNeedClearAllChildBackground(boolean clear) {
        this.clearAllChildBackground = clear;
    }

    public void setDividerBottom(boolean flag) {
        AppMethodBeat.i(65615);
        this.dividerAtBottom = flag;
        invalidate();
        AppMethodBeat.o(65615);
    }

    /**
     * Walks the direct children of the given view; with blur on it tags each one as
     * clear-material, clears its material and sets a transparent tint. It recurses into nested
     * groups only when clearAllChildBackground is set. A non-group view is ignored.
     */
    public final void setChildrenMaterial(View view, boolean blur) {
        AppMethodBeat.i(65651);
        if (!(view instanceof ViewGroup)) {
            AppMethodBeat.o(65651);
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            if (blur) {
                ButtonStyler.setTag(childView, ViewIdResources.tag_child_view_clear_material, Boolean.valueOf(true));
                BlurUtils.clearMaterial(childView);
            }
            ButtonStyler.setBackgroundTint(childView, blur ? ColorStateList.valueOf(0) : null);
            ButtonStyler.setTag(childView, ViewIdResources.tag_child_view_material_blur_alpha, Float.valueOf(this.blurAlpha));
            // getChildAt(i) is the same childView, so the recursion visits that child's own
            // children.
            if (this.clearAllChildBackground && (childView instanceof ViewGroup)) {
                setChildrenMaterial(viewGroup.getChildAt(i), blur);
            }
        }
        AppMethodBeat.o(65651);
    }

    /**
     * Only sets the clear-material tag; unlike setChildrenMaterial it does not touch tints or
     * materials. The tag goes on the given view's children, not the view itself.
     */
    public final void clearChildMaterial(View view) {
        AppMethodBeat.i(65672);
        if (!(view instanceof ViewGroup)) {
            AppMethodBeat.o(65672);
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            ButtonStyler.setTag(childView, ViewIdResources.tag_child_view_clear_material, Boolean.valueOf(true));
            if (this.clearAllChildBackground && (childView instanceof ViewGroup)) {
                clearChildMaterial(viewGroup.getChildAt(i));
            }
        }
        AppMethodBeat.o(65672);
    }

    /**
     * A child with no snapshot entry, such as one added after attach, gets a null background
     * because HashMap.get returns null for a missing key.
     */
    public void restoreBackground() {
        AppMethodBeat.i(65660);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Drawable drawable = this.originalBackgrounds.get(child);
            child.setBackground(drawable);
        }
        AppMethodBeat.o(65660);
    }

    public float getBlurAlpha() {
        return this.blurAlpha;
    }

    /**
     * Stores the alpha, drives the divider alpha with the same value and tags each direct child
     * with it; the material alpha is left unchanged until the next successful blur result.
     */
    public void setBlurAlpha(float blurAlpha) {
        AppMethodBeat.i(65696);
        if (DebugLogger.enabled) {
            DebugLogger.log("VBlurLinearLayout", "setBlurAlpha:" + blurAlpha);
        }
        this.blurAlpha = blurAlpha;
        setDividerAlpha(blurAlpha);
        for (int i = 0; i < getChildCount(); i++) {
            ButtonStyler.setTag(getChildAt(i), ViewIdResources.tag_child_view_material_blur_alpha, Float.valueOf(this.blurAlpha));
        }
        AppMethodBeat.o(65696);
    }

    /**
     * Same as setBlurAlpha, but also pushes the alpha to the current material right away, without
     * waiting for a new blur result.
     */
    public void setBlurAlphaAndMaterialAlpha(float blurAlpha) {
        AppMethodBeat.i(65683);
        this.blurAlpha = blurAlpha;
        setDividerAlpha(blurAlpha);
        BlurUtils.setMaterialAlphaFromView(this, this.blurAlpha);
        for (int i = 0; i < getChildCount(); i++) {
            ButtonStyler.setTag(getChildAt(i), ViewIdResources.tag_child_view_material_blur_alpha, Float.valueOf(this.blurAlpha));
        }
        AppMethodBeat.o(65683);
    }

    /**
     * Only dispatchDraw reads dividerVisible and nothing here invalidates, so the change shows at
     * the next redraw.
     */
    public void showDivider(boolean visibility) {
        AppMethodBeat.i(65743);
        this.dividerVisible = visibility;
        for (int i = 0; i < getChildCount(); i++) {
            ButtonStyler.setTag(getChildAt(i), ViewIdResources.tag_child_view_show_divider, Boolean.valueOf(false));
        }
        AppMethodBeat.o(65743);
    }

    /**
     * Clamps to 0..1 (e.g. 1.4 becomes 1.0 and -0.2 becomes 0.0) and returns early when the value
     * is unchanged, which avoids a needless invalidate.
     */
    public void setDividerAlpha(float alpha) {
        AppMethodBeat.i(65730);
        float saveDividerAlpha = Math.min(1.0f, Math.max(alpha, 0.0f));
        if (DebugLogger.enabled) {
            DebugLogger.log("VBlurLinearLayout", "setDividerAlpha-alpha: " + saveDividerAlpha + ",mDividerAlpha:" + this.dividerAlpha);
        }
        if (saveDividerAlpha == this.dividerAlpha) {
            AppMethodBeat.o(65730);
            return;
        }
        this.dividerAlpha = saveDividerAlpha;
        int i = this.customDividerColor;
        if (i == 0) {
            i = this.dividerColor;
        }
        this.dividerPaint.setAlpha((int) (this.dividerAlpha * ((float) Color.alpha(i))));
        invalidate();
        AppMethodBeat.o(65730);
    }

    /**
     * The divider rectangle is computed in onMeasure, so a layout pass is needed for the new
     * height to take effect.
     */
    public void setDividerHeight(int dividerHeight) {
        AppMethodBeat.i(65764);
        this.dividerHeight = dividerHeight;
        requestLayout();
        invalidate();
        AppMethodBeat.o(65764);
    }

    /**
     * Applies the color and rescales its alpha by the current dividerAlpha in the same step;
     * passing 0 sets a transparent paint but makes later alpha and theme updates fall back to the
     * resource color.
     */
    public void setCustomDividerColor(int color) {
        AppMethodBeat.i(65754);
        this.customDividerColor = color;
        this.dividerPaint.setColor(this.customDividerColor);
        this.dividerPaint.setAlpha((int) (this.dividerAlpha * ((float) Color.alpha(this.customDividerColor))));
        invalidate();
        AppMethodBeat.o(65754);
    }

    /**
     * Drawing after super.dispatchDraw puts the divider on top of the children.
     */
    public void dispatchDraw(Canvas canvas) {
        AppMethodBeat.i(65539);
        super.dispatchDraw(canvas);
        CanvasNightMode.set(canvas, 0);
        if (this.dividerVisible) {
            canvas.drawRect((float) this.dividerLeft, (float) this.dividerTop, (float) this.dividerRight, (float) this.dividerBottomY, this.dividerPaint);
        }
        AppMethodBeat.o(65539);
    }

    /**
     * Spans the full measured width. With dividerAtBottom, a measured height of 120 and a divider
     * height of 2, the band covers y 118 to 120; otherwise it covers 0 to 2.
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(65525);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.dividerLeft = 0;
        this.dividerRight = getMeasuredWidth();
        if (this.dividerAtBottom) {
            this.dividerTop = getMeasuredHeight() - this.dividerHeight;
            this.dividerBottomY = getMeasuredHeight();
        } else {
            this.dividerTop = 0;
            this.dividerBottomY = this.dividerTop + this.dividerHeight;
        }
        AppMethodBeat.o(65525);
    }

    public void setMaterial(int materialId) {
        this.materialId = materialId;
    }

    public void setMaterialNightMode(int nightMode) {
        this.materialNightMode = nightMode;
    }

    public LayoutParams generateDefaultLayoutParams() {
        AppMethodBeat.i(65780);
        LayoutParams generateDefaultLayoutParams = super.generateDefaultLayoutParams();
        AppMethodBeat.o(65780);
        return generateDefaultLayoutParams;
    }

    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        AppMethodBeat.i(65792);
        LayoutParams generateLayoutParams = super.generateLayoutParams(attrs);
        AppMethodBeat.o(65792);
        return generateLayoutParams;
    }

    public LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams lp) {
        AppMethodBeat.i(65785);
        LayoutParams generateLayoutParams = super.generateLayoutParams(lp);
        AppMethodBeat.o(65785);
        return generateLayoutParams;
    }

    public ViewGroupOverlay getOverlay() {
        AppMethodBeat.i(65796);
        ViewGroupOverlay overlay = super.getOverlay();
        AppMethodBeat.o(65796);
        return overlay;
    }
}
