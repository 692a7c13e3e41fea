/*
 * Applies parts of a skin theme configuration (appearance, animation, sound, scene, skin light and
 * attitude) to a SkinResources2 target by passing each config to a newly made helper. Each apply
 * method returns without effect when its config is null, while the null check on the resources
 * argument differs from method to method. Appearance runs three visitors in turn through
 * applyAppearanceWith: colors, fonts, then text styles. Animation and attitude both build light
 * elements and add them to the resources. The Context given to the constructor is not stored.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.facade.model.data.AnimationConfig;
import com.baidu.input.ime.params.facade.model.data.AppearanceConfig;
import com.baidu.input.ime.params.facade.model.data.AttitudeConfig;
import com.baidu.input.ime.params.facade.model.data.SceneConfig;
import com.baidu.input.ime.params.facade.model.data.SkinLightAnimation;
import com.baidu.input.ime.params.facade.model.data.SkinLightLayoutConfig;
import com.baidu.input.ime.params.facade.model.data.SoundConfig;

public class ThemeConfigApplier2 {
    public ThemeConfigApplier2(Context context) {
    }

    public void applyAppearance(AppearanceConfig appearanceConfig, SkinResources2 skinResources2) {
        AppMethodBeat.i(123124);
        if (appearanceConfig != null) {
            // The color applier is given the provider from SkinContext before use; colors, fonts
            // and text styles then run in this fixed order on the same config and target.
            AppearanceColorApplier colorApplier = new AppearanceColorApplier();
            colorApplier.setColorProvider(SkinContext.getInstance().getColorProvider());
            applyAppearanceWith(skinResources2, appearanceConfig, colorApplier);
            applyAppearanceWith(skinResources2, appearanceConfig, new AppearanceFontApplier());
            applyAppearanceWith(skinResources2, appearanceConfig, new TextStyleApplier());
        }
        AppMethodBeat.o(123124);
    }

    public void applyAnimation(AnimationConfig animationConfig, SkinResources2 skinResources2) {
        AppMethodBeat.i(123129);
        // Built before the null check, so a null config still creates an applier that is then
        // dropped.
        AnimationApplier animationApplier = new AnimationApplier();
        if (animationConfig == null) {
            AppMethodBeat.o(123129);
            return;
        }
        // skinResources2 is not checked here, so a null target with a non-null config throws
        // NullPointerException.
        skinResources2.addLightElements(animationApplier.buildAnimationTable(animationConfig, skinResources2));
        AppMethodBeat.o(123129);
    }

    public void applySound(SoundConfig soundConfig, SkinResources2 skinResources2) {
        AppMethodBeat.i(123134);
        if (soundConfig == null) {
            AppMethodBeat.o(123134);
            return;
        }
        new SoundApplier().apply(soundConfig, skinResources2);
        AppMethodBeat.o(123134);
    }

    public void applyScene(SceneConfig sceneConfig, SkinResources2 skinResources2) {
        AppMethodBeat.i(123139);
        // Unlike the sound and animation paths, a null target is skipped here as well.
        if (sceneConfig == null || skinResources2 == null) {
            AppMethodBeat.o(123139);
            return;
        }
        new SceneApplier().apply(sceneConfig, skinResources2);
        AppMethodBeat.o(123139);
    }

    public void applySkinLight(SkinLightLayoutConfig skinLightLayoutConfig, SkinLightAnimation skinLightAnimation, SkinResources2 skinResources2) {
        AppMethodBeat.i(123143);
        // All three arguments are required; if any is null, nothing is changed.
        if (skinLightLayoutConfig == null || skinLightAnimation == null || skinResources2 == null) {
            AppMethodBeat.o(123143);
            return;
        }
        PanelLightConverter panelLightConverter = new PanelLightConverter();
        // The converter is given the resource provider from SkinContext before it applies the
        // layout and animation.
        panelLightConverter.setResourceProvider(SkinContext.getInstance().getResourceProvider());
        panelLightConverter.applySkinLight(skinLightLayoutConfig, skinLightAnimation, skinResources2);
        AppMethodBeat.o(123143);
    }

    public void applyAttitude(AttitudeConfig attitudeConfig, SkinResources2 skinResources2) {
        AppMethodBeat.i(123146);
        AttitudeAnimationBuilder attitudeAnimationBuilder = new AttitudeAnimationBuilder();
        if (attitudeConfig == null) {
            AppMethodBeat.o(123146);
            return;
        }
        // This adds light elements the same way as applyAnimation. skinResources2 must be
        // non-null when a config is given.
        skinResources2.addLightElements(attitudeAnimationBuilder.buildAnimations(attitudeConfig, skinResources2));
        AppMethodBeat.o(123146);
    }

    /**
     * Shared step for every appearance visitor: the visitor reads the config and writes into the
     * resources.
     */
    public final void applyAppearanceWith(SkinResources2 skinResources2, AppearanceConfig appearanceConfig, AppearanceVisitor appearanceVisitor) {
        AppMethodBeat.i(123149);
        appearanceVisitor.apply(appearanceConfig, skinResources2);
        AppMethodBeat.o(123149);
    }
}
