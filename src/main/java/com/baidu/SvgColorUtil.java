/*
 * Loads themed vector drawables and recolours their named targets, reaching hidden framework
 * members through reflection. applyVectorColors looks up each named target in a VectorDrawable and
 * sets its stroke or fill colour. fillAnimatedVectorColor first pulls the inner VectorDrawable out
 * of an AnimatedVectorDrawable and passes it on. updateAnimatorColors instead rewrites the colour
 * animations so each named target animates between a given start and end colour. Reflection
 * failures are caught and logged instead of propagating.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.ContextThemeWrapper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SvgColorUtil {

    static {
        AppMethodBeat.i(19707);
        new ArrayList<>();
        AppMethodBeat.o(19707);
    }

    public static AnimatedVectorDrawable loadAnimatedVector(Context context, int i, int i2) {
        AppMethodBeat.i(19466);
        // The theme given by i resolves the theme attributes of drawable i2. mutate gives the
        // result its own state, so later recolouring does not change other drawables loaded from
        // the same resource. A resource of another type fails the cast.
        Context themedContext = new ContextThemeWrapper(context, i);
        AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) ((AnimatedVectorDrawable) context.getResources().getDrawable(i2, themedContext.getTheme())).mutate();
        AppMethodBeat.o(19466);
        return animatedVectorDrawable;
    }

    public static VectorDrawable loadVector(Context context, int i, int i2) {
        AppMethodBeat.i(19481);
        Context themedContext = new ContextThemeWrapper(context, i);
        VectorDrawable v = (VectorDrawable) ((VectorDrawable) context.getResources().getDrawable(i2, themedContext.getTheme())).mutate();
        AppMethodBeat.o(19481);
        return v;
    }

    /**
     * Mode 0: each target's colour kind is chosen from its name, and the drawable is recoloured in
     * place and returned.
     */
    public static Drawable fillVectorColor(Drawable svg, HashMap<String, Integer> map) {
        AppMethodBeat.i(19508);
        applyVectorColors(svg, map, 0);
        AppMethodBeat.o(19508);
        return svg;
    }

    public static Drawable withAlpha(Drawable svg, int alpha) {
        AppMethodBeat.i(19488);
        // Works on a fresh, mutated copy made from the constant state, so the original keeps its
        // alpha; alpha follows Drawable's 0 to 255 range.
        Drawable drawable = svg.getConstantState().newDrawable().mutate();
        drawable.setAlpha(alpha);
        AppMethodBeat.o(19488);
        return drawable;
    }

    public static Drawable applyVectorColors(Drawable drawable, HashMap<String, Integer> map, int b) {
        AppMethodBeat.i(19570);
        if (!ViewUtils.isAnimatedDrawable(drawable)) {
            TorviRiaLog.logError("SvgColorUtil", "not VctorDrawable");
            AppMethodBeat.o(19570);
            return drawable;
        }
        Method findMethod = null;
        try {
            // getTargetByName is hidden, so it is found reflectively and opened with
            // setAccessible; if this fails, findMethod stays null and the drawable is returned
            // unchanged.
            findMethod = ReflectUtils2.findMethod(drawable, "getTargetByName", new Class[]{String.class});
            findMethod.setAccessible(true);
        } catch (Exception e) {
            TorviRiaLog.logError("SvgColorUtil", "getSvgAfterFillColor:" + e.getMessage());
        }
        if (findMethod == null) {
            AppMethodBeat.o(19570);
            return drawable;
        }
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            try {
                String key = entry.getKey();
                Object invoke = findMethod.invoke(drawable, key);
                // b picks the colour kind: 1 forces stroke, 2 forces fill, and any other value
                // uses the name, choosing stroke when it contains upper-case STROKE. With b 0, the
                // keys bg_STROKE and bg set the stroke of one target and the fill of the other.
                if (b == 1) {
                    VersionUtil.invokeMethod(invoke, "setStrokeColor", new Class[]{Integer.TYPE}, new Object[]{entry.getValue()});
                } else if (b == 2) {
                    VersionUtil.invokeMethod(invoke, "setFillColor", new Class[]{Integer.TYPE}, new Object[]{entry.getValue()});
                } else if (key.contains("STROKE")) {
                    VersionUtil.invokeMethod(invoke, "setStrokeColor", new Class[]{Integer.TYPE}, new Object[]{entry.getValue()});
                } else {
                    VersionUtil.invokeMethod(invoke, "setFillColor", new Class[]{Integer.TYPE}, new Object[]{entry.getValue()});
                }
            } catch (Exception e) {
                TorviRiaLog.logError("SvgColorUtil", "getSvgAfterFillColor:" + e.getMessage());
            }
        }
        AppMethodBeat.o(19570);
        return drawable;
    }

    public static Drawable fillAnimatedColor(Drawable drawable, HashMap<String, Integer> arrayMap) {
        AppMethodBeat.i(19513);
        Drawable fillAnimatedVectorColor = fillAnimatedVectorColor(drawable, arrayMap, 0);
        AppMethodBeat.o(19513);
        return fillAnimatedVectorColor;
    }

    public static Drawable fillAnimatedVectorColor(Drawable drawable, HashMap<String, Integer> map, int b) {
        AppMethodBeat.i(19529);
        if (!ViewUtils.isAnimatedVectorDrawable(drawable)) {
            TorviRiaLog.logError("SvgColorUtil", "not AnimatedVectorDrawable");
            AppMethodBeat.o(19529);
            return drawable;
        }
        Drawable vectorDrawable = null;
        try {
            // Reads the hidden state object and then its VectorDrawable; if either lookup fails,
            // the value stays null.
            vectorDrawable = (Drawable) VersionUtil.getFieldValue(VersionUtil.getFieldValue(drawable, "mAnimatedVectorState"), "mVectorDrawable");
        } catch (Exception e) {
            TorviRiaLog.logError("SvgColorUtil", "getAnimVectorDrawableAfterFillColor:" + e.getMessage());
        }
        applyVectorColors(vectorDrawable, map, b);
        AppMethodBeat.o(19529);
        // Returns the inner VectorDrawable, not the animated drawable passed in, so callers that
        // need the animation must keep their own reference.
        return vectorDrawable;
    }

    public static Drawable updateAnimatorColors(Drawable drawable, HashMap<String, Pair<Integer, Integer>> map) {
        ArrayMap<Object, String> arrayMap = null;
        AppMethodBeat.i(19632);
        if (drawable instanceof AnimatedVectorDrawable) {
            try {
                AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) drawable;
                Field declaredField = AnimatedVectorDrawable.class.getDeclaredField("mAnimatedVectorState");
                declaredField.setAccessible(true);
                Object obj = declaredField.get(animatedVectorDrawable);
                // mTargetNameMap maps each animator of the drawable to the name of the target it
                // animates.
                declaredField = obj.getClass().getDeclaredField("mTargetNameMap");
                declaredField.setAccessible(true);
                arrayMap = (ArrayMap) declaredField.get(obj);
            } catch (Exception e) {
                TorviRiaLog.logError("SvgColorUtil", "getAnimVectorDrawableAfterFillColor:" + e.getMessage());
            }
            // If the map could not be read, or no colours were given, the drawable is returned
            // without changes.
            if (!(arrayMap == null || map == null)) {
                Set<Map.Entry<Object, String>> entrySet = arrayMap.entrySet();
                Set<Map.Entry<String, Pair<Integer, Integer>>> entrySet2 = map.entrySet();
                for (Map.Entry anArr : entrySet) {
                    for (Map.Entry<String, Pair<Integer, Integer>> entry : entrySet2) {
                        try {
                            // Each animator is checked against each requested name; only an
                            // AnimatorSet for a matching target is changed, and only its first
                            // child.
                            if (((String) anArr.getValue()).equals(entry.getKey())) {
                                if (anArr.getKey() instanceof AnimatorSet) {
                                    ArrayList<Animator> childAnimations = ((AnimatorSet) anArr.getKey()).getChildAnimations();
                                    if (childAnimations.size() > 0) {
                                        Animator animator = childAnimations.get(0);
                                        if (animator instanceof ObjectAnimator) {
                                            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                                            String propertyName = objectAnimator.getPropertyName();
                                            // Only animators of fillColor or strokeColor are
                                            // rewritten, so other animated properties of the same
                                            // target keep their values.
                                            if ("fillColor".equals(propertyName) || "strokeColor".equals(propertyName)) {
                                                Pair pair = (Pair) entry.getValue();
                                                // pair.first and pair.second become the start and
                                                // end colours. ArgbEvaluator blends each colour
                                                // channel separately, so black to white fades
                                                // through greys instead of stepping through
                                                // unrelated raw int values.
                                                Object ofInt = PropertyValuesHolder.ofInt(propertyName, ((Integer) pair.first).intValue(), ((Integer) pair.second).intValue());
                                                ((PropertyValuesHolder) ofInt).setEvaluator(new ArgbEvaluator());
                                                objectAnimator.setValues(new PropertyValuesHolder[]{(PropertyValuesHolder) ofInt});
                                            }
                                        }
                                    }
                                }
                            } else {
                                continue;
                            }
                        } catch (Exception e) {
                            TorviRiaLog.logError("SvgColorUtil", "getAnimVectorDrawableAfterFillColor:" + e.getMessage());
                        }
                    }
                }
            }
        } else {
            TorviRiaLog.logError("SvgColorUtil", "not AnimatedVectorDrawable");
        }
        AppMethodBeat.o(19632);
        return drawable;
    }
}
