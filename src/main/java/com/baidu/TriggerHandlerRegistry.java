/*
 * Builds three StyleItem handlers in its constructor and exposes them to BasePresenter: getStyles
 * returns chatHandler and searchHandler, and getStyle returns disabledHandler. Each active
 * handler's isEnabled reads global input and app state to decide whether its panel may show. Its
 * apply installs a new panel through applyWith only when the current state is not already that
 * panel type, then applies currentState(). disabledHandler is never enabled, and its apply calls
 * release.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class TriggerHandlerRegistry extends BasePresenter {
    public final StyleProvider.StyleItem chatHandler;
    public final StyleProvider.StyleItem searchHandler;
    public final StyleProvider.StyleItem disabledHandler;
    public final StyleProvider.StyleItem[] handlers;

    public TriggerHandlerRegistry() {
        AppMethodBeat.i(57379);
        this.chatHandler = new StyleProvider.StyleItem() {

            // Set by the instance initializer below when the handler is built, so isEnabled can
            // call isAgreed without a null check.
            public IllustrationSettings item;

            @Override
            public boolean isEnabled() {
                AppMethodBeat.i(141443);
                // The checks run in order and the first failing one returns false: agreement, then
                // portrait and not skin mode, then flag 21 clear, then window not resized, not a
                // password editor and flag 77 clear.
                if (!item.isAgreed()) {
                    AppMethodBeat.o(141443);
                    return false;
                }
                if (!AppConfig3.isPortrait || ImeGlobal.isInSkinMode()) {
                    AppMethodBeat.o(141443);
                    return false;
                }
                if (ImeGlobal.featureFlags[21]) {
                    AppMethodBeat.o(141443);
                    return false;
                }
                if (!ImeGlobal.isWindowResized && !ImeGlobal.imeService.isPasswordEditor() && !ImeGlobal.featureFlags[77]) {
                    // The host package must equal one of three literal names; any other host
                    // returns false.
                    if (!"com.tencent.mobileqq".equals(AppConfig3.getPackageName2()) && !"com.tencent.mm".equals(AppConfig3.getPackageName2()) && !"com.baidu.hi".equals(AppConfig3.getPackageName2())) {
                        AppMethodBeat.o(141443);
                        return false;
                    }
                    if (!ImeGlobal.imeService.isStandardCandOn()) {
                        AppMethodBeat.o(141443);
                        return false;
                    }
                    // Even with a matching host and standard candidates on, an EmotionScene keymap
                    // or a visible ImeCoreApi state keeps the handler off; the method returns true
                    // only after every check passes.
                    if ((ImeGlobal.imeService.keyboardView.currentKeymap instanceof EmotionScene) || ServiceLocator2.get(ImeCoreApi.class).getState().isVisible()) {
                        AppMethodBeat.o(141443);
                        return false;
                    }
                    AppMethodBeat.o(141443);
                    return true;
                }
                AppMethodBeat.o(141443);
                return false;
            }

            @Override
            public void apply(Context context) {
                AppMethodBeat.i(141444);
                // A panel is created only when there is none or it is another type, so repeated
                // apply calls keep an existing AipeituSearchPanel.
                if (TriggerHandlerRegistry.this.currentState() == null || !(TriggerHandlerRegistry.this.currentState() instanceof AipeituSearchPanel)) {
                    TriggerHandlerRegistry.this.applyWith(context, createView());
                }
                TriggerHandlerRegistry triggerHandlerRegistry = TriggerHandlerRegistry.this;
                // currentState() is read again after applyWith, so this applies whatever state
                // applyWith left.
                triggerHandlerRegistry.apply(triggerHandlerRegistry.currentState());
                AppMethodBeat.o(141444);
            }

            @Override
            public byte getId() {
                return ModeIds.AI_PEITU;
            }

            {
                AppMethodBeat.i(141442);
                this.item = new IllustrationSettings();
                AppMethodBeat.o(141442);
            }

            public ContainerView createView() {
                AppMethodBeat.i(141445);
                AipeituSearchPanel aipeituSearchPanel = new AipeituSearchPanel();
                // The SearchPresenter is not stored; only the panel is returned, after onHide has
                // run on the new presenter.
                new SearchPresenter(aipeituSearchPanel).onHide();
                AppMethodBeat.o(141445);
                return aipeituSearchPanel;
            }
        };
        this.searchHandler = new StyleProvider.StyleItem() {

            @Override
            public boolean isEnabled() {
                AppMethodBeat.i(145911);
                // A true result from CtaPermissionManager.hasAnyValid(1) turns this handler off
                // before any input state is read.
                if (CtaPermissionManager.hasAnyValid(1)) {
                    AppMethodBeat.o(145911);
                    return false;
                }
                InputModeController inputModeController = ImeGlobal.imeService.inputModeController;
                // Every listed condition must hold, including an input type other than 50 and 36;
                // only then does the translate service's open state decide the result.
                if (!ImeGlobal.isInSkinMode() && inputModeController.currentType != 50 && !ImeGlobal.imeService.isSearchServiceOn() && inputModeController.currentType != 36 && !LatinInputBridge.isEnabled() && !ServiceLocator2.get(SearchManager.class).isVisible() && !DeviceRomInfo.isBlocked()) {
                    boolean translateEnabled = TranslateHelper.getTranslateService().isTranslateOpen();
                    AppMethodBeat.o(145911);
                    return translateEnabled;
                }
                AppMethodBeat.o(145911);
                return false;
            }

            @Override
            public void apply(Context context) {
                AppMethodBeat.i(145912);
                // Uses the chat handler's reuse rule, keyed on TranslationBar.
                if (TriggerHandlerRegistry.this.currentState() == null || !(TriggerHandlerRegistry.this.currentState() instanceof TranslationBar)) {
                    TriggerHandlerRegistry.this.applyWith(context, createView());
                }
                TriggerHandlerRegistry triggerHandlerRegistry = TriggerHandlerRegistry.this;
                triggerHandlerRegistry.apply(triggerHandlerRegistry.currentState());
                AppMethodBeat.o(145912);
            }

            @Override
            public byte getId() {
                return 103;
            }

            public ContainerView createView() {
                AppMethodBeat.i(145913);
                TranslationBar translationBar = new TranslationBar();
                AppMethodBeat.o(145913);
                return translationBar;
            }
        };
        this.disabledHandler = new StyleProvider.StyleItem() {

            @Override
            public void apply(Context context) {
                AppMethodBeat.i(142539);
                TriggerHandlerRegistry.this.release();
                AppMethodBeat.o(142539);
            }

            @Override
            public byte getId() {
                return ModeIds.DEFAULT;
            }

            @Override
            public boolean isEnabled() {
                // Always false; this handler is reached through getStyle rather than through the
                // handlers array.
                return false;
            }
        };
        // The array lists chatHandler before searchHandler and leaves out disabledHandler.
        this.handlers = new StyleProvider.StyleItem[]{this.chatHandler, this.searchHandler};
        AppMethodBeat.o(57379);
    }

    @Override
    public StyleProvider.StyleItem[] getStyles() {
        // Returns the field itself, so any change a caller makes to the array shows up in later
        // calls.
        return this.handlers;
    }

    @Override
    public StyleProvider.StyleItem getStyle() {
        return this.disabledHandler;
    }
}
