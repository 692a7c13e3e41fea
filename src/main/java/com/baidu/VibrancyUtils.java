/*
 * Applies and removes a system vibrancy effect on a View by calling methods on the view by name
 * through ReflectUtils2.invokeMethodAuto. setVibrancyEffect and clearVibrancyEffect return at once
 * when SystemEffectUtils reports no support. Every entry point catches any exception from the
 * reflective calls and logs it, so a failure only skips the rest of that one call.
 * setVibrancyEffect turns the effect on, then picks a set of material parameters, then sets the
 * optimization level. The parameter set depends on a debug setting, lightType, the app's package
 * and ueType.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class VibrancyUtils {
    public static void setVibrancyEffect(View view, int refMode, int extractYOffset, int lightType, int ueType) {
        AppMethodBeat.i(49604);
        if (!SystemEffectUtils.isVibrancySupported()) {
            AppMethodBeat.o(49604);
            return;
        }
        try {
            // This call runs first. If it throws, no material parameters or level are set, and the
            // error is logged.
            ReflectUtils2.invokeMethodAuto(view, "setVibrancyEffect", 301, 1, Integer.valueOf(refMode), Integer.valueOf(extractYOffset));
            Context context = view.getContext();
            // A global setting ambient_debug_key equal to 1 overrides lightType. In that case each
            // material parameter is read from its own global setting, with the literal here as the
            // default.
            if (SettingsUtils.getGlobalInt(context, "ambient_debug_key", 0) == 1) {
                Logger5.d("VibrancyUtils", "setVibrancyEffect debug mode");
                // From the setting keys, setMaterialCustomized takes, in order: blur radius,
                // saturation, three groups of mask colour, opacity and fusion, then final opacity,
                // final fusion, and extractYOffset last. The fixed branches below use the same
                // order, so their second value is the saturation.
                ReflectUtils2.invokeMethodAuto(view, "setMaterialCustomized", Float.valueOf(SettingsUtils.getGlobalFloat(context, "ambient_debug_vibrance_blur_radius_key", 0.5f)), Float.valueOf(SettingsUtils.getGlobalFloat(context, "ambient_debug_vibrance_saturation_key", 100.0f)), Integer.valueOf(Color.rgb(SettingsUtils.getGlobalInt(context, "ambient_debug_vibrance_mask1_r_key", 255), SettingsUtils.getGlobalInt(context, "ambient_debug_vibrance_mask1_g_key", 255), SettingsUtils.getGlobalInt(context, "ambient_debug_vibrance_mask1_b_key", 255))), Float.valueOf(SettingsUtils.getGlobalFloat(context, "ambient_debug_vibrance_opacity1_key", 0.0f)), Integer.valueOf(SettingsUtils.getGlobalInt(context, "ambient_debug_vibrance_fusion1_key", 10)), Integer.valueOf(Color.rgb(SettingsUtils.getGlobalInt(context, "ambient_debug_vibrance_mask2_r_key", 200), SettingsUtils.getGlobalInt(context, "ambient_debug_vibrance_mask2_g_key", 200), SettingsUtils.getGlobalInt(context, "ambient_debug_vibrance_mask2_b_key", 200))), Float.valueOf(SettingsUtils.getGlobalFloat(context, "ambient_debug_vibrance_opacity2_key", 1.0f)), Integer.valueOf(SettingsUtils.getGlobalInt(context, "ambient_debug_vibrance_fusion2_key", 6)), Integer.valueOf(Color.rgb(SettingsUtils.getGlobalInt(context, "ambient_debug_vibrance_mask3_r_key", 0), SettingsUtils.getGlobalInt(context, "ambient_debug_vibrance_mask3_g_key", 0), SettingsUtils.getGlobalInt(context, "ambient_debug_vibrance_mask3_b_key", 0))), Float.valueOf(SettingsUtils.getGlobalFloat(context, "ambient_debug_vibrance_opacity3_key", 0.0f)), Integer.valueOf(SettingsUtils.getGlobalInt(context, "ambient_debug_vibrance_fusion3_key", 0)), Float.valueOf(SettingsUtils.getGlobalFloat(context, "ambient_debug_vibrance_opacity_final_key", 1.0f)), Integer.valueOf(SettingsUtils.getGlobalInt(context, "ambient_debug_vibrance_fusion_final_key", 0)), Integer.valueOf(extractYOffset));
            } else if (lightType == 1) {
                // For lightType 1, an app whose package name is one of the two system UI names
                // chooses its set by ueType. Every other package, and a null context, takes the
                // set in the else branch.
                if (context != null && ("com.android.systemui".equals(context.getApplicationInfo().packageName) || "com.vivo.systemuiplugin".equals(context.getApplicationInfo().packageName))) {
                    // ueType 11 uses saturation 55, ueType 21 or 12 uses a darker set with
                    // saturation 40, and any other value uses saturation 50.
                    if (ueType == 11) {
                        ReflectUtils2.invokeMethodAuto(view, "setMaterialCustomized", Float.valueOf(0.5f), Float.valueOf(55.0f), Integer.valueOf(Color.rgb(255, 255, 255)), Float.valueOf(0.0f), 10, Integer.valueOf(Color.rgb(120, 120, 120)), Float.valueOf(1.0f), 6, Integer.valueOf(Color.rgb(0, 0, 0)), Float.valueOf(0.0f), 0, Float.valueOf(1.0f), 0, Integer.valueOf(extractYOffset));
                    } else if (ueType == 21 || ueType == 12) {
                        ReflectUtils2.invokeMethodAuto(view, "setMaterialCustomized", Float.valueOf(0.2f), Float.valueOf(40.0f), Integer.valueOf(Color.rgb(10, 10, 10)), Float.valueOf(0.1f), 6, Integer.valueOf(Color.rgb(10, 10, 10)), Float.valueOf(0.1f), 11, Integer.valueOf(Color.rgb(0, 0, 0)), Float.valueOf(0.0f), 0, Float.valueOf(1.0f), 0, Integer.valueOf(extractYOffset));
                    } else {
                        ReflectUtils2.invokeMethodAuto(view, "setMaterialCustomized", Float.valueOf(0.5f), Float.valueOf(50.0f), Integer.valueOf(Color.rgb(255, 255, 255)), Float.valueOf(0.0f), 10, Integer.valueOf(Color.rgb(120, 120, 120)), Float.valueOf(1.0f), 6, Integer.valueOf(Color.rgb(0, 0, 0)), Float.valueOf(0.0f), 0, Float.valueOf(1.0f), 0, Integer.valueOf(extractYOffset));
                    }
                } else {
                    ReflectUtils2.invokeMethodAuto(view, "setMaterialCustomized", Float.valueOf(0.5f), Float.valueOf(60.0f), Integer.valueOf(Color.rgb(255, 255, 255)), Float.valueOf(0.0f), 10, Integer.valueOf(Color.rgb(200, 200, 200)), Float.valueOf(1.0f), 6, Integer.valueOf(Color.rgb(0, 0, 0)), Float.valueOf(0.0f), 0, Float.valueOf(1.0f), 0, Integer.valueOf(extractYOffset));
                }
            } else if (lightType == 2) {
                ReflectUtils2.invokeMethodAuto(view, "setMaterialCustomized", Float.valueOf(0.2f), Float.valueOf(55.0f), Integer.valueOf(Color.rgb(255, 255, 255)), Float.valueOf(0.1f), 10, Integer.valueOf(Color.rgb(255, 255, 255)), Float.valueOf(1.0f), 6, Integer.valueOf(Color.rgb(0, 0, 0)), Float.valueOf(0.0f), 0, Float.valueOf(1.0f), 0, Integer.valueOf(extractYOffset));
            } else if (lightType == 3) {
                ReflectUtils2.invokeMethodAuto(view, "setMaterialCustomized", Float.valueOf(0.2f), Float.valueOf(90.0f), Integer.valueOf(Color.rgb(255, 255, 255)), Float.valueOf(0.0f), 10, Integer.valueOf(Color.rgb(150, 150, 150)), Float.valueOf(1.0f), 6, Integer.valueOf(Color.rgb(0, 0, 0)), Float.valueOf(0.0f), 0, Float.valueOf(1.0f), 0, Integer.valueOf(extractYOffset));
            }
            // Runs for every lightType, including values with no material branch such as 0. For
            // those values only the effect and this level are set.
            ReflectUtils2.invokeMethodAuto(view, "setVibrancyEffectOptLevel", 4, Integer.valueOf(extractYOffset));
            // extractYOffset is logged under the materialPositionType label.
            Logger5.d("VibrancyUtils", "setVibrancyEffect and setVibrancyEffectOptLevel success contentType = " + refMode + "; materialPositionType = " + extractYOffset + "; lightType = " + lightType + "; view = " + view);
            AppMethodBeat.o(49604);
        } catch (Exception e) {
            Logger5.e("VibrancyUtils", "setVibrancyEffectOptLevel error = " + e);
            AppMethodBeat.o(49604);
        }
    }

    public static void setVibrancyEffectSymmetric(View view, int dp, int lightType) {
        AppMethodBeat.i(49648);
        // Example: dp 8 gives offsets (-8, -8, 8, 8). lightType is passed on as the
        // materialPositionType argument.
        setVibrancyOffset(view, -dp, -dp, dp, dp, lightType);
        AppMethodBeat.o(49648);
    }

    public static void setVibrancyEffectDefault(View view, int refMode, int extractYOffset, int lightType) {
        AppMethodBeat.i(49608);
        // ueType -1 matches none of the ueType cases, so system UI packages with lightType 1 get
        // the saturation-50 set.
        setVibrancyEffect(view, refMode, extractYOffset, lightType, -1);
        AppMethodBeat.o(49608);
    }

    public static void clearVibrancyEffect(View view, int materialPositionType, int lightType) {
        AppMethodBeat.i(49624);
        if (!SystemEffectUtils.isVibrancySupported()) {
            AppMethodBeat.o(49624);
            return;
        }
        try {
            // The effect is cleared before the material, so if the first call throws, the second
            // is skipped. lightType is only logged.
            ReflectUtils2.invokeMethodAuto(view, "clearVibrancyEffect", Integer.valueOf(materialPositionType));
            ReflectUtils2.invokeMethodAuto(view, "clearMaterial", Integer.valueOf(materialPositionType));
            Logger5.d("VibrancyUtils", "clearVibrancyEffect success materialPositionType = " + materialPositionType + "; lightType = " + lightType + "; view info " + view);
            AppMethodBeat.o(49624);
        } catch (Exception e) {
            Logger5.e("VibrancyUtils", "clearVibrancyEffect error = " + e);
            AppMethodBeat.o(49624);
        }
    }

    public static void setVibrancyOffset(View view, int offsetLeft, int offsetTop, int offsetRight, int offsetBottom, int materialPositionType) {
        AppMethodBeat.i(49645);
        // This method makes the reflective call without the SystemEffectUtils support check used
        // by the other entry points. A failure is caught and logged.
        try {
            Logger5.d("VibrancyUtils", "setVibrancyEffectOffset; offsetLeft = " + offsetLeft + "; offsetTop = " + offsetTop + "; offsetRight = " + offsetRight + "; offsetBottom = " + offsetBottom + "; materialPositionType = " + materialPositionType + "; view info " + view);
            ReflectUtils2.invokeMethodAuto(view, "setVibrancyEffectOffset", Integer.valueOf(offsetLeft), Integer.valueOf(offsetTop), Integer.valueOf(offsetRight), Integer.valueOf(offsetBottom), Integer.valueOf(materialPositionType));
            AppMethodBeat.o(49645);
        } catch (Exception e) {
            Logger5.e("VibrancyUtils", "setVibrancyOffset error = " + e);
            AppMethodBeat.o(49645);
        }
    }

    public static int mapLightType(int type) {
        // Maps 0 to 2, 1 to 3, 2 to 1, 3 to 4, and any other value to 0. For example, 2 fails the
        // first two tests, and the inner ternary then gives 1.
        if (type != 0) {
            if (type != 1) {
                return type != 2 ? type != 3 ? 0 : 4 : 1;
            }
            return 3;
        }
        return 2;
    }
}
