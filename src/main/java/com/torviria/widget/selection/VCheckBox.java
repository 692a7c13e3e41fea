/*
 * A checkbox that draws its box from vector drawables it colors itself, or shows the system check
 * drawables, which are looked up by resource name. At construction it resolves a themed context,
 * reads the styled attributes and lets shouldUseSysCheckBox choose the path. The custom path loads
 * on and off vectors, fills background, frame and tick colors into them and installs an
 * AnimatedStateListDrawable as the button. The animated transitions load lazily on a later
 * setChecked. Configured colors sit in the default fields and applied colors in the current
 * fields. The color callback methods copy defaults into current and call refreshDrawables.
 * Three-way status (checked, partly, unchecked) works by switching type ids, and measuring and
 * drawing are overridden to scale the button and align it with the first text line.
 */
package com.torviria.widget.selection;

import com.baidu.ThemeResUtils;
import com.baidu.ColorResolver;
import com.baidu.ViewIdUtil;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.AnimatedStateListDrawable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;

import com.baidu.CheckBoxDelegate;
import com.baidu.CheckBoxHelper;
import com.baidu.ColorResolver2;
import com.baidu.CompoundButtonCallbacks;
import com.baidu.DensityUtils3;
import com.baidu.DeviceUtils;
import com.baidu.FontSizeLimitUtils;
import com.baidu.StringResourceIds3;
import com.baidu.TorviRiaLog;
import com.baidu.ReflectionUtils;
import com.baidu.ResourceUtils;
import com.baidu.CompoundButtonStyleable;
import com.baidu.StyleIds3;
import com.baidu.SvgColorUtil;
import com.baidu.VRomVersion;
import com.baidu.ViewTraceUtil;
import com.baidu.ViewUtils;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.resmap.ResMapManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the system-color callback interface: each of its methods below decides the current
 * colors and recolors the drawables only when something changed.
 */
public class VCheckBox extends CheckBox implements VThemeIconUtils.ISystemColorRom14, CompoundButtonCallbacks {
    /**
     * Gates the extra logging in logState, setChecked, loadAnimRes, resetDefaultColor and
     * setCheckMultiStatus.
     */
    public static final boolean DEBUG = TorviRiaLog.debugEnabled;
    /**
     * The compat constants are public static and not final, so they are shared by every instance.
     * DEFAULT_COMPAT_TYPE matches neither COMPAT_LATEST nor COMPAT_TO_ROM11, which sends
     * shouldUseSysCheckBox to its merged-ROM-version check.
     */
    public static int DEFAULT_COMPAT_TYPE = -1;
    public static int COMPAT_LATEST = 10;
    public static int COMPAT_TO_ROM11 = 20;

    /**
     * Default style resource, passed to every SvgColorUtil loader. setChecked loads animations
     * only while this is nonzero.
     */
    public int styleId;
    /**
     * Can be replaced by the checkbox_compat_type attribute in initAttributes, even when set
     * through the three-argument constructor.
     */
    public int compatType = DEFAULT_COMPAT_TYPE;
    /**
     * Context returned by ResMapManager.byRomVer. All resource, color and string lookups here go
     * through it. The only exception is scaleByFontSize, which uses getContext().
     */
    public Context themeContext;

    /**
     * Index into the styleRes arrays. updateMultiStatusFromChecked shows the pairs: 0, 3 and 6
     * switch between checked and unchecked, 1 and 4 between checked and partly, 2 and 5 between
     * partly and unchecked.
     */
    public int typeId;

    /**
     * The on and off vectors, plus copies with alpha 77 (about 30% of 255) that setCheckDrawable
     * uses for the disabled states. The two animated drawables stay null until loadAnimRes runs.
     */
    public Drawable onDrawable;
    public Drawable onScaledDrawable;
    public Drawable offDrawable;
    public Drawable offScaledDrawable;
    public Drawable checkedAnimDrawable;
    public Drawable uncheckedAnimDrawable;
    /**
     * Holds the last button drawable this class installed, either a system drawable or the custom
     * selector. onMeasure sizes from it and getDrawable returns it.
     */
    public Drawable sysCheckDrawable;
    /**
     * The default colors are the configured values, and the current colors are the ones last
     * painted into the drawables. The res ids are nonzero only when an attribute gave a
     * non-default color, so resetDefaultColor can resolve that resource again later.
     */
    public int defaultTickColor;
    public int defaultBackgroundColor;
    public int defaultFrameColor;
    public int tickResId;
    public int backgroundResId;
    public int frameResId;
    public int currentTickColor;
    public int currentBackgroundColor;
    public int currentFrameColor;

    /**
     * Width from the last full onMeasure pass. buildTextLayout uses it as part of its cache key.
     */
    public int lastMeasuredWidth;
    public StaticLayout textLayout;
    /**
     * Starts from a helper value and can be overridden by the checkbox_follow_sys_color attribute
     * or by setFollowSystemColor.
     */
    public boolean followSystemColor = VThemeIconUtils.d();
    /**
     * True only when onMeasure found both layout dimensions at 0 or below (match_parent and
     * wrap_content included) and no custom button drawable. onDraw scales the button only in that
     * case.
     */
    public boolean measuredWrapContent = false;
    /**
     * When true, configuration and visibility changes stop recoloring, and onMeasure skips its own
     * sizing.
     */
    public boolean hasCustomButtonDrawable;
    /**
     * When true, setCheckDrawable keeps the view background instead of clearing it.
     */
    public boolean hasCustomBackground;
    public boolean showSysCheckBox = false;
    /**
     * True when global theming is not disabled by attribute and ColorResolver reports an
     * overridden color. It makes shouldUseSysCheckBox choose the system drawables, and it makes
     * type 6 try the scaled bitmap selector.
     */
    public boolean userGlobalThemeSet;
    /**
     * Limit level passed to FontSizeLimitUtils when scaling the button by font size.
     */
    public int fontLimit = 7;
    public boolean fixedFontEnabled;
    /**
     * Read through hasWindowFocus, so setChecked can load transition animations while the window
     * is unfocused.
     */
    public boolean allowAnimWithoutFocus = false;
    // 10: checked, 20: partly checked, 30: unchecked, -1: not set
    public int checkMultiStatus = -1;

    /**
     * Supplies per-type drawable ids and color-flag arrays. It stays null on the system-drawable
     * path, so every use sits behind a showSysCheckBox check.
     */
    public CheckBoxDelegate styleRes;

    /**
     * Once true, toggle() does nothing, so clicks stop flipping the state. setCheckMultiStatus and
     * setCheckMultiStatusChangeListener set it, and nothing in this class clears it.
     */
    public boolean ignoreToggle;
    public CompoundButtonCallbacks.OnCheckedChangeListener checkMultiStatusListener;

    /**
     * Enables the extra CHECKBOX_MASK fill and the substitute frame color when CheckBoxHelper
     * reports compat mode.
     */
    public boolean maskEnabled = false;
    /**
     * When false, onConfigurationChanged keeps the current default colors instead of resolving
     * them again from resources.
     */
    public boolean refreshDefaultResOnConfigChanged = true;

    public VCheckBox(Context context) {
        this(context, null);
    }

