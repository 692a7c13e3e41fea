package com.baidu;

import com.baidu.input.ime.params.facade.model.data.AppearanceConfig;

/**
 * One step of applying a skin's appearance config (its colours, fonts or text styles) to the
 * skin's resources; ThemeConfigApplier2 runs the steps in turn.
 */
public interface AppearanceVisitor {
    void apply(AppearanceConfig appearance, SkinResources2 target);
}
