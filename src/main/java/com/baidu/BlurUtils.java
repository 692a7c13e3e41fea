/*
 * Applies and clears a platform blur "material" on Android views by calling hidden View and
 * Configuration methods through reflection. Callers enter through the setBlurEffect wrappers,
 * which funnel into applyBlurEffect or, for inverted configs, setBlurEffectCustomized. These check
 * global switches, platform feature support and a view tag, pick a material id from lazily built
 * light and night tables, call setMaterial, report the outcome to a ToggleCallback, and then push
 * optional BlurConfig settings to the view. Each reflective Method is looked up on first use and
 * cached in a static field, and feature support is probed once and latched, so all this state is
 * process-wide and shared by every caller.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.provider.Settings;
import android.view.View;

import com.torviria.core.utils.VThemeIconUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class BlurUtils {
    /**
     * Filled lazily by initMaterialMapLight and initMaterialMapNight; each maps a blur type key to
     * the material id passed to setMaterial. Key 8 has no entry in either table, so a lookup for
     * it yields -1 from getMaterialByNightMode.
     */
    public static Map<Integer, Integer> lightMaterials = null;
    public static Map<Integer, Integer> nightMaterials = null;
    /**
     * Filled by initLightClearTypes and initNightClearTypes with one entry each, for key 19, and
     * read by getClearType.
     */
    public static Map<Integer, Integer> lightClearTypes = null;
    public static Map<Integer, Integer> nightClearTypes = null;
    /**
     * Written by isVivoSpaceSystemSupported from the feature's "version" attribute;
     * setBlurEffectCustomized uses the 13-argument customized overload only when it is above 2.
     */
    public static int spaceFeatureVersion = 0;
    /**
     * Global switch read by isBlurEnabledForContext and isBlurEnabled; setBlurEnabled changes it
     * for every view at once.
     */
    public static boolean blurEnabled = true;
    /**
     * applyBlurEffect tests windowBlurEnabled for window blur and viewBlurEnabled for view blur;
     * view blur starts off, so view-level requests fail until setViewBlurEnabled(true) is called.
     */
    public static boolean windowBlurEnabled = true;
    public static boolean viewBlurEnabled = false;
    /**
     * When true, getMaterialByMode and getClearTypeByMode pick the night table unless the caller's
     * mode is 2.
     */
    public static boolean blurUnavailable = false;

    /**
     * Reflective lookups cached on first use and reused for every later view, whatever that view's
     * class; each use site checks for null before looking up, so a failed lookup is tried again on
     * the next call.
     */
    public static Method setMaterialMethod = null;
    public static Method setMaterialCornerRadiusFourMethod = null;
    public static Method enableMaterialG2StyleMethod = null;
    public static Method setMaterialCornerRadiusMethod = null;
    public static Method clearMaterialMethod = null;
    public static Method setMaterialDefaultMethod = null;
    /**
     * isFeatureSupportMethod and getFeatureAttributeMethod are found on the platform feature class
     * and invoked statically; getSpaceSystemModeMethod is found on the runtime class of the
     * context's Configuration.
     */
    public static Method isFeatureSupportMethod = null;
    public static Method setMaterialAlphaMethod = null;
    public static Method setGrayClearMethod = null;
    public static Method getFeatureAttributeMethod = null;
    public static Method setMaterialCustomizedMethod = null;
    public static Method setMaterialCustomizedV3Method = null;
    public static Method getSpaceSystemModeMethod = null;

    /**
     * Read together with blurUnavailable during mode selection: 1 forces the night table and 2 the
     * light table, and -1 inverts the current night mode, unless the caller's mode is 1 or 2.
     */
    public static int spaceSystemMode = 0;
    /**
     * Latch for isVivoSpaceSystemSupported: once set, the cached spaceFeatureSupported is returned
     * without probing again, even if the earlier probe failed.
     */
    public static boolean spaceFeatureChecked = false;
    public static boolean spaceFeatureSupported = false;
    /**
     * Chooses how isNightMode decides: from the system setting when true, from VThemeIconUtils.c
     * otherwise.
     */
    public static boolean judgeNightModeBySettings = false;

    static {
        lightMaterials = null;
        nightMaterials = null;
        lightClearTypes = null;
        nightClearTypes = null;
        spaceFeatureVersion = 0;
        blurEnabled = true;
        windowBlurEnabled = true;
        viewBlurEnabled = false;
        blurUnavailable = false;
        setMaterialMethod = null;
        setMaterialCornerRadiusFourMethod = null;
        enableMaterialG2StyleMethod = null;
        setMaterialCornerRadiusMethod = null;
        clearMaterialMethod = null;
        setMaterialDefaultMethod = null;
        isFeatureSupportMethod = null;
        setMaterialAlphaMethod = null;
        setGrayClearMethod = null;
        getFeatureAttributeMethod = null;
        setMaterialCustomizedMethod = null;
        setMaterialCustomizedV3Method = null;
        getSpaceSystemModeMethod = null;
        spaceSystemMode = 0;
        spaceFeatureChecked = false;
        spaceFeatureSupported = false;
        judgeNightModeBySettings = false;

        AppConfig3.dpToPx(16.0F);
    }

    /**
     * Passes no BlurConfig and material night mode 0, so the material follows the current night
     * mode; mode travels on as applyBlurEffect's quality argument.
     */
    public static void setBlurEffectSimple(View view, int contentType, boolean isWindowBlur, boolean isViewBlurEnabled, boolean isApplyGlobalTheme, boolean hasCustomBackground, int mode, ToggleCallback callback) {
        setBlurEffectWithMode(view, contentType, null, isWindowBlur, isViewBlurEnabled, isApplyGlobalTheme, hasCustomBackground, 0, mode, callback);
    }

    /**
     * Builds both tables if needed, then looks type up in the night or light table; a missing key
     * leaves -1, which applyBlurEffect treats as failure. Example: type 3 yields 258 at night and
     * 208 in light mode. The catch also returns -1 on any unexpected lookup error.
     */
    public static int getMaterialByNightMode(Context ctx, boolean isNightMode, int type) {
        initMaterialMapLight();
        initMaterialMapNight();
        int material = -1;
        if (com.baidu.Logger5.debugEnabled) {
            com.baidu.Logger5.logDebug("VBlurUtils", "getMaterial-isNightMode:" + isNightMode + ",type:" + type);
        }

        try {
            if (isNightMode) {
                // Checking for null before the second get keeps a missing entry from being unboxed
                // into a NullPointerException.
                if (nightMaterials.get(type) != null) {
                    material = nightMaterials.get(type);
                }
            } else if (lightMaterials.get(type) != null) {
                material = lightMaterials.get(type);
            }
        } catch (Exception e) {
            com.baidu.Logger5.logDebug("VBlurUtils", "getMaterial error");
        }

        return material;
    }

    /**
     * Builds the light clear table once; only key 19 is present, so any other key makes
     * getClearType return -1.
     */
    public static void initLightClearTypes() {
        if (lightClearTypes == null) {
            lightClearTypes = new HashMap();
            lightClearTypes.put(19, 1);
        }
    }

    public static void initNightClearTypes() {
        if (nightClearTypes == null) {
            nightClearTypes = new HashMap();
            nightClearTypes.put(19, 2);
        }
    }

    /**
     * The table is built only while the field is null, so it is created once and then only read.
     * Types 20 and 21 reuse the ids of types 7 and 4 (259 and 254).
     */
    public static void initMaterialMapNight() {
        if (nightMaterials == null) {
            nightMaterials = new HashMap();
            nightMaterials.put(0, 256);
            nightMaterials.put(1, 257);
            nightMaterials.put(2, 252);
            nightMaterials.put(3, 258);
            nightMaterials.put(4, 254);
            nightMaterials.put(5, 260);
            nightMaterials.put(6, 251);
            nightMaterials.put(7, 259);
            nightMaterials.put(9, 255);
            nightMaterials.put(10, 261);
            nightMaterials.put(11, 253);
            nightMaterials.put(12, 262);
            nightMaterials.put(13, 263);
            nightMaterials.put(18, 264);
            nightMaterials.put(19, 265);
            nightMaterials.put(20, 259);
            nightMaterials.put(21, 254);
            nightMaterials.put(14, 51);
            nightMaterials.put(15, 52);
            nightMaterials.put(16, 53);
            nightMaterials.put(17, 54);
        }
    }

    /**
     * Light counterpart of initMaterialMapNight; type 20 reuses type 7's id 209, while type 21
     * maps to 254, the same id as in the night table.
     */
    public static void initMaterialMapLight() {
        if (lightMaterials == null) {
            lightMaterials = new HashMap();
            lightMaterials.put(0, 206);
            lightMaterials.put(1, 207);
            lightMaterials.put(2, 202);
            lightMaterials.put(3, 208);
            lightMaterials.put(4, 204);
            lightMaterials.put(5, 210);
            lightMaterials.put(6, 201);
            lightMaterials.put(7, 209);
            lightMaterials.put(9, 205);
            lightMaterials.put(10, 211);
            lightMaterials.put(11, 203);
            lightMaterials.put(12, 212);
            lightMaterials.put(13, 213);
            lightMaterials.put(18, 214);
            lightMaterials.put(19, 215);
            lightMaterials.put(20, 209);
            lightMaterials.put(21, 254);
            lightMaterials.put(14, 1);
            lightMaterials.put(15, 2);
            lightMaterials.put(16, 3);
            lightMaterials.put(17, 4);
        }
    }

    @Deprecated
    public static boolean isVivoSpaceSystemSupported() {
        // Probed once per process; spaceFeatureChecked is set before the probe, so a probe that
        // throws is cached as well, as false.
        if (spaceFeatureChecked) {
            return spaceFeatureSupported;
        } else {
            spaceFeatureChecked = true;

            try {
                // Looked up by name; where the class is absent, ClassNotFoundException falls to
                // the catch and support becomes false.
                Class featureClass = Class.forName("android.util.FtFeature");
                if (isFeatureSupportMethod == null) {
                    isFeatureSupportMethod = featureClass.getDeclaredMethod("isFeatureSupport", new Class[]{String.class});
                    isFeatureSupportMethod.setAccessible(true);
                }

                // A static method, so the receiver is null; a null or false answer means
                // unsupported.
                Boolean supported = (Boolean) isFeatureSupportMethod.invoke(null, new Object[]{"vivo.software.spacesystem"});
                if (supported != null && supported.booleanValue()) {
                    if (getFeatureAttributeMethod == null) {
                        getFeatureAttributeMethod = featureClass.getDeclaredMethod("getFeatureAttribute", new Class[]{String.class, String.class, String.class});
                        getFeatureAttributeMethod.setAccessible(true);
                    }

                    // Reads the feature's "version" attribute with "1" as the default and parses
                    // it; a non-numeric value throws NumberFormatException into the catch.
                    // Example: "3" gives version 3, support true and the 13-argument customized
                    // path, while "1" gives support false.
                    spaceFeatureVersion = Integer.parseInt((String) getFeatureAttributeMethod.invoke(featureClass, new Object[]{"vivo.software.spacesystem", "version", "1"}));
                    spaceFeatureSupported = spaceFeatureVersion >= 2;
                } else {
                    spaceFeatureSupported = false;
                }
            } catch (Exception e) {
                Logger5.logError("VBlurUtils", "isFeatureSupport failed: " + e.toString());
                spaceFeatureSupported = false;
            }

            return spaceFeatureSupported;
        }
    }

    /**
     * isSameInLightDarkMode true becomes material night mode 1, which getMaterialByMode maps to
     * the night table in every case; false becomes 2, which always maps to the light table.
     */
    public static void setBlurEffectWithParams(View view, int contentType, BlurConfig blurConfig, boolean isWindowBlur, boolean isViewBlurEnabled, boolean isApplyGlobalTheme, boolean isSameInLightDarkMode, boolean hasCustomBackground, int mode, ToggleCallback blurCallback) {
        setBlurEffectWithMode(view, contentType, blurConfig, isWindowBlur, isViewBlurEnabled, isApplyGlobalTheme, hasCustomBackground, isSameInLightDarkMode ? 1 : 2, mode, blurCallback);
    }

    /**
     * Argument order shifts here: materialNightMode arrives in applyBlurEffect's mode parameter
     * and mode in its quality parameter, and the view's own context is used.
     */
    public static void setBlurEffectWithMode(View view, int windowBlurEffectPriority, BlurConfig blurConfig, boolean isWindowBlur, boolean isViewBlurEnabled, boolean isApplyGlobalTheme, boolean hasCustomBackground, int materialNightMode, int mode, ToggleCallback callback) {
        applyBlurEffect((Context) null, view, windowBlurEffectPriority, blurConfig, isWindowBlur, isViewBlurEnabled, isApplyGlobalTheme, hasCustomBackground, materialNightMode, mode, callback);
    }

    /**
     * Like the other one-line setters below, this does nothing for a null view and otherwise calls
     * the named View method through VersionUtil.invokeMethod.
     */
    public static void setMaterialGroupId(View view, int groupId) {
        if (view == null) {
        } else {
            VersionUtil.invokeMethod(view, "setMaterialGroupID", new Class[]{Integer.TYPE}, new Object[]{groupId});
        }
    }

    public static void setWindowBlurMarkerColor(View view, int color) {
        if (view == null) {
        } else {
            VersionUtil.invokeMethod(view, "setWindowBlurMarkerColor", new Class[]{Integer.TYPE}, new Object[]{color});
        }
    }

    public static void setWindowBlurAutoClipToOutline(View view, boolean enableClip) {
        if (view == null) {
        } else {
            VersionUtil.invokeMethod(view, "setWindowBlurAutoClipToOutline", new Class[]{Boolean.TYPE}, new Object[]{enableClip});
        }
    }

    /**
     * Returns nothing; the outcome reaches the caller only through callback. priority is the table
     * key, mode selects light or night, and quality only matters in the early exit.
     */
    public static void applyBlurEffect(Context context, View view, int priority, BlurConfig config, boolean isWindowBlur, boolean isBlurResponse, boolean isTransparent, boolean hasBackgroundImage, int mode, int quality, ToggleCallback callback) {
        // A null view, or quality 1 while VersionUtil.isOverSeas() is true, fails at once without
        // touching the view.
        if (view == null || quality == 1 && VersionUtil.isOverSeas()) {
            com.baidu.Logger5.logDebug("VBlurUtils", "view == null");
            notifyCallback(callback, false);
        } else {
            // An inverted config takes the customized path instead; isBlurResponse, isTransparent
            // and hasBackgroundImage fill its isWindowBlur, isViewBlurEnabled and
            // isApplyGlobalTheme slots.
            if (config != null && config.isInverted()) {
                setBlurEffectCustomizedSimple(view, config, isBlurResponse, isTransparent, hasBackgroundImage, callback);
            } else {
                if (context == null) {
                    context = view.getContext();
                }

                boolean globalBlurEnabled = isBlurEnabledForContext(context);
                if (Logger5.debugEnabled) {
                    Logger5.logDebug("VBlurUtils", "view:" + view + ",globalBlurEnabled:" + globalBlurEnabled + ",sGlobalWindowBlurEnabled:" + windowBlurEnabled + ",sGlobalViewBlurEnabled:" + viewBlurEnabled + ",isVivoPhone:" + FoldUtil.isVivo() + ",isViewBlurEnabled:" + isBlurResponse + ",isApplyGlobalTheme:" + isTransparent + ",hasCustomBackground:" + hasBackgroundImage + ",clearMaterialTag:" + StringUtils8.toBooleanOrDefault(ViewUtils.getTag(view, ViewIdResources.tag_child_view_clear_material), false) + ",materialTag:" + ViewUtils.getTag(view, ViewIdResources.tag_child_view_clear_material) + ",materialNightMode:" + mode);
                }


                // Blur is applied only when all of these hold: blur is enabled for the context,
                // the matching window or view switch is on, isBlurResponse is true, isTransparent
                // and hasBackgroundImage are false, FoldUtil.isVivo() is true, and the view is not
                // tagged true with tag_child_view_clear_material. Example: for window blur with
                // windowBlurEnabled true, both switch tests pass, because the view-switch test
                // applies only when isWindowBlur is false.
                if (globalBlurEnabled && (!isWindowBlur || windowBlurEnabled) && (isWindowBlur || viewBlurEnabled) && isBlurResponse && !isTransparent && !hasBackgroundImage && FoldUtil.isVivo() && !StringUtils8.toBooleanOrDefault(ViewUtils.getTag(view, ViewIdResources.tag_child_view_clear_material), false)) {
                    int materialType = getMaterialByMode(context, view, priority, mode);
                    // Content type is 0 for window blur and 1 for view blur, unless the config
                    // sets its own.
                    int finalContentType = !isWindowBlur ? 1 : 0;
                    // A config rotation other than -1 replaces priority as the lookup key;
                    // priority still decides the intersect-bounds step at the end.
                    if (config != null && config.getRotation() != -1) {
                        materialType = getMaterialByModeNoContext(view, config.getRotation(), mode);
                    }

                    // This check runs before the config's material type override, so a missing
                    // table entry fails even when the config names its own material.
                    if (materialType == -1) {
                        notifyCallback(callback, false);
                        return;
                    }

                    if (config != null && config.getContentType() != -1) {
                        Logger5.logDebug("VBlurUtils", "custom contentType:" + config.getContentType());
                        finalContentType = config.getContentType();
                    }

                    if (config != null && config.getMaterialType() != -1) {
                        materialType = config.getMaterialType();
                    }

                    if (Logger5.debugEnabled) {
                        Logger5.logDebug("VBlurUtils", "final material:" + materialType + ",final contentType:" + finalContentType);
                    }

                    // The callback hears the result before the optional settings below are
                    // applied, and they are applied whatever that result was.
                    boolean result = setMaterialWithType(view, materialType, finalContentType);
                    if (Logger5.debugEnabled) {
                        Logger5.logDebug("VBlurUtils", "blur result:" + result);
                    }

                    notifyCallback(callback, result);
                    if (config != null && config.isFlipped()) {
                        FloatSource3 shader;
                        if ((shader = config.getEffectShader()) != null) {
                            shader.getFloat();
                        }
                    }

                    // The frame rate defaults to 60 unless the config gives a fade duration.
                    if (config != null && config.getFadeDuration() != -1) {
                        setMaterialFps(view, config.getFadeDuration());
                    } else {
                        setMaterialFps(view, 60);
                    }

                    if (config != null) {
                        if (config.getStyle() != -1) {
                            // Style -1 leaves the flag untouched; 0 turns forced background
                            // updates off and any other value turns them on.
                            setMaterialForceUpdateBg(view, config.getStyle() != 0);
                        }

                        if (config.getBlurMaterial() != null) {
                            CornerParams corners = config.getBlurMaterial();
                            // Corner fields are forwarded in the order topLeft, topRight,
                            // bottomLeft, bottomRight.
                            setBlurCornerRadiusFour(view, corners.topLeft, corners.topRight, corners.bottomLeft, corners.bottomRight);
                        }

                        // The sample radius also serves as the material alpha here; -1 means
                        // unset.
                        if (config.getSampleRadius() != -1.0F) {
                            setMaterialAlphaFromView(view, config.getSampleRadius());
                        }

                        if (config.getBounds() != null) {
                            setMaterialRegion(view, config.getBounds(), config.getMargin());
                        }

                        if (config.getFrameCount() != -1) {
                            setMaterialGroupId(view, config.getFrameCount());
                        }

                        if (config.getScale() != -1.0F) {
                            setMaterialDarkenPercent(view, config.getScale());
                        }

                        if (config.isMaskEnabled()) {
                            setWindowBlurAutoClipToOutline(view, config.isEnabled());
                        }

                        if (config.getMaterialColor() != -1) {
                            setWindowBlurMarkerColor(view, config.getMaterialColor());
                        }

                        // Only key 19 has clear-type entries, so the gray clear step runs only for
                        // rotation 19, and a -1 clear type skips it.
                        if (config.getRotation() == 19) {
                            int[] clearInfo = new int[1];
                            clearInfo[0] = getClearTypeByMode(context, view, config.getRotation(), mode);
                            if (clearInfo[0] != -1) {
                                setGrayClear(view, clearInfo[0]);
                            }
                        }

                        // G2 style is switched on when the config priority is set (not -1) and
                        // explicitly off otherwise.
                        setMaterialG2Style(view, config.getPriority() != -1);
                    }

                    // Window blur at priority 6 or 4 also turns on intersect bounds.
                    if (isWindowBlur && (priority == 6 || priority == 4)) {
                        VersionUtil.invokeMethod(view, "setMaterialIntersectBounds", new Class[]{Boolean.TYPE}, new Object[]{true});
                    }

                } else {
                    Logger5.logDebug("VBlurUtils", "can not setBlurEffect");
                    // Clearing removes any material that an earlier successful call left on the
                    // same view.
                    clearMaterial(view);
                    notifyCallback(callback, false);
                }
            }
        }
    }

    public static void setMaterialDarkenPercent(View view, float percent) {
        if (view == null) {
        } else {
            VersionUtil.invokeMethod(view, "setMaterialDarkenPercent", new Class[]{Float.TYPE}, new Object[]{percent});
        }
    }

    /**
     * Returns false whenever VersionUtil.isOverSeas() is true; otherwise the context check
     * decides.
     */
    public static boolean isBlurEnabledSafely(Context context) {
        if (VersionUtil.isOverSeas()) {
            return false;
        } else {
            return isBlurEnabledForContext(context);
        }
    }

    /**
     * The context is used only for the night-mode check; a null context falls back to the view's,
     * so view must then be non-null.
     */
    public static int getMaterialByMode(Context context, View view, int type, int mode) {
        int material;
        if (context == null) {
            context = view.getContext();
        }

        // Mode 1 forces the night material, mode 2 the light one; otherwise it follows the current night mode.
        if (mode != 1 && (!blurUnavailable || mode == 2) && (spaceSystemMode != 1 || mode == 2)) {
            // Values of mode other than 1 and 2 reach here only when blurUnavailable is false and
            // spaceSystemMode is not 1; spaceSystemMode 2 then forces the light table. Example:
            // with mode 0, spaceSystemMode 0, night mode on and type 0, the result is
            // nightMaterials' 256; mode -1 in the same state inverts to the light table and gives
            // 206.
            if (mode != 2 && spaceSystemMode != 2) {
                if (mode == -1 || spaceSystemMode == -1) {
                    material = getMaterialByNightMode(context, !isNightMode(context), type);
                } else {
                    material = getMaterialByNightMode(context, isNightMode(context), type);
                }
            } else {
                material = getMaterialByNightMode(context, false, type);
            }
        } else {
            material = getMaterialByNightMode(context, true, type);
        }

        if (Logger5.debugEnabled) {
            Logger5.logDebug("VBlurUtils", "getMaterialByMode-view:" + view + ",type:" + type + ",materialNightMode:" + mode);
        }

        return material;
    }

    /**
     * Acts only when blur is enabled for the view's context. If the lookup finds nothing, the
     * invoke on the null Method throws and the catch just logs it. After a successful invoke,
     * ViewTraceUtil.updateBadge is told the new state.
     */
    public static void setMaterialG2Style(View view, boolean enable) {
        if (Logger5.debugEnabled) {
            Logger5.logDebug("VBlurUtils", "setMaterialG2Style-enable:" + enable);
        }

        if (view != null && isBlurEnabledForContext(view.getContext())) {
            if (enableMaterialG2StyleMethod == null) {
                enableMaterialG2StyleMethod = ReflectUtils2.findMethod(view, "enableMaterialG2Style", new Class[]{Boolean.TYPE});
            }

            try {
                enableMaterialG2StyleMethod.invoke(view, enable);
                ViewTraceUtil.updateBadge(view, enable, "G2");
            } catch (Exception e) {
                Logger5.logError("VBlurUtils", "setMaterialG2Style fail:" + e.getMessage());
            }
        } else {
        }
    }

    /**
     * Looks up setMaterial(int, int) on the first view's class and reuses it afterwards. Returns
     * false when the method cannot be found or the call throws; otherwise returns the Boolean the
     * view gives back.
     */
    public static boolean setMaterialWithType(View view, int materialType, int contentType) {
        boolean result = false;
        if (setMaterialMethod == null) {
            setMaterialMethod = ReflectUtils2.findMethod(view.getClass(), "setMaterial", new Class[]{Integer.TYPE, Integer.TYPE});
        }

        if (setMaterialMethod == null) {
            Logger5.logDebug("VBlurUtils", "Method setBlurEffect is null");
            return result;
        } else {
            try {
                setMaterialMethod.setAccessible(true);
                // If the view returned null, unboxing would throw here; the catch handles it and
                // the result stays false.
                result = (Boolean) setMaterialMethod.invoke(view, materialType, contentType);
                Logger5.logDebug("VBlurUtils", "blur result is " + result);
            } catch (Exception ex) {
                Logger5.logError("VBlurUtils", "invoke setMaterial error " + ex.getMessage());
            }

            return result;
        }
    }

    public static void setWindowBlurEnabled(boolean enabled) {
        windowBlurEnabled = enabled;
    }

    /**
     * Any failure, such as a null context, yields false (day mode).
     */
    public static boolean isNightMode(Context context) {
        boolean isNightMode;
        try {
            Logger5.logDebug("VBlurUtils", "isNightMode-mJudgeNightModeBySettings=" + judgeNightModeBySettings);
            if (judgeNightModeBySettings) {
                // The setting must equal exactly 1; a missing setting defaults to 0.
                isNightMode = Settings.System.getInt(context.getContentResolver(), "vivo_nightmode_used", 0) == 1;
            } else {
                isNightMode = VThemeIconUtils.c(context);
            }

            return isNightMode;
        } catch (Exception e) {
            Logger5.logDebugWithException("VBlurUtils", "isNightMode error", e);
            return false;
        }
    }

    /**
     * True only when the value from getSystemBlurSwitch is 2, which is also that method's fallback
     * value.
     */
    public static boolean isSystemBlurDisabled(Context context) {
        int i = getSystemBlurSwitch(context);
        if (i == 2) {
            return true;
        }

        return false;
    }

    /**
     * Needs both the space-system feature at version 2 or above and a switch value of 2. Because
     * getSystemBlurSwitch returns 2 for a null context, a null configuration or a reflection
     * error, those cases pass the second test.
     */
    public static boolean isVivoBlurSupported(Context ctx) {
        boolean supported = false;
        if (isVivoSpaceSystemSupported() && isSystemBlurDisabled(ctx)) {
            supported = true;
        }

        return supported;
    }

    public static void setMaterialForceUpdateBg(View view, boolean forceUpdate) {
        if (view == null) {
        } else {
            VersionUtil.invokeMethod(view, "setMaterialForceUpdateBg", new Class[]{Boolean.TYPE}, new Object[]{forceUpdate});
        }
    }

    public static void setMaterialFps(View view, int fps) {
        if (view == null) {
        } else {
            VersionUtil.invokeMethod(view, "setMaterialFPS", new Class[]{Integer.TYPE}, new Object[]{fps});
        }
    }

    /**
     * Passes a null context, so the blur-enabled check uses the view's own context.
     */
    public static void setMaterialAlphaFromView(View view, float alpha) {
        setMaterialAlpha((Context) null, view, alpha);
    }

    public static void setViewBlurEnabled(boolean enabled) {
        viewBlurEnabled = enabled;
    }

    public static boolean isViewBlurEnabled() {
        return viewBlurEnabled;
    }

    /**
     * Calls getSpaceSystemMode on the context's Configuration; the Method is cached from the first
     * configuration's class.
     */
    public static int getSystemBlurSwitch(Context ctx) {
        if (ctx == null) {
            Logger5.logDebug("VBlurUtils", "getSystemBlurSwitchByConfig-context is null");
            return 2;
        } else {
            Configuration config = ctx.getResources().getConfiguration();
            if (config == null) {
                Logger5.logDebug("VBlurUtils", "getSystemBlurSwitchByConfig-configuration is null");
                return 2;
            } else {
                try {
                    if (getSpaceSystemModeMethod == null) {
                        getSpaceSystemModeMethod = config.getClass().getDeclaredMethod("getSpaceSystemMode");
                        getSpaceSystemModeMethod.setAccessible(true);
                    }

                    int mode = (Integer) getSpaceSystemModeMethod.invoke(config);
                    if (Logger5.debugEnabled) {
                        Logger5.logDebug("VBlurUtils", "GetSpaceSystemMode success-value:" + mode);
                    }

                    // Returned unchanged; the callers shown here only compare it with 2.
                    return mode;
                } catch (Exception e) {
                    if (Logger5.debugEnabled) {
                        Logger5.logError("VBlurUtils", "GetSpaceSystemMode error");
                    }

                    return 2;
                }
            }
        }
    }

    /**
     * Builds both clear tables, then returns the entry for type from the night or light table, or
     * -1 when it is absent. Example: type 19 gives 2 at night and 1 in light mode, and any other
     * type gives -1. ctx is not read.
     */
    public static int getClearType(Context ctx, boolean isNightMode, int type) {
        initLightClearTypes();
        initNightClearTypes();
        int clearType;
        if (isNightMode) {
            if (nightClearTypes.get(type) != null) {
                clearType = nightClearTypes.get(type);
            } else {
                clearType = -1;
            }
        } else if (lightClearTypes.get(type) != null) {
            clearType = lightClearTypes.get(type);
        } else {
            clearType = -1;
        }

        return clearType;
    }

    /**
     * Uses the same mode selection as getMaterialByMode, on the clear-type tables, so for the same
     * inputs the material and the clear type come from the same light or night side.
     */
    public static int getClearTypeByMode(Context context, View view, int priority, int mode) {
        int clearType;
        if (context == null) {
            context = view.getContext();
        }

        if (mode != 1 && (!blurUnavailable || mode == 2) && (spaceSystemMode != 1 || mode == 2)) {
            if (mode != 2 && spaceSystemMode != 2) {
                if (mode == -1 || spaceSystemMode == -1) {
                    clearType = getClearType(context, !isNightMode(context), priority);
                } else {
                    clearType = getClearType(context, isNightMode(context), priority);
                }
            } else {
                clearType = getClearType(context, false, priority);
            }
        } else {
            clearType = getClearType(context, true, priority);
        }

        if (Logger5.debugEnabled) {
            Logger5.logDebug("VBlurUtils", "getClearTypeByMode-view:" + view + ",type:" + priority + ",materialNightMode:" + mode + ",clearType:" + clearType);
        }

        return clearType;
    }

    /**
     * Passes a null context, so the view's context is used.
     */
    public static int getMaterialByModeNoContext(View view, int type, int mode) {
        return getMaterialByMode((Context) null, view, type, mode);
    }

    /**
     * A null callback is ignored.
     */
    public static void notifyCallback(ToggleCallback callback, boolean result) {
        if (callback != null) {
            callback.onStateChanged(result);
        }
    }

    /**
     * Fixes mode at 0, so the isOverSeas test in setBlurEffectCustomized, which applies only to
     * mode 1, never blocks this path.
     */
    public static void setBlurEffectCustomizedSimple(View view, BlurConfig blurConfig, boolean isWindowBlur, boolean isViewBlurEnabled, boolean isApplyGlobalTheme, ToggleCallback callback) {
        setBlurEffectCustomized(view, blurConfig, isWindowBlur, isViewBlurEnabled, isApplyGlobalTheme, 0, callback);
    }

    /**
     * Requires a view and a config, blur enabled for the view's context, isWindowBlur true,
     * isViewBlurEnabled and isApplyGlobalTheme false, FoldUtil.isVivo() true, and not mode 1 while
     * isOverSeas is true. Material 0 is set first, and the customized parameters are sent only if
     * that returns true.
     */
    public static void setBlurEffectCustomized(View view, BlurConfig blurConfig, boolean isWindowBlur, boolean isViewBlurEnabled, boolean isApplyGlobalTheme, int mode, ToggleCallback callback) {
        if (view != null && blurConfig != null && (mode != 1 || !VersionUtil.isOverSeas()) && isBlurEnabledForContext(view.getContext())
                && isWindowBlur && !isViewBlurEnabled && !isApplyGlobalTheme && FoldUtil.isVivo()) {

            // Content type defaults to 1 when the config leaves it at -1.
            int finalContentType = blurConfig.getContentType() != -1 ? blurConfig.getContentType() : 1;

            boolean result = setMaterialWithType(view, 0, finalContentType);
            if (!result) {
                notifyCallback(callback, false);
            } else {
                Logger5.logDebug("VBlurUtils", "setBlurEffectCustomized result:" + result + ",contentType=" + finalContentType + ",mSpaceFeatureVersion=" + spaceFeatureVersion);

                // Space feature versions above 2 take three extra customization parameters.
                if (spaceFeatureVersion > 2) {
                    // Both overloads share the name setMaterialCustomized and differ only in
                    // parameter count (13 versus 10), so each has its own cached Method.
                    if (setMaterialCustomizedV3Method == null) {
                        setMaterialCustomizedV3Method = ReflectUtils2.findMethod(view.getClass(), "setMaterialCustomized", new Class[]{Float.TYPE, Float.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE});
                    }

                    // A missing overload reports false and returns before any of the follow-up
                    // settings below.
                    if (setMaterialCustomizedV3Method == null) {
                        Logger5.logDebug("VBlurUtils", "Method sMethodSetBlurEffectCustomizedVersion3_0 is null");
                        notifyCallback(callback, false);
                        return;
                    }
                    setMaterialCustomizedV3Method.setAccessible(true);
                } else {
                    if (setMaterialCustomizedMethod == null) {
                        setMaterialCustomizedMethod = ReflectUtils2.findMethod(view.getClass(), "setMaterialCustomized", new Class[]{Float.TYPE, Float.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE});
                    }

                    if (setMaterialCustomizedMethod == null) {
                        Logger5.logDebug("VBlurUtils", "Method setBlurEffectCustomized is null");
                        notifyCallback(callback, false);
                        return;
                    }
                    setMaterialCustomizedMethod.setAccessible(true);
                }

                try {
                    if (spaceFeatureVersion > 2) {
                        // The 13-argument form adds padding, density and layer after index; both
                        // forms start with sample radius and corner radius and end with strength
                        // and sampling rate.
                        setMaterialCustomizedV3Method.invoke(view, blurConfig.getSampleRadius(), blurConfig.getCornerRadius(), blurConfig.getAnchorMode(), blurConfig.getOffsetY(), blurConfig.getShadowColor(), blurConfig.getGradientColor(), blurConfig.getHeight(), blurConfig.getIndex(), blurConfig.getPadding(), blurConfig.getDensity(), blurConfig.getLayer(), blurConfig.getStrength(), blurConfig.getSamplingRate());
                    } else {
                        setMaterialCustomizedMethod.invoke(view, blurConfig.getSampleRadius(), blurConfig.getCornerRadius(), blurConfig.getAnchorMode(), blurConfig.getOffsetY(), blurConfig.getShadowColor(), blurConfig.getGradientColor(), blurConfig.getHeight(), blurConfig.getIndex(), blurConfig.getStrength(), blurConfig.getSamplingRate());
                    }

                    Logger5.logDebug("VBlurUtils", "setBlurEffectCustomized success");
                    // Forced background update is turned off before success is reported; a config
                    // style other than -1 may set it again further down.
                    setMaterialForceUpdateBg(view, false);
                    notifyCallback(callback, true);
                } catch (Exception e) {
                    Logger5.logError("VBlurUtils", "invoke setMaterial error " + e.getMessage());
                    notifyCallback(callback, false);
                }

                // The follow-up settings from here on run even when the customized call threw and
                // false was reported.
                if (blurConfig.isFlipped()) {
                    FloatSource3 shader;
                    if ((shader = blurConfig.getEffectShader()) != null) {
                        shader.getFloat();
                    }
                }

                // A gray clear is applied only for a shadowed config with a tint color other than
                // -1; unlike applyBlurEffect, the clear type comes straight from the config, not
                // from the clear tables.
                if (blurConfig.isShadowed() && blurConfig.getTintColor() != -1) {
                    setGrayClear(view, blurConfig.getTintColor());
                }

                if (blurConfig.getStyle() != -1) {
                    setMaterialForceUpdateBg(view, blurConfig.getStyle() != 0);
                }

                if (blurConfig.getBlurMaterial() != null) {
                    CornerParams corners = blurConfig.getBlurMaterial();
                    setBlurCornerRadiusFour(view, corners.topLeft, corners.topRight, corners.bottomLeft, corners.bottomRight);
                }

                if (blurConfig.getSampleRadius() != -1.0F) {
                    setMaterialAlphaFromView(view, blurConfig.getSampleRadius());
                }

                if (blurConfig.getBounds() != null) {
                    setMaterialRegion(view, blurConfig.getBounds(), blurConfig.getMargin());
                }

                if (blurConfig.getFrameCount() != -1) {
                    setMaterialGroupId(view, blurConfig.getFrameCount());
                }

                if (blurConfig.getScale() != -1.0F) {
                    setMaterialDarkenPercent(view, blurConfig.getScale());
                }

                if (blurConfig.isMaskEnabled()) {
                    setWindowBlurAutoClipToOutline(view, blurConfig.isEnabled());
                }

                if (blurConfig.getMaterialColor() != -1) {
                    setWindowBlurMarkerColor(view, blurConfig.getMaterialColor());
                }

            }
        } else {
            Logger5.logDebug("VBlurUtils", "can not setBlurEffectCustomized");
            // Clears any existing material so a refused request does not leave an earlier blur on
            // the view.
            clearMaterial(view);
            notifyCallback(callback, false);
        }
    }

    /**
     * Single-radius form; lookup and invoke errors are only logged, and unlike setMaterialAlpha no
     * blur-enabled check is made.
     */
    public static void setBlurCornerRadius(View view, float radius) {
        if (view == null) {
        } else {
            if (setMaterialCornerRadiusMethod == null) {
                setMaterialCornerRadiusMethod = ReflectUtils2.findMethod(view.getClass(), "setMaterialCornerRadius", new Class[]{Float.TYPE});
            }

            if (setMaterialCornerRadiusMethod != null) {
                try {
                    setMaterialCornerRadiusMethod.setAccessible(true);
                    setMaterialCornerRadiusMethod.invoke(view, radius);
                } catch (Exception e) {
                    Logger5.logError("VBlurUtils", "invoke setBlurCornerRadius error " + e.getMessage());
                }
            }
        }
    }

    /**
     * Passes the four radii through in the order received; callers in this class supply topLeft,
     * topRight, bottomLeft, bottomRight.
     */
    public static void setBlurCornerRadiusFour(View view, float topRadius, float bottomRadius, float leftRadius, float rightRadius) {
        if (view == null) {
        } else {
            if (setMaterialCornerRadiusFourMethod == null) {
                setMaterialCornerRadiusFourMethod = ReflectUtils2.findMethod(view.getClass(), "setMaterialCornerRadius", new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE});
            }

            if (setMaterialCornerRadiusFourMethod != null) {
                try {
                    setMaterialCornerRadiusFourMethod.setAccessible(true);
                    setMaterialCornerRadiusFourMethod.invoke(view, topRadius, bottomRadius, leftRadius, rightRadius);
                } catch (Exception ex) {
                    Logger5.logError("VBlurUtils", "invoke setBlurCornerRadius error " + ex.getMessage());
                }
            }
        }
    }

    /**
     * The margin is sent as a float next to the region rectangle.
     */
    public static void setMaterialRegion(View view, RectF region, float margin) {
        if (view == null) {
        } else {
            VersionUtil.invokeMethod(view, "setMaterialRegion", new Class[]{RectF.class, Float.TYPE}, new Object[]{region, margin});
        }
    }

    /**
     * If the lookup found nothing, the invoke on the null Method throws and the catch only logs
     * it.
     */
    public static void clearMaterial(View view) {
        if (view == null) {
        } else {
            if (clearMaterialMethod == null) {
                clearMaterialMethod = ReflectUtils2.findMethod(view, "clearMaterial", new Class[0]);
            }

            try {
                clearMaterialMethod.invoke(view);
                if (Logger5.debugEnabled) {
                    Logger5.logDebug("VBlurUtils", "clearMaterial success");
                }
            } catch (Exception e) {
                Logger5.logDebug("VBlurUtils", "clearMaterial error:" + e.getMessage());
            }
        }
    }

    /**
     * Does nothing for a null view, or when blur is not enabled for the context, which defaults to
     * the view's own.
     */
    public static void setMaterialAlpha(Context context, View view, float alpha) {
        if (Logger5.debugEnabled) {
            Logger5.logDebug("VBlurUtils", "setMaterialAlpha-alpha:" + alpha);
        }

        if (view == null) {
        } else {
            if (context == null) {
                context = view.getContext();
            }


            if (isBlurEnabledForContext(context)) {
                if (setMaterialAlphaMethod == null) {
                    setMaterialAlphaMethod = ReflectUtils2.findMethod(view, "setMaterialAlpha", new Class[]{Float.TYPE});
                }

                try {
                    setMaterialAlphaMethod.invoke(view, alpha);
                } catch (Exception e) {
                    Logger5.logDebug("VBlurUtils", "sMethodSetMaterialAlpha fail:" + e.getMessage());
                }
            } else {
            }
        }
    }

    /**
     * Makes no blur-enabled check, unlike setMaterialAlpha; errors, including a failed lookup, are
     * only logged.
     */
    public static void setGrayClear(View view, int clearType) {
        if (Logger5.debugEnabled) {
            Logger5.logDebug("VBlurUtils", "setGrayClear-clearType:" + clearType);
        }

        if (view == null) {
        } else {
            if (setGrayClearMethod == null) {
                setGrayClearMethod = ReflectUtils2.findMethod(view, "setGrayClear", new Class[]{Integer.TYPE});
            }

            try {
                setGrayClearMethod.invoke(view, clearType);
                Logger5.logDebug("VBlurUtils", "sMethodGrayClear success:" + clearType);
            } catch (Exception e) {
                Logger5.logDebug("VBlurUtils", "sMethodGrayClear fail:" + e.getMessage());
            }
        }
    }

    public static void setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
    }

    /**
     * Unlike isBlurEnabledForContext, this ignores the system blur switch and checks only feature
     * support and the global flag.
     */
    @Deprecated
    public static boolean isBlurEnabled() {
        return !isVivoSpaceSystemSupported() ? false : blurEnabled;
    }

    /**
     * The global flag is tested first, so with blurEnabled false the feature probe and the
     * configuration reflection are skipped.
     */
    public static boolean isBlurEnabledForContext(Context ctx) {
        boolean enabled = false;
        if (blurEnabled && isVivoBlurSupported(ctx)) {
            enabled = true;
        }

        return enabled;
    }

    /** Whether the system can blur behind views here: its space system is there and blur is on. */
    public static boolean isSystemBlurSupported(Context context) {
        // Through isBlurEnabledSafely this is false whenever isOverSeas is true; it also repeats
        // the cached feature check that isBlurEnabledForContext already makes.
        return isVivoSpaceSystemSupported() && isBlurEnabledSafely(context);
    }
}