    public VCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The three-argument form applies the VCheckBox_Default style resource, so XML inflation
     * always gets the library defaults under any theme attribute.
     */
    public VCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, StyleIds3.VCheckBox_Default);
    }

    public VCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // The themed context must exist before the attributes are read, because they are resolved
        // against it.
        themeContext = ResMapManager.byRomVer(context);
        TypedArray typedArray = ResMapManager.obtainTypedArray(themeContext, attrs, CompoundButtonStyleable.VCheckBox_Style, defStyleAttr, defStyleRes);
        // A missing type_id attribute means type 0, plain checked and unchecked.
        int typeId = typedArray.getInt(CompoundButtonStyleable.VCheckBox_Style_type_id, 0);
        initAttributes(themeContext, typeId, defStyleRes, typedArray);
    }

    public VCheckBox(Context context, int typeId) {
        this(context, typeId, DEFAULT_COMPAT_TYPE);
    }

    /**
     * Takes the type id directly and skips the attribute lookup. compatType is set before
     * initAttributes so shouldUseSysCheckBox sees it, unless the default style supplies
     * checkbox_compat_type.
     */
    public VCheckBox(Context context, int typeId, int compatType) {
        super(context, null, 0, StyleIds3.VCheckBox_Default);
        themeContext = ResMapManager.byRomVer(context);
        this.compatType = compatType;
        TypedArray typedArray = ResMapManager.obtainTypedArray(themeContext, null, CompoundButtonStyleable.VCheckBox_Style, 0, StyleIds3.VCheckBox_Default);
        initAttributes(themeContext, typeId, StyleIds3.VCheckBox_Default, typedArray);
    }

    public final void initAttributes(Context context, int typeId, int defStyleRes, TypedArray typedArray) {
        // Order matters here: resolveTypeId, maskEnabled and shouldUseSysCheckBox all read
        // themeContext, and shouldUseSysCheckBox also needs compatType and userGlobalThemeSet
        // settled first.
        styleId = defStyleRes;
        this.typeId = resolveTypeId(typeId);

        maskEnabled = CheckBoxHelper.isCompatMode(themeContext);

        if (typedArray.hasValue(CompoundButtonStyleable.VCheckBox_Style_checkbox_compat_type)) {
            this.compatType = typedArray.getInt(CompoundButtonStyleable.VCheckBox_Style_checkbox_compat_type, DEFAULT_COMPAT_TYPE);
        }

        // Example: with the disable attribute absent and a color override active, this is true.
        // With the attribute set to true, it is false whatever the override.
        this.userGlobalThemeSet = (!typedArray.hasValue(CompoundButtonStyleable.VCheckBox_Style_checkbox_disable_global_theme) || !typedArray.getBoolean(CompoundButtonStyleable.VCheckBox_Style_checkbox_disable_global_theme, false))
                && ColorResolver.isColorOverridden(themeContext);

        showSysCheckBox = shouldUseSysCheckBox();

        if (!showSysCheckBox) {
            TorviRiaLog.logDebug("vcheckbox_6.0.2.2", "show VCheckBox_vcheckbox_6.0.2.2");
            // Must run before loadBaseDrawables and refreshDrawables, which both dereference
            // styleRes.
            loadStyleResources();

            if (typedArray.hasValue(CompoundButtonStyleable.VCheckBox_Style_checkbox_follow_sys_color)) {
                followSystemColor = typedArray.getBoolean(CompoundButtonStyleable.VCheckBox_Style_checkbox_follow_sys_color, followSystemColor);
            }

            // The helper's default background color is the reference value. When the attribute
            // resolves to that value, a theme override lookup replaces it. Otherwise the
            // attribute's resource id is stored so resetDefaultColor can resolve it again after a
            // configuration change.
            int defaultCheckBackgroundColor = ViewIdUtil.getColor2(themeContext, CheckBoxHelper.getCheckBoxBackgroundColor(themeContext));
            if (typedArray.hasValue(CompoundButtonStyleable.VCheckBox_Style_VCheckBox_Background)) {
                defaultBackgroundColor = typedArray.getColor(CompoundButtonStyleable.VCheckBox_Style_VCheckBox_Background, defaultCheckBackgroundColor);
            }
            if (this.defaultBackgroundColor == defaultCheckBackgroundColor) {
                defaultBackgroundColor = VThemeIconUtils.b(themeContext, "torviria.checkbox.background_color", VThemeIconUtils.a(themeContext));
            } else {
                backgroundResId = typedArray.getResourceId(CompoundButtonStyleable.VCheckBox_Style_VCheckBox_Background, 0);
            }
            currentBackgroundColor = this.defaultBackgroundColor;

            int defaultCheckFrameColor = ViewIdUtil.getColor2(themeContext, CheckBoxHelper.getCheckBoxFrameColor(themeContext));
            if (typedArray.hasValue(CompoundButtonStyleable.VCheckBox_Style_VCheckBox_Frame)) {
                defaultFrameColor = typedArray.getColor(CompoundButtonStyleable.VCheckBox_Style_VCheckBox_Frame, defaultCheckFrameColor);
            }
            // The frame goes through a theme override lookup too. If that still gives the helper's
            // default and mask mode is on, CheckBoxHelper.getDefaultMargin supplies the frame
            // color instead.
            if (defaultFrameColor == defaultCheckFrameColor) {
                defaultFrameColor = VThemeIconUtils.b(themeContext, "torviria.checkbox.frame_color", defaultCheckFrameColor);
                if (defaultFrameColor == defaultCheckFrameColor) {
                    if (maskEnabled) {
                        defaultFrameColor = CheckBoxHelper.getDefaultMargin(themeContext);
                    }
                }
            } else {
                frameResId = typedArray.getResourceId(CompoundButtonStyleable.VCheckBox_Style_VCheckBox_Frame, 0);
            }
            currentFrameColor = defaultFrameColor;

            int defaultCheckTickColor = ViewIdUtil.getColor2(themeContext, CheckBoxHelper.getCheckBoxTickColor(themeContext));
            if (typedArray.hasValue(CompoundButtonStyleable.VCheckBox_Style_VCheckBox_Tick)) {
                defaultTickColor = typedArray.getColor(CompoundButtonStyleable.VCheckBox_Style_VCheckBox_Tick, defaultCheckTickColor);
            }
            // Same pattern as the background: a default-valued tick goes through the override
            // lookup, and any other value keeps its resource id.
            if (this.defaultTickColor == defaultCheckTickColor) {
                defaultTickColor = VThemeIconUtils.b(themeContext, "torviria.checkbox.tick_color", defaultCheckTickColor);
            } else {
                tickResId = typedArray.getResourceId(CompoundButtonStyleable.VCheckBox_Style_VCheckBox_Tick, 0);
            }
            currentTickColor = defaultTickColor;

            // An explicit paddingStart attribute always wins. Otherwise applyStartPadding sets the
            // helper's start padding, but only when the superclass constructor already set some
            // text.
            if (!typedArray.hasValue(CompoundButtonStyleable.VCheckBox_Style_android_paddingStart)) {
                applyStartPadding();
            }
            // Recycled before the drawable work, since nothing below reads the attributes.
            typedArray.recycle();

            // Loads the vectors first, then refreshDrawables fills the current colors and installs
            // the selector. Last comes the call that every color setter in this class also ends
            // with.
            loadBaseDrawables();
            refreshDrawables();
            VThemeIconUtils.a(themeContext, followSystemColor, this);

            logState("after initOrFillCheckBoxDrawable");
        } else {
            TorviRiaLog.logDebug("vcheckbox_6.0.2.2", "ShowSysCheckBox_vcheckbox_6.0.2.2");
            typedArray.recycle();

            // On this path only the system drawable is shown. The tint and background are cleared
            // so it appears unaltered, and the field is stored even when the lookup gave null.
            Drawable sysCheckDrawable = getSysCheckDrawable();

            if (sysCheckDrawable != null) {
                setButtonDrawable(sysCheckDrawable);
            }
            setButtonTintList(null);
            setBackground(null);
            this.sysCheckDrawable = sysCheckDrawable;
        }

        ReflectionUtils.setViewNightMode(this, 0);
        ViewTraceUtil.attachBadge(this, "6.0.2.2");
    }

    /**
     * Takes effect on the next setChecked, through the hasWindowFocus override.
     */
    public void allowLoadAnimWithoutFocus(boolean allowLoadWithoutFocus) {
        allowAnimWithoutFocus = allowLoadWithoutFocus;
    }

    @Override
    public boolean hasWindowFocus() {
        // The override reports focus even when unfocused if animation loading is allowed.
        // Superclass code that calls hasWindowFocus sees the same answer.
        return super.hasWindowFocus() || allowAnimWithoutFocus;
    }

    /**
     * Builds a map from vector path names to colors from the flag array: 0 background, 1 frame, 2
     * tick, 3 an extra path, 4 the mask. The array needs at least four entries, and index 4 is
     * read only when it has exactly five. Example: {true,false,true,false} fills only background
     * and tick.
     */
    public final void applyCurrentColors(Drawable drawable, boolean[] states) {
        HashMap<String, Integer> colors = new HashMap<>();
        if (states[0]) colors.put("CHECK_BOX_BACKGROUND", currentBackgroundColor);
        if (states[1]) colors.put("CHECK_BOX_FRAME", currentFrameColor);
        if (states[2]) colors.put("CHECK_BOX_TICK", currentTickColor);
        // Flag 3 depends on the ROM. On unsupported ROMs it paints the frame stroke with the frame
        // color. On supported ROMs it paints a second tick path with the tick color.
        if (!VRomVersion.isSupportedRom(themeContext)) {
            if (states[3]) colors.put("CHECK_BOX_FRAME_STROKE", currentFrameColor);
        } else {
            if (states[3]) colors.put("CHECK_BOX_TICK_1", currentTickColor);
        }
        if (maskEnabled && states.length == 5 && states[4])
            colors.put("CHECKBOX_MASK", CheckBoxHelper.getDefaultPadding(themeContext));

        SvgColorUtil.fillVectorColor(drawable, colors);
        colors.clear();
    }

    /**
     * Checks that typeId is within the id table. If it is not, it only logs, and the previously
     * loaded vectors stay in place.
     */
    public final void loadBaseDrawables() {
        if (styleRes != null && styleRes.getDrawableIds() != null && styleRes.getDrawableIds().length > typeId) {
            loadStateDrawables(styleRes.getDrawableIds()[typeId]);
        } else {
            TorviRiaLog.logInfo("vcheckbox_6.0.2.2", "readDrawable failed.");
        }
    }

    public final void loadStyleResources() {
        styleRes = CheckBoxHelper.createCheckBoxDelegate(themeContext, compatType);
    }

    /**
     * Index 0 is the checked vector and index 1 the unchecked one. The alpha-77 copies serve as
     * the disabled variants in setCheckDrawable.
     */
    public final void loadStateDrawables(int[] drawableIds) {
        onDrawable = SvgColorUtil.loadVector(themeContext, styleId, drawableIds[0]);
        onScaledDrawable = SvgColorUtil.withAlpha(onDrawable, 77);
        offDrawable = SvgColorUtil.loadVector(themeContext, styleId, drawableIds[1]);
        offScaledDrawable = SvgColorUtil.withAlpha(offDrawable, 77);
    }

    /**
     * Index 2 plays on the unchecked-to-checked transition and index 3 on checked-to-unchecked,
     * matching the addTransition calls in loadAnimRes.
     */
    public final void loadAnimDrawables(int[] drawableIds) {
        checkedAnimDrawable = SvgColorUtil.loadAnimatedVector(themeContext, styleId, drawableIds[2]);
        uncheckedAnimDrawable = SvgColorUtil.loadAnimatedVector(themeContext, styleId, drawableIds[3]);
    }

    /**
     * The animated counterpart of applyCurrentColors, with a null flag array treated as nothing to
     * do. On unsupported ROMs flag 3 fills the tick stroke with the tick color.
     */
    public final void applyDrawableColors(Drawable drawable, boolean[] states) {
        if (states == null) {
            return;
        }

        HashMap<String, Integer> colors = new HashMap<>();
        if (states[0]) colors.put("CHECK_BOX_BACKGROUND", currentBackgroundColor);
        if (states[1]) colors.put("CHECK_BOX_FRAME", currentFrameColor);
        if (states[2]) colors.put("CHECK_BOX_TICK", currentTickColor);
        if (!VRomVersion.isSupportedRom(themeContext)) {
            if (states[3]) colors.put("CHECK_BOX_TICK_STROKE", currentTickColor);
        } else {
            if (states[3]) colors.put("CHECK_BOX_TICK_1", currentTickColor);
        }
        if (maskEnabled && states.length == 5 && states[4])
            colors.put("CHECKBOX_MASK", CheckBoxHelper.getDefaultPadding(themeContext));

        SvgColorUtil.fillAnimatedColor(drawable, colors);
        colors.clear();
    }

    /**
     * Gives each flagged animated path a pair of colors. Background and frame swap places between
     * the two entries, and the tick gets its own color twice. Only flags 0 to 2 are read.
     */
    public final void applyDefaultColors(Drawable drawable, boolean[] states) {
        HashMap<String, Pair<Integer, Integer>> colorPairs = new HashMap<>();
        if (states[0]) colorPairs.put("CHECK_BOX_BACKGROUND", new Pair<>(currentBackgroundColor, currentFrameColor));
        if (states[1]) colorPairs.put("CHECK_BOX_FRAME", new Pair<>(currentFrameColor, currentBackgroundColor));
        if (states[2]) colorPairs.put("CHECK_BOX_TICK", new Pair<>(currentTickColor, currentTickColor));

        SvgColorUtil.updateAnimatorColors(drawable, colorPairs);
        colorPairs.clear();
    }

    /**
     * Fills both the full and the alpha variant, so the enabled and disabled looks carry the same
     * colors.
     */
    public final void applyStateColors(boolean[] onColors, boolean[] offColors) {
        if (onColors != null && onDrawable != null) {
            applyCurrentColors(onDrawable, onColors);
            applyCurrentColors(onScaledDrawable, onColors);
        }
        if (offColors != null && offDrawable != null) {
            applyCurrentColors(offDrawable, offColors);
            applyCurrentColors(offScaledDrawable, offColors);
        }
    }

    /**
     * Each animation gets a direct fill from its on flags and animator color pairs from its off
     * flags. Animations not yet loaded are skipped, which is the usual case until loadAnimRes
     * runs.
     */
    public final void applyAnimColors(boolean[] checkedAnimOnStates, boolean[] checkedAnimOffStates,
                                 boolean[] uncheckedAnimOnStates, boolean[] uncheckedAnimOffStates) {
        if (checkedAnimOnStates != null && checkedAnimDrawable != null) {
            applyDrawableColors(checkedAnimDrawable, checkedAnimOnStates);
        }
        if (checkedAnimOffStates != null && checkedAnimDrawable != null) {
            applyDefaultColors(checkedAnimDrawable, checkedAnimOffStates);
        }
        if (uncheckedAnimOnStates != null && uncheckedAnimDrawable != null) {
            applyDrawableColors(uncheckedAnimDrawable, uncheckedAnimOnStates);
        }
        if (uncheckedAnimOffStates != null && uncheckedAnimDrawable != null) {
            applyDefaultColors(uncheckedAnimDrawable, uncheckedAnimOffStates);
        }
    }

    /**
     * Indexes the styleRes arrays with typeId directly, so typeId must be within their length. The
     * order matters: the colors are filled before the drawables are handed to the new selector.
     */
    public final void refreshDrawables() {
        if (!showSysCheckBox) {
            applyStateColors(styleRes.getOnColorStates()[typeId], styleRes.getOffColorStates()[typeId]);
            applyAnimColors(styleRes.getCheckedAnimOnStates()[typeId], styleRes.getCheckedAnimOffStates()[typeId],
                    styleRes.getUncheckedAnimOnStates()[typeId], styleRes.getUncheckedAnimOffStates()[typeId]);
            applyCheckDrawables(typeId);
        }
    }

    public final void applyCheckDrawables(int typeId) {
        // The alpha copies serve as the disabled drawables. checkedAnimDrawable is passed as the
        // unchecked-to-checked animation.
        this.setCheckDrawable(onDrawable, offDrawable, onScaledDrawable, offScaledDrawable, checkedAnimDrawable, uncheckedAnimDrawable);
    }

    public final void applyStartPadding() {
        // Replaces only the start padding and keeps the other three sides. With empty text the
        // padding is left alone.
        if (!TextUtils.isEmpty(getText())) {
            int startPadding = CheckBoxHelper.getCheckBoxTextPaddingStart(themeContext);
            int top = getPaddingTop();
            int end = getPaddingEnd();
            int bottom = getPaddingBottom();
            setPaddingRelative(startPadding, top, end, bottom);
        }
    }

    /**
     * Builds the global-theme selector for type 6 from four system bitmaps, each scaled to 24dp.
     * It returns null if any of them is null. Any exception while decoding escapes to
     * getSysCheckDrawable, which catches it. No transitions are attached.
     */
    public final StateListDrawable loadScaledSelector() {
        Drawable scaledOnChecked = getGlobalThemeScaleDrawable(ThemeResUtils.getIdentifier(themeContext, "vigour_btn_check_on_normal_light", "drawable", "vivo"));
        Drawable scaledOffChecked = getGlobalThemeScaleDrawable(ThemeResUtils.getIdentifier(themeContext, "vigour_btn_check_off_normal_light", "drawable", "vivo"));
        Drawable scaledDisabledPartialChecked = getGlobalThemeScaleDrawable(ThemeResUtils.getIdentifier(themeContext, "vigour_btn_check_on_disable_light", "drawable", "vivo"));
        Drawable scaledDisabledPartialUnchecked = getGlobalThemeScaleDrawable(ThemeResUtils.getIdentifier(themeContext, "vigour_btn_check_off_disable_light", "drawable", "vivo"));

        if (scaledOnChecked != null && scaledOffChecked != null && scaledDisabledPartialChecked != null && scaledDisabledPartialUnchecked != null) {
            ArrayList<Drawable> selectorDrawables = new ArrayList<>();
            selectorDrawables.add(scaledOnChecked);
            selectorDrawables.add(scaledOffChecked);
            selectorDrawables.add(scaledDisabledPartialChecked);
            selectorDrawables.add(scaledDisabledPartialUnchecked);

            return CreateAnimatedSelector(selectorDrawables, null);
        }
        return null;
    }

    @Override
    public void setMyDynamicColor() {
        // The frame color is derived from a tick-related color at 40% alpha. All three colors come
        // from VThemeIconUtils lookups.
        int backgroundColor = VThemeIconUtils.a(themeContext, VThemeIconUtils.w, VThemeIconUtils.C);
        int tickColor = VThemeIconUtils.a(themeContext, VThemeIconUtils.w, VThemeIconUtils.K);
        int alphaTickColor = ViewUtils.applyAlpha(VThemeIconUtils.a(themeContext, VThemeIconUtils.y, VThemeIconUtils.F), 0.4f);
        // Redraws only when some color differs, which avoids recoloring the vectors on every
        // callback. The frame is compared against the raw alpha color, while the stored value goes
        // through the getCurrentCheckFrameColor hook.
        if (currentBackgroundColor != backgroundColor || currentFrameColor != alphaTickColor || tickColor != currentTickColor) {
            currentBackgroundColor = backgroundColor;
            currentFrameColor = getCurrentCheckFrameColor(alphaTickColor);
            currentTickColor = tickColor;
            refreshDrawables();
        }
        logState("setMyDynamicColor");
    }

    @Override
    public void setMyDynamicColorNightMode() {
        // The night-mode counterpart of setMyDynamicColor, using different lookup constants and
        // the same comparison and refresh rules.
        int backgroundColor = VThemeIconUtils.a(themeContext, VThemeIconUtils.w, VThemeIconUtils.G);
        int tickColor = VThemeIconUtils.a(themeContext, VThemeIconUtils.w, VThemeIconUtils.A);
        int alphaTickColor = ViewUtils.applyAlpha(VThemeIconUtils.a(themeContext, VThemeIconUtils.y, VThemeIconUtils.E), 0.4f);

        if (currentBackgroundColor != backgroundColor || currentFrameColor != alphaTickColor || tickColor != currentTickColor) {
            currentBackgroundColor = backgroundColor;
            currentFrameColor = getCurrentCheckFrameColor(alphaTickColor);
            currentTickColor = tickColor;
            refreshDrawables();
        }
        logState("setMyDynamicColorNightMode");
    }

    @Override
    public void setSystemColorRom13AndLess(float rom13Value) {
        // Only the background takes the system color. The frame returns to its default through the
        // hook, and the tick color is left as it is.
        int frameColor = VThemeIconUtils.j();
        if (currentBackgroundColor != frameColor) {
            currentBackgroundColor = frameColor;
            currentFrameColor = getCurrentCheckFrameColor(defaultFrameColor);
            refreshDrawables();
        }
        logState("setSystemColorRom13AndLess");
    }

    @Override
    public void setSystemColorByDayModeRom14(int[] lightColors) {
        // lightColors must have at least three entries, and index 2 becomes the background.
        // Passing -1 asks the hook for an override. The base hook returns -1, so the frame falls
        // back to defaultFrameColor. A subclass returning opaque white, which is -1 as an ARGB
        // int, counts as no override.
        int backgroundColor = lightColors[2];
        if (currentBackgroundColor != backgroundColor) {
            currentBackgroundColor = backgroundColor;
            int frameColor = getCurrentCheckFrameColor(-1);
            if (frameColor != -1) {
                currentFrameColor = frameColor;
            } else {
                currentFrameColor = defaultFrameColor;
            }
            refreshDrawables();
        }
        logState("setSystemColorByDayModeRom14:");
    }

    @Override
    public void setSystemColorNightModeRom14(int[] lightColors) {
        // Same as the day variant, except that index 2 goes through VThemeIconUtils.g before being
        // used.
        int backgroundColor = VThemeIconUtils.g(lightColors[2]);
        if (currentBackgroundColor != backgroundColor) {
            currentBackgroundColor = backgroundColor;
            int frameColor = getCurrentCheckFrameColor(-1);
            if (frameColor != -1) {
                currentFrameColor = frameColor;
            } else {
                currentFrameColor = defaultFrameColor;
            }
            refreshDrawables();
        }
        logState("setSystemColorNightModeRom14");
    }

    @Override
    public void setViewDefaultColor() {
        // Restores all three configured colors and refreshes only when one of them differs.
        if (currentBackgroundColor != defaultBackgroundColor || currentFrameColor != defaultFrameColor || currentTickColor != defaultTickColor) {
            currentBackgroundColor = defaultBackgroundColor;
            currentFrameColor = getCurrentCheckFrameColor(defaultFrameColor);
            currentTickColor = defaultTickColor;
            refreshDrawables();
        }
        logState("setViewDefaultColor");
    }

    public final int resolveTypeId(int originalTypeId) {
        // Example: type 6 on a device where DeviceUtils.isDomesticBrand() is true but the ROM is
        // not compatible becomes type 0. Any other type, for example 3, is returned unchanged.
        if (DeviceUtils.isDomesticBrand() && originalTypeId == 6 && !VRomVersion.isCompatibleRom(themeContext)) {
            return 0;
        }
        return originalTypeId;
    }

    public final boolean shouldUseSysCheckBox() {
        // The checks run in a fixed order: brand, global theme, explicit compat type, merged ROM
        // version. Example: a non-matching brand, no global theme, compatType -1 and a merged
        // version of 12.5 give true. COMPAT_TO_ROM11 on ROM 13 falls through to false without the
        // merged check.
        if (DeviceUtils.isDomesticBrand()) return false;
        if (userGlobalThemeSet) {
            TorviRiaLog.logDebug("vcheckbox_6.0.2.2", "user has set GlobalTheme flag");
            return true;
        } else if (compatType == COMPAT_TO_ROM11 || compatType == COMPAT_LATEST) {
            if (compatType == COMPAT_LATEST) {
                TorviRiaLog.logDebug("vcheckbox_6.0.2.2", "user set COMPAT_LATEST");
                return false;
            } else if (VRomVersion.getRomVersion() < 13.0f) {
                TorviRiaLog.logDebug("vcheckbox_6.0.2.2", "user set COMPAT_TO_ROM11");
                return true;
            }
        } else if (VRomVersion.getMergedRomVersion(themeContext) < 13.0f) {
            TorviRiaLog.logDebug("vcheckbox_6.0.2.2", "compat to mergedRom");
            return true;
        }
        return false;
    }

    public void changeCheckBoxType(int typeId) {
        if (!showSysCheckBox) {
            // On the custom path, the new type's base vectors load and the animations are dropped,
            // so loadAnimRes loads the new type's set on the next setChecked. Then the selector is
            // rebuilt.
            int resolvedTypeId = resolveTypeId(typeId);
            if (this.typeId != resolvedTypeId) {
                this.typeId = resolvedTypeId;
                loadBaseDrawables();
                checkedAnimDrawable = null;
                uncheckedAnimDrawable = null;
                refreshDrawables();
            }
        } else {
            // The system path compares the raw id without resolveTypeId and only swaps the button
            // when a drawable was found.
            if (this.typeId != typeId) {
                this.typeId = typeId;
                Drawable sysCheckDrawable = getSysCheckDrawable();
                if (sysCheckDrawable != null) {
                    setButtonDrawable(sysCheckDrawable);
                }
                this.sysCheckDrawable = sysCheckDrawable;
            }
        }
    }

    @SuppressLint("RestrictedApi")
    public void setCheckDrawable(Drawable onDrawable, Drawable offDrawable, Drawable onDisableDrawable, Drawable offDisableDrawable, Drawable uncheckToCheckAnim, Drawable checkToUncheckAnim) {
        // If any of the four static drawables is null, nothing is installed and the current button
        // stays.
        AnimatedStateListDrawable stateListDrawable = null;

        ArrayList<Drawable> selectorDrawables = new ArrayList<>();
        ArrayList<Drawable> animatorDrawables = new ArrayList<>();

        // The list order is checked-to-unchecked first, because CreateAnimatedSelector attaches
        // item 0 to the transition from state 1 (checked) to state 2 (unchecked).
        if (checkToUncheckAnim != null && uncheckToCheckAnim != null) {
            animatorDrawables.add(checkToUncheckAnim);
            animatorDrawables.add(uncheckToCheckAnim);
        }

        if (onDrawable != null && offDrawable != null && onDisableDrawable != null && offDisableDrawable != null) {
            selectorDrawables.add(onDrawable);
            selectorDrawables.add(offDrawable);
            selectorDrawables.add(onDisableDrawable);
            selectorDrawables.add(offDisableDrawable);

            // Below API 24 the selector is built without transitions, even when animations were
            // supplied.
            if (animatorDrawables.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                stateListDrawable = CreateAnimatedSelector(selectorDrawables, null);
            } else {
                stateListDrawable = CreateAnimatedSelector(selectorDrawables, animatorDrawables);
            }
        }

        if (stateListDrawable != null) {
            setButtonDrawable(stateListDrawable);
            setButtonTintList(null);
            if (!hasCustomBackground) setBackground(null);
            // Stored here too, so onMeasure sizes the custom selector in the same way as a system
            // drawable.
            this.sysCheckDrawable = stateListDrawable;
        }

        selectorDrawables.clear();
        animatorDrawables.clear();
    }

    private Drawable getSysCheckDrawable() {
        // Types 0 to 5 each map to a named system drawable. Type 6 tries the scaled selector only
        // when global theming is set, and a null from it is returned as is. Every other case falls
        // back to the default name and then to a second name. getIdentifier returns 0 for names it
        // cannot find.
        int sysDrawableId = 0;
        switch (typeId) {
            case 0:
                sysDrawableId = themeContext.getResources().getIdentifier("vigour_btn_check_light", "drawable", "vivo");
                break;
            case 1:
                sysDrawableId = themeContext.getResources().getIdentifier("vigour_btn_check_part_all_light", "drawable", "vivo");
                break;
            case 2:
                sysDrawableId = themeContext.getResources().getIdentifier("vigour_btn_check_part_none_light", "drawable", "vivo");
                break;
            case 3:
                sysDrawableId = themeContext.getResources().getIdentifier("vigour_btn_check_all_none_picture_light", "drawable", "vivo");
                break;
            case 4:
                sysDrawableId = themeContext.getResources().getIdentifier("vigour_btn_check_part_all_picture_light", "drawable", "vivo");
                break;
            case 5:
                sysDrawableId = themeContext.getResources().getIdentifier("vigour_btn_check_part_none_picture_light", "drawable", "vivo");
                break;
            case 6:
                if (userGlobalThemeSet && typeId == 6) {
                    try {
                        return loadScaledSelector();
                    } catch (Exception e) {
                        TorviRiaLog.logError("vcheckbox_6.0.2.2", "getSysCheckDrawable error = " + e.toString());
                    }
                }
                sysDrawableId = 0;
                break;
        }

        if (sysDrawableId == 0) {
            sysDrawableId = themeContext.getResources().getIdentifier("vigour_btn_check_light", "drawable", "vivo");
        }
        if (sysDrawableId == 0) {
            sysDrawableId = themeContext.getResources().getIdentifier("btn_check", "drawable", "vivo");
        }

        // Returns null when neither fallback name exists.
        return sysDrawableId > 0 ? themeContext.getDrawable(sysDrawableId) : null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the custom path, when following system color with the built-in button, reacts. It
        // resolves the defaults again from the stored resource ids or theme lookups, so a
        // night-mode switch picks up new colors.
        if (!showSysCheckBox && followSystemColor && !hasCustomButtonDrawable) {
            if (refreshDefaultResOnConfigChanged) {
                resetDefaultColor(themeContext, true, true, true, true);
            }
            VThemeIconUtils.a(themeContext, true, this);
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        logState("onVisibilityChanged visibility:" + visibility);
        // Becoming visible repeats the system-color call under the same conditions as a
        // configuration change.
        if (!showSysCheckBox && visibility == View.VISIBLE && followSystemColor && !hasCustomButtonDrawable) {
            VThemeIconUtils.a(themeContext, true, this);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // A partly checked box gets a click action labelled with the platform selectAll string. A
        // fully checked box on API 30 and up gets the library's all-selected state description.
        if (checkMultiStatus == 20) {
            int selectAllId = ResourceUtils.getResourceId(themeContext, "selectAll", "string", "android");
            info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK,
                    ResourceUtils.getString(themeContext, selectAllId)));
        } else if (checkMultiStatus == 10 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            info.setStateDescription(ResourceUtils.getString(themeContext,
                    StringResourceIds3.torviria_checkbox_accessibility_all_selected_rom13_0));
        }
    }

    public void resetDefaultColor(Context context, boolean resetBackground, boolean resetFrame, boolean resetTick, boolean resetText) {
        // The context parameter is used only for this log line. Every color resolves through
        // themeContext.
        if (DEBUG && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            TorviRiaLog.logInfo("vcheckbox_6.0.2.2", "resetDefaultColor uiMode:" + context.getResources().getConfiguration().uiMode
                    + " night: " + context.getResources().getConfiguration().isNightModeActive());
        }
        // Each flag chooses one color to resolve again. A stored resource id wins over the theme
        // override lookup. Only the defaults change here, and the current colors follow on the
        // callback issued at the end.
        if (resetBackground) {
            if (backgroundResId != 0) {
                defaultBackgroundColor = ViewIdUtil.getColor2(themeContext, backgroundResId);
            } else {
                defaultBackgroundColor = VThemeIconUtils.b(themeContext, "torviria.checkbox.background_color", VThemeIconUtils.a(themeContext));
            }
        }
        if (resetFrame) {
            if (frameResId != 0) {
                defaultFrameColor = ViewIdUtil.getColor2(themeContext, frameResId);
            } else {
                defaultFrameColor = VThemeIconUtils.b(themeContext, "torviria.checkbox.frame_color",
                        ViewIdUtil.getColor2(themeContext, CheckBoxHelper.getCheckBoxFrameColor(themeContext)));
            }
        }
        if (resetTick) {
            if (tickResId != 0) {
                defaultTickColor = ViewIdUtil.getColor2(themeContext, tickResId);
            } else {
                defaultTickColor = VThemeIconUtils.b(themeContext, "torviria.checkbox.tick_color",
                        ViewIdUtil.getColor2(themeContext, CheckBoxHelper.getCheckBoxTickColor(themeContext)));
            }
        }
        // Text color has no default or current pair and is applied to the view at once.
        if (resetText) {
            setTextColor(ViewIdUtil.getColor2(themeContext, CheckBoxHelper.getTextColor(themeContext)));
        }
        VThemeIconUtils.a(themeContext, followSystemColor, this);
    }

    @Override
    public void setChecked(boolean checked) {
        // setChecked can run from the superclass constructor before themeContext and styleId are
        // assigned, and these checks hold then. Animations load only while the view is enabled and
        // focused, or when allowed without focus.
        if (themeContext != null && styleId != 0 && isEnabled() && hasWindowFocus()) {
            loadAnimRes();
        }

        // Updates the state description before the superclass changes the checked state and
        // refreshes the drawable state.
        updateMultiStatusFromChecked(checked);

        if (DEBUG) {
            TorviRiaLog.logInfo("vcheckbox_6.0.2.2", "setChecked:" + checked + " type:" + typeId + " text:" + getText()
                    + " hasWindowFocus():" + hasWindowFocus() + " hash: " + this.hashCode() + " windowVisible:" + getWindowVisibility()
                    + " visbile:" + getVisibility() + " mAllowLoadAnimWithoutFocus:" + allowAnimWithoutFocus
                    + " mCurrentCheckFrameColor:" + Integer.toHexString(currentFrameColor)
                    + "  mDefaultCheckFrameColor:" + Integer.toHexString(defaultFrameColor));
        }
        super.setChecked(checked);
    }

    public final void loadAnimRes() {
        // Runs only once per type: loading happens while checkedAnimDrawable is null and the
        // button is an AnimatedStateListDrawable, that is, the selector from setCheckDrawable.
        // Transitions are added to the installed selector instead of rebuilding it. The loaded
        // drawables must be AnimatedVectorDrawable, or the casts fail.
        if (!showSysCheckBox) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (getButtonDrawable() instanceof AnimatedStateListDrawable) {
                    AnimatedStateListDrawable stateListDrawable = (AnimatedStateListDrawable) getButtonDrawable();
                    if (checkedAnimDrawable == null) {
                        loadAnimDrawables(styleRes.getDrawableIds()[typeId]);
                        applyAnimColors(styleRes.getCheckedAnimOnStates()[typeId], styleRes.getCheckedAnimOffStates()[typeId],
                                styleRes.getUncheckedAnimOnStates()[typeId], styleRes.getUncheckedAnimOffStates()[typeId]);

                        // state id 1: checked, 2: unchecked
                        stateListDrawable.addTransition(2, 1, (AnimatedVectorDrawable) checkedAnimDrawable, false);
                        stateListDrawable.addTransition(1, 2, (AnimatedVectorDrawable) uncheckedAnimDrawable, false);
                    }
                }
                if (DEBUG)
                    TorviRiaLog.logInfo("vcheckbox_6.0.2.2", "loadAnimRes end type id:" + typeId);
            }
        }
    }

    public final void updateMultiStatusFromChecked(boolean checked) {
        int statusToCheck;
        // Example: type 2 unchecked maps to 30 and checked maps to 20, partly. Unknown types
        // always count as unchecked. Only the description is updated, and checkMultiStatus stays
        // as it is.
        switch (typeId) {
            case 0:
            case 3:
            case 6:
                statusToCheck = checked ? 10 : 30;
                break;
            case 1:
            case 4:
                statusToCheck = checked ? 10 : 20;
                break;
            case 2:
            case 5:
                statusToCheck = checked ? 20 : 30;
                break;
            default:
                statusToCheck = 30;
                break;
        }
        updateStateDescription(statusToCheck);
    }

    public final void updateStateDescription(int statusToCheck) {
        // Works on API 30 and up only. 10 and 30 use the platform checked and not_checked strings,
        // 20 uses the library's partly-checked string, and any other value leaves the description
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            int resId = -1;
            if (statusToCheck == 10) {
                resId = ResourceUtils.getResourceId(themeContext, "checked", "string", "android");
            } else if (statusToCheck == 20) {
                resId = StringResourceIds3.torviria_checkbox_accessibility_part_rom13_0;
            } else if (statusToCheck == 30) {
                resId = ResourceUtils.getResourceId(themeContext, "not_checked", "string", "android");
            }
            if (resId != -1) {
                setStateDescription(themeContext.getResources().getString(resId));
            }
        }
    }

    @Deprecated
    @SuppressLint("RestrictedApi")
    public void changeCheckBoxColor(Context context, int defStyleAttr, int defStyleRes) {
        // Overwrites only the defaults whose attributes the given style defines, then issues the
        // usual color call. It does nothing on the system path.
        if (!showSysCheckBox) {
            TypedArray typedArray = ResMapManager.obtainTypedArray(themeContext, null, CompoundButtonStyleable.VCheckBox_Style, defStyleAttr, defStyleRes);

            if (typedArray.hasValue(CompoundButtonStyleable.VCheckBox_Style_VCheckBox_Background)) {
                defaultBackgroundColor = typedArray.getColor(CompoundButtonStyleable.VCheckBox_Style_VCheckBox_Background, defaultBackgroundColor);
            }
            if (typedArray.hasValue(CompoundButtonStyleable.VCheckBox_Style_VCheckBox_Frame)) {
                defaultFrameColor = typedArray.getColor(CompoundButtonStyleable.VCheckBox_Style_VCheckBox_Frame, defaultFrameColor);
            }
            if (typedArray.hasValue(CompoundButtonStyleable.VCheckBox_Style_VCheckBox_Tick)) {
                defaultTickColor = typedArray.getColor(CompoundButtonStyleable.VCheckBox_Style_VCheckBox_Tick, defaultTickColor);
            }
            typedArray.recycle();
            VThemeIconUtils.a(themeContext, followSystemColor, this);
        }
    }

    public Drawable getGlobalThemeScaleDrawable(int drawableId) {
        // Scales width and height separately to a 24dp square, so aspect ratio is not kept.
        // Example: a 72x72 bitmap at a density where 24dp is 48px is scaled by 0.667 in each axis
        // to 48x48.
        int rawBitmapSize = DensityUtils3.dpToPx(24f);

        Bitmap bitmap = BitmapFactory.decodeResource(themeContext.getResources(), drawableId);
        Matrix scaleMatrix = new Matrix();

        float scaleFactor = (rawBitmapSize * 1.0f) / bitmap.getWidth();
        float scaleFactorHeight = (rawBitmapSize * 1.0f) / bitmap.getHeight();
        scaleMatrix.postScale(scaleFactor, scaleFactorHeight);

        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, true);

        return new BitmapDrawable(themeContext.getResources(), scaledBitmap);

    }

    /**
     * Neither setter requests a layout, so the change shows on the next measure or draw.
     */
    public void fixedFont(boolean fixedFont) {
        this.fixedFontEnabled = fixedFont;
    }

    public void setFontLimit(int fontLimit) {
        this.fontLimit = fontLimit;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The caps stay at Integer.MAX_VALUE for UNSPECIFIED or zero sizes, so the Math.min calls
        // below cap the result only when the parent gave a real bound.
        int validWidthSpec = Integer.MAX_VALUE;
        int validHeightSpec = Integer.MAX_VALUE;

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthSpecSize > 0 && widthMode != MeasureSpec.UNSPECIFIED) {
            validWidthSpec = widthSpecSize;
        }

        if (heightSpecSize > 0 && heightMode != MeasureSpec.UNSPECIFIED) {
            validHeightSpec = heightSpecSize;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        ViewGroup.LayoutParams lp = getLayoutParams();
        // Layout params of 0 or below in both axes count as wrap content, which includes
        // match_parent (-1). Any other case keeps the superclass measurement and returns early
        // without updating lastMeasuredWidth.
        if (lp != null && lp.width <= 0 && lp.height <= 0 && !hasCustomButtonDrawable) {
            measuredWrapContent = true;
        } else {
            measuredWrapContent = false;
            return;
        }

        if (sysCheckDrawable != null) {
            int sysHeight = sysCheckDrawable.getIntrinsicHeight();
            // The button is scaled by font size only on ROM versions above 16, matching the
            // scaling onDraw applies.
            boolean needScale = VRomVersion.isAboveVersion16(themeContext);
            int realBtnWidth;
            int realBtnHeight;
            if (needScale) {
                realBtnWidth = scaleByFontSize(sysCheckDrawable.getIntrinsicWidth());
                realBtnHeight = scaleByFontSize(sysCheckDrawable.getIntrinsicHeight());
            } else {
                realBtnWidth = sysCheckDrawable.getIntrinsicWidth();
                realBtnHeight = sysCheckDrawable.getIntrinsicHeight();
            }

            // With no text and no background, the view shrinks to the button only if the
            // superclass measured it taller than the intrinsic height.
            if (TextUtils.isEmpty(getText()) && getBackground() == null) {
                if (getMeasuredHeight() > sysHeight) {
                    setMeasuredDimension(realBtnWidth, realBtnHeight);
                }
            } else if (!TextUtils.isEmpty(getText()) && needScale) {
                // With text, a view shorter than the button grows to its intrinsic height.
                // Otherwise the width grows by the scaling difference. Example: intrinsic 48,
                // scaled 60, measured 300, cap 320 gives 312. The height becomes the larger of
                // button and text plus vertical padding, also capped.
                if (getMeasuredHeight() < sysHeight) {
                    setMeasuredDimension(getMeasuredWidth(), sysHeight);
                } else {
                    int diff = Math.abs(realBtnWidth - sysCheckDrawable.getIntrinsicWidth());
                    int resultWidth = Math.min(getMeasuredWidth() + diff, validWidthSpec);
                    // The text layout is built here only for vertical centring, because only
                    // onDraw's centred branch draws it.
                    if ((getGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                        buildTextLayout(resultWidth, realBtnWidth);
                    }
                    int resultHeight = textLayout == null ? Math.min(realBtnHeight + getPaddingTop() + getPaddingBottom(), validHeightSpec) :
                            Math.min(Math.max(realBtnHeight, textLayout.getHeight()) + getPaddingTop() + getPaddingBottom(), validHeightSpec);
                    setMeasuredDimension(resultWidth, resultHeight);
                }
            }
        }
        // Recorded after any layout build, so a later buildTextLayout call at the same width can
        // reuse the cached layout.
        lastMeasuredWidth = getMeasuredWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Everything after the lookup, text included, is drawn only when a button drawable was
        // found. Below API 23 the drawable comes from the superclass field by reflection, and any
        // failure there leaves it null.
        ReflectionUtils.setCanvasNightMode(canvas, 0);
        Drawable drawable = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            drawable = getButtonDrawable();
        } else {
            try {
                Field field = Class.forName("android.widget.CompoundButton").getDeclaredField("mButtonDrawable");
                field.setAccessible(true);
                drawable = (Drawable) field.get(this);
            } catch (Exception ignored) {
            }
        }
        if (drawable != null) {
            int verticalGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            int height;
            int width;
            // The scaled size is used only under the same conditions as onMeasure, so the drawn
            // button fits the measured size.
            if (measuredWrapContent && VRomVersion.isAboveVersion16(themeContext)) {
                height = scaleByFontSize(drawable.getIntrinsicHeight());
                width = scaleByFontSize(drawable.getIntrinsicWidth());
            } else {
                height = drawable.getIntrinsicHeight();
                width = drawable.getIntrinsicWidth();
            }
            float offset = 0;
            if (verticalGravity == Gravity.CENTER_VERTICAL) {
                if (!TextUtils.isEmpty(getText())) {
                    // draws the button and the text layout itself so the button lines up with the first text line
                    TextPaint paint = getPaint();
                    Paint.FontMetrics metrics = paint.getFontMetrics();
                    // ascent is negative, so baseLine is the distance from the first line's top to
                    // the middle of its glyphs. Example: top -30, ascent -28, descent 7 gives
                    // textHeight -21 and baseLine 19.5.
                    float textHeight = metrics.descent + metrics.ascent;
                    float baseLine = 0.5f * textHeight - metrics.top;
                    float smallY = 0;
                    float largeY = 0;
                    if (textLayout == null) {
                        buildTextLayout(getMeasuredWidth(), width);
                    }
                    // With several lines or no layout, the button and the text's first line share
                    // a centre. The button sits at paddingTop and the text moves down, or the
                    // button moves down instead. Which one moves depends on whether the text
                    // middle lies above the button centre.
                    if (textLayout == null || textLayout.getLineCount() > 1) {
                        if (baseLine < (getPaddingTop() + height * 0.5f)) {
                            smallY = getPaddingTop();
                            largeY = getPaddingTop() + height * 0.5f - baseLine;
                        } else {
                            smallY = (baseLine - height * 0.5f - getPaddingTop());
                        }
                    } else {
                        // With one line, the button is centred in the view and the text is moved
                        // to match. Example: view 100, button 40 gives smallY 30 and largeY 30 +
                        // 20 - 19.5 = 30.5, drawn at 31.
                        smallY = (getHeight() - height) * 0.5f;
                        largeY = (smallY + height * 0.5f - baseLine);
                    }
                    // x becomes the button's top offset in drawButton, and y is the text's
                    // vertical position.
                    int x = Math.round(smallY);
                    int y = Math.round(largeY);
                    String Language = themeContext.getResources().getConfiguration().locale.getLanguage();
                    // Under these conditions the text is raised by a fourteenth of its size.
                    // Example: 28px text moves up 2px.
                    if (DeviceUtils.isDomesticBrand() && TextUtils.equals(Language, "zh")) {
                        float baseSizeForY = largeY - getTextSize() / 14;
                        y = Math.round(baseSizeForY);
                    }
                    drawButton(canvas, drawable, height, width, x);
                    if (textLayout != null) {
                        // Clamps the text so the layout never extends past the measured bottom.
                        if (textLayout.getHeight() + y > getMeasuredHeight()) {
                            y = getMeasuredHeight() - textLayout.getHeight();
                        }
                        paint.setColor(getCurrentTextColor());
                        paint.setTextSize(getTextSize());
                        int xt;
                        // In RTL the text starts paddingEnd from the left edge. In LTR it starts
                        // after the start padding plus the button width, while the button itself
                        // is drawn from x 0.
                        if (this.getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                            xt = getPaddingEnd();
                        } else {
                            xt = getPaddingStart() + width;
                        }
                        canvas.save();
                        canvas.translate(xt, y);
                        textLayout.draw(canvas);
                        canvas.restore();
                    }
                    // Returns without calling super, which would draw the text a second time.
                    return;
                }
                offset = (getHeight() - height) / 2.0f;
            } else if (verticalGravity == Gravity.BOTTOM) {
                offset = getHeight() - height;
            }
            // With text in any other gravity, the superclass draws both button and text. This
            // class draws the button itself only when there is no text.
            if (!TextUtils.isEmpty(getText())) {
                super.onDraw(canvas);
                return;
            }
            drawButton(canvas, drawable, height, width, Math.round(offset));
        }
    }

    public final StaticLayout buildTextLayout(int width, int btnWidth) {
        // The cached layout is reused when the text and the last measured width both match.
        if (textLayout != null && lastMeasuredWidth == width && TextUtils.equals(textLayout.getText(), getText())) {
            return textLayout;
        }
        TextPaint textPaint = getPaint();
        CharSequence text = getText();
        // Example: width 300, start and end padding 16 each and a 48px button leave 220 for text.
        // The value never goes below 0.
        int textWidth = Math.max(width - getPaddingStart() - getPaddingEnd() - btnWidth, 0);
        // The pre-API-28 constructor cannot set break strategy, hyphenation, justification or max
        // lines, so those apply only on newer versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            textLayout = new StaticLayout(getText(), textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        } else {
            textLayout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .setUseLineSpacingFromFallbacks(isFallbackLineSpacing())
                    .setBreakStrategy(getBreakStrategy())
                    .setHyphenationFrequency(getHyphenationFrequency())
                    .setJustificationMode(getJustificationMode())
                    .setMaxLines(getMaxLines())
                    .build();
        }
        return textLayout;
    }

    public final void drawButton(Canvas canvas, Drawable drawable, int height, int width, int offset) {
        // A negative offset is clamped to 0, so the button never starts above the view.
        int top = Math.max(offset, 0);
        int bottom = top + height;
        int left;
        int right;
        // Only an exact CENTER gravity centres the button and text as a group. Example: view 400,
        // button 48, text 152 gives left 100.
        if (getGravity() == Gravity.CENTER) {
            TextPaint paint = getPaint();
            CharSequence text = getText();
            left = ( int ) (getWidth() - width - paint.measureText(text.toString())) / 2;
            right = left + width;
        } else {
            int layoutDirection = getLayoutDirection();
            // Otherwise the button hugs the left edge in LTR and the right edge in RTL.
            left = (layoutDirection == LAYOUT_DIRECTION_RTL) ? (getWidth() - width) : 0;
            right = (layoutDirection == LAYOUT_DIRECTION_RTL) ? getWidth() : width;
        }
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }

    public void setCheckTickColor(int tickColor) {
        // The color setters store defaults only and do nothing on the system path. The current
        // colors change when a color callback runs.
        if (!showSysCheckBox) {
            defaultTickColor = tickColor;
            VThemeIconUtils.a(themeContext, followSystemColor, this);
        }
    }

    public void setCheckBackgroundColor(int backgroundColor) {
        logState("setCheckBackgroundColor");
        if (!showSysCheckBox) {
            defaultBackgroundColor = backgroundColor;
            VThemeIconUtils.a(themeContext, followSystemColor, this);
        }
    }

    public void setCheckFrameColor(int frameColor) {
        if (!showSysCheckBox) {
            defaultFrameColor = frameColor;
            VThemeIconUtils.a(themeContext, followSystemColor, this);
        }
    }

    public void setCheckBackgroundAndTickColor(int backgroundColor, int tickColor) {
        logState("setCheckBackgroundAndTickColor");
        if (!showSysCheckBox) {
            defaultBackgroundColor = backgroundColor;
            defaultTickColor = tickColor;
            VThemeIconUtils.a(themeContext, followSystemColor, this);
        }
    }

    public void setCheckBackgroundAndFrameColor(int backgroundColor, int frameColor) {
        logState("setCheckBackgroundAndFrameColor");
        if (!showSysCheckBox) {
            defaultBackgroundColor = backgroundColor;
            defaultFrameColor = frameColor;
            VThemeIconUtils.a(themeContext, followSystemColor, this);
        }
    }

    public void setCheckBackgroundFrameTickColor(int backgroundColor, int frameColor, int tickColor) {
        logState("setCheckBackgroundFrameTickColor");
        if (!showSysCheckBox) {
            defaultBackgroundColor = backgroundColor;
            defaultFrameColor = frameColor;
            defaultTickColor = tickColor;
            VThemeIconUtils.a(themeContext, followSystemColor, this);
        }
    }

    /**
     * Ignored on the system path, so the flag there keeps its constructor value.
     */
    public void setFollowSystemColor(boolean follow) {
        logState("setFollowSystemColor");
        if (!showSysCheckBox) {
            this.followSystemColor = follow;
            VThemeIconUtils.a(themeContext, followSystemColor, this);
        }
    }

    // checkStatus: 10 checked, 20 partly checked, 30 unchecked
    public boolean setCheckMultiStatus(int checkStatus) {
        // Returns false for the current status. A new status is stored, and toggling disabled,
        // before any change happens. Types outside 0 to 5 store it but report no change and skip
        // the listener. Nested setChecked calls set the description again from the type mapping,
        // which gives the same status.
        if (checkStatus == checkMultiStatus) {
            if (DEBUG) {
                TorviRiaLog.logInfo("vcheckbox_6.0.2.2", "setCheckMultiStatus checkStatus:" + checkStatus + " mCurrentCheckMultiStatus:" + checkMultiStatus);
            }
            return false;
        }
        this.checkMultiStatus = checkStatus;
        ignoreToggle = true;
        updateStateDescription(checkStatus);

        if (DEBUG)
            TorviRiaLog.logInfo("vcheckbox_6.0.2.2", "setCheckMultiStatus mCurrentTypeId:" + typeId + " ischeck:" + isChecked() + " checkStatus:" + checkStatus);

        boolean statusChanged = false;

        switch (typeId) {
            case 0:
            case 3:
                // Example: type 0 while checked, asked for 20, switches to type 1 (checked and
                // partly) and unchecks, which shows the partly glyph.
                if (isChecked()) {
                    if (checkStatus == 20) {
                        changeCheckBoxType(typeId == 0 ? 1 : 4);
                        setChecked(false);
                        statusChanged = true;
                    } else if (checkStatus == 30) {
                        setChecked(false);
                        statusChanged = true;
                    }
                } else {
                    if (checkStatus == 10) {
                        setChecked(true);
                        statusChanged = true;
                    } else if (checkStatus == 20) {
                        changeCheckBoxType(typeId == 0 ? 2 : 5);
                        setChecked(true);
                        statusChanged = true;
                    }
                }
                break;
            case 1:
            case 4:
                if (isChecked()) {
                    if (checkStatus == 20) {
                        setChecked(false);
                        statusChanged = true;
                    } else if (checkStatus == 30) {
                        changeCheckBoxType(typeId == 1 ? 0 : 3);
                        setChecked(false);
                        statusChanged = true;
                    }
                } else {
                    if (checkStatus == 10) {
                        setChecked(true);
                        statusChanged = true;
                    } else if (checkStatus == 30) {
                        // Type 1 unchecked already shows partly. After switching to type 2,
                        // checking keeps the partly glyph, so the following uncheck runs as a
                        // checked-to-unchecked change toward the unchecked glyph.
                        changeCheckBoxType(typeId == 1 ? 2 : 5);
                        setChecked(true);
                        setChecked(false);
                        statusChanged = true;
                    }
                }
                break;
            case 2:
            case 5:
                if (isChecked()) {
                    if (checkStatus == 10) {
                        // Mirror of the case above: type 2 checked shows partly, so it switches to
                        // type 1, unchecks to keep that glyph and then checks to reach checked.
                        changeCheckBoxType(typeId == 2 ? 1 : 4);
                        setChecked(false);
                        setChecked(true);
                        statusChanged = true;
                    } else if (checkStatus == 30) {
                        setChecked(false);
                        statusChanged = true;
                    }
                } else {
                    if (checkStatus == 10) {
                        changeCheckBoxType(typeId == 2 ? 0 : 3);
                        setChecked(true);
                        statusChanged = true;
                    } else if (checkStatus == 20) {
                        setChecked(true);
                        statusChanged = true;
                    }
                }
                break;
            default:
                break;
        }

        // The listener fires only when the visible state changed, and receives the stored status.
        if (checkMultiStatusListener != null && statusChanged) {
            checkMultiStatusListener.onCheckedChanged(this, checkMultiStatus);
        }

        return statusChanged;
    }

    public void disableAccessibilityNodeInfo(boolean disableAccessibility) {
    }

    @Deprecated
    public void showDrawableSize() {
    }

    /**
     * Uses the deprecated superclass setter. A non-null background is marked custom, so
     * setCheckDrawable will not clear it.
     */
    public void setVBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        this.hasCustomBackground = background != null;
    }

    public void setVBackgroundDrawable(Drawable background, boolean customBackground) {
        super.setBackgroundDrawable(background);
        this.hasCustomBackground = customBackground;
    }

    /**
     * A non-null drawable is marked custom, which stops configuration and visibility recoloring
     * and onMeasure's own sizing. sysCheckDrawable is not updated here.
     */
    public void setVButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);
        this.hasCustomButtonDrawable = drawable != null;
    }

    public void setVButtonDrawable(Drawable drawable, boolean customButtonDrawable) {
        super.setButtonDrawable(drawable);
        this.hasCustomButtonDrawable = customButtonDrawable;
    }

    public final void logState(String info) {
        if (DEBUG) {
            TorviRiaLog.logInfo("vcheckbox_6.0.2.2", info + " mCurrentCheckBackgroundColor:" + Integer.toHexString(currentBackgroundColor)
                    + " mDefaultCheckBackgroundColor:" + Integer.toHexString(defaultBackgroundColor) + " mCurrentCheckFrameColor:" + Integer.toHexString(currentFrameColor)
                    + " mDefaultCheckFrameColor:" + Integer.toHexString(defaultFrameColor) + " mCurrentCheckTickColor:" + Integer.toHexString(currentTickColor)
                    + " mDefaultCheckTickColor:" + Integer.toHexString(defaultTickColor) + " mFollowSystemColor:" + followSystemColor
                    + " text:" + getText() + " hash:" + hashCode() + " typeId:" + typeId);
        }
    }

    public final int scaleByFontSize(int size) {
        // Sizes are left unchanged with fixed font or a font version of 1 or below. Otherwise
        // FontSizeLimitUtils scales them, and the cast truncates the result.
        if (fixedFontEnabled || ViewUtils.getFontVersion() <= 1) {
            return size;
        }
        return (int) FontSizeLimitUtils.getLimitedTextSize(getContext(), size, fontLimit);
    }

    /**
     * Hook that returns its argument. Every color callback passes the frame color through it, and
     * the ROM 14 paths pass -1 to mean no override.
     */
    public int getCurrentCheckFrameColor(int defaultFrameColor) {
        return defaultFrameColor;
    }

    public int getCurrentTypeId() {
        // Returns -1 on the system path, whatever typeId holds.
        if (showSysCheckBox) {
            return -1;
        }
        return typeId;
    }

    public boolean isShowSysCheckBox() {
        return showSysCheckBox;
    }

    public int getCurrentCheckMultiStatus() {
        return checkMultiStatus;
    }

    public Drawable getDrawable(boolean hasDynamicColor) {
        // Has side effects: it changes followSystemColor and may load the transitions. This
        // loading bypasses the focus check that setChecked applies.
        if (!showSysCheckBox) {
            setFollowSystemColor(hasDynamicColor);
            if (checkedAnimDrawable == null) {
                loadAnimRes();
            }
        }
        return sysCheckDrawable;
    }

    public void setCheckMultiStatusChangeListener(CompoundButtonCallbacks.OnCheckedChangeListener listener) {
        // Registering a listener also turns off click toggling, so state then changes only through
        // setCheckMultiStatus or setChecked.
        ignoreToggle = true;
        checkMultiStatusListener = listener;
    }

    public void setShouldRefreshDefaultResOnConfigChanged(boolean shouldRefresh) {
        refreshDefaultResOnConfigChanged = shouldRefresh;
    }

    @Override
    public void toggle() {
        if (!ignoreToggle) {
            super.toggle();
        }
    }

    // state id 1: enabled and checked, 2: enabled and unchecked
    @SuppressLint("RestrictedApi")
    public static AnimatedStateListDrawable CreateAnimatedSelector(ArrayList<Drawable> selectorDrawables, ArrayList<Drawable> animatorDrawables) {
        // States are matched in order, first match wins. Items are 0 enabled checked, 1 enabled
        // unchecked, 2 disabled checked, 3 disabled unchecked. Only the enabled states get ids 1
        // and 2, so transitions play only between them. An empty list leaves the selector without
        // states.
        AnimatedStateListDrawable selector = new AnimatedStateListDrawable();
        if (selectorDrawables != null && !selectorDrawables.isEmpty()) {
            selector.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, selectorDrawables.get(0), 1);
            selector.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, selectorDrawables.get(1), 2);
            selector.addState(new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked, -android.R.attr.state_window_focused}, selectorDrawables.get(2));
            selector.addState(new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked, -android.R.attr.state_window_focused}, selectorDrawables.get(3));
            selector.addState(new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked, android.R.attr.state_focused}, selectorDrawables.get(2));
            selector.addState(new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked, android.R.attr.state_focused}, selectorDrawables.get(3));
            selector.addState(new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}, selectorDrawables.get(3));
            selector.addState(new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, selectorDrawables.get(2));
        }

        if (animatorDrawables != null && !animatorDrawables.isEmpty()) {
            // Item 0 plays from checked (1) to unchecked (2), and item 1 the other way. The casts
            // need AnimatedVectorDrawable instances.
            selector.addTransition(1, 2, (AnimatedVectorDrawable) animatorDrawables.get(0), false);
            selector.addTransition(2, 1, (AnimatedVectorDrawable) animatorDrawables.get(1), false);
        }

        return selector;
    }
}
