/*
 * Builds the ordered list of back animations for a key layout, taking up to three sources in a
 * fixed order: the scene config, the configured back animation and the whole-layout back
 * animation. For each item added it also appends a flag to the parallel backAnimForms list, so
 * both lists always grow together. At most one flag is true. An earlier AnimatedAction or
 * DrawableAnimController claims it, and the whole-back item takes it when nothing earlier did. The
 * lookup helpers return null when the current input mode is 1 or higher or the layout is missing,
 * so those sources are then skipped.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class BackAnimChooser {

    /**
     * 依次从场景配置、动画配置和整体返回配置中选取返回动画，并记录每个动画是否作为 form 动画
     */
    public static void chooseBackAnim(KeyMapParams keyparams, List<DrawableItem> backAnimItems, List<Boolean> backAnimForms, int mode) {
        AppMethodBeat.i(95648);
        // hasForm records whether an earlier item already took the form flag, so later items
        // cannot also take it.
        boolean hasForm = false;

        // This null check must stay, because getSceneBackConfig dereferences getSceneConfig()
        // without checking it.
        if (SettingsManager2.getInstance().getSceneConfig() != null) {
            DrawableItem sceneBack = getSceneBackConfig(mode);
            if (sceneBack != null) {
                backAnimItems.add(sceneBack);
                hasForm = sceneBack instanceof AnimatedAction || sceneBack instanceof DrawableAnimController;
                backAnimForms.add(hasForm);
                Logger5.log(SceneLayoutManager.TAG, "choose back anim form sceneConfig " + sceneBack);
            }
        }

        DrawableItem backConfig = findBackConfig(keyparams, 1);
        if (backConfig != null) {
            backAnimItems.add(backConfig);
            // Example: if the scene item was an AnimatedAction, hasForm is already true, so this
            // item gets false even when it is animated too.
            boolean form = !hasForm && (backConfig instanceof AnimatedAction || backConfig instanceof DrawableAnimController);
            backAnimForms.add(form);
            hasForm = hasForm || form;
            Logger5.log(SceneLayoutManager.TAG, "choose back anim form AnimationConfig " + backConfig);
        }

        // The whole-back item gets the flag whenever neither earlier source claimed it, even if it
        // is not an animated type. The log below runs even when wholeBack is null.
        if (!SettingsManager2.getInstance().isWholeBackDisabled()) {
            DrawableItem wholeBack = getWholeBack(keyparams);
            if (wholeBack != null) {
                backAnimItems.add(wholeBack);
                backAnimForms.add(!hasForm);
            }
            Logger5.log(SceneLayoutManager.TAG, "choose back anim form WholeBack " + wholeBack);
        }
        AppMethodBeat.o(95648);
    }

    /**
     * Returns null when the input mode is 1 or above or the layout is null; otherwise it returns
     * the layout's whole-back animation.
     */
    public static DrawableItem getWholeBack(KeyMapParams keyMapParam) {
        AppMethodBeat.i(95654);
        if (DeviceLevel.getCurrentInputMode() >= 1) {
            AppMethodBeat.o(95654);
            return null;
        }
        if (keyMapParam.getLayout() == null) {
            AppMethodBeat.o(95654);
            return null;
        }
        DrawableItem wholeBack = keyMapParam.getLayout().getWholeBackAnim();
        AppMethodBeat.o(95654);
        return wholeBack;
    }

    public static DrawableItem getDefaultBack(KeyMapParams keyParam) {
        AppMethodBeat.i(95657);
        DrawableItem defaultBack = findBackConfig(keyParam, 2);
        AppMethodBeat.o(95657);
        return defaultBack;
    }

    /**
     * backType 2 reads the layout's default back animation, and any other value reads the
     * configured one. Prebuilt trigger 1 is tried first and trigger 4 only when that yields null.
     * A null keyMapParam gives null.
     */
    public static DrawableItem findBackConfig(KeyMapParams keyMapParam, int backType) {
        AppMethodBeat.i(95663);
        if (keyMapParam == null) {
            AppMethodBeat.o(95663);
            return null;
        }
        EventTrigger event = EventTrigger.getPrebuilt((byte) 1);
        DrawableItem drawableItem = 2 == backType ? getBackConfig(keyMapParam, event) : findConfigByType(keyMapParam, event);
        if (drawableItem == null) {
            event = EventTrigger.getPrebuilt((byte) 4);
            drawableItem = 2 == backType ? getBackConfig(keyMapParam, event) : findConfigByType(keyMapParam, event);
        }
        AppMethodBeat.o(95663);
        return drawableItem;
    }

    /**
     * Same guards as getWholeBack, but it asks the layout for the configured back animation of the
     * given trigger.
     */
    public static DrawableItem findConfigByType(KeyMapParams keyMapParam, EventTrigger trigger) {
        AppMethodBeat.i(95668);
        if (DeviceLevel.getCurrentInputMode() >= 1) {
            AppMethodBeat.o(95668);
            return null;
        }
        if (keyMapParam.getLayout() == null) {
            AppMethodBeat.o(95668);
            return null;
        }
        DrawableItem config = keyMapParam.getLayout().getConfigBackAnim(trigger);
        AppMethodBeat.o(95668);
        return config;
    }

    /**
     * Same guards again; this variant asks the layout for the default back animation of the
     * trigger, and getDefaultBack reaches it through findBackConfig.
     */
    public static DrawableItem getBackConfig(KeyMapParams keyMapParam, EventTrigger trigger) {
        AppMethodBeat.i(95673);
        if (DeviceLevel.getCurrentInputMode() >= 1) {
            AppMethodBeat.o(95673);
            return null;
        }
        if (keyMapParam.getLayout() == null) {
            AppMethodBeat.o(95673);
            return null;
        }
        DrawableItem config = keyMapParam.getLayout().getDefaultBackAnim(trigger);
        AppMethodBeat.o(95673);
        return config;
    }

    /**
     * The caller must ensure getSceneConfig() is non-null. If the requested mode has no scene
     * animation, mode 0 is tried as a fallback, and the result can still be null.
     */
    public static DrawableItem getSceneBackConfig(int mode) {
        AppMethodBeat.i(95683);
        DrawableItem backConfig = SettingsManager2.getInstance().getSceneConfig().getSceneBackAnim(mode);
        if (backConfig == null) {
            backConfig = SettingsManager2.getInstance().getSceneConfig().getSceneBackAnim(0);
        }
        AppMethodBeat.o(95683);
        return backConfig;
    }
}
