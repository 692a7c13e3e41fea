/*
 * Drives the emotion keyboard panel through show, hide, restart and destroy. onShow attaches a
 * layout-change listener to the host container view and onHide detaches it, so while the panel is
 * visible any move of the container's bounds asks the IME service for a new scene layout.
 * restartPanel resets input state and pushes current display flags to PwSettingsFacade. It then
 * registers the emotion candidate and soft-keyboard entries, reloads the keymap, and picks the
 * emotion module's starting page from the current mode or the first pending request it finds.
 */
package com.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;

/**
 * The static pending fields are one-shot requests that restartPanel consumes.
 */
public class EmotionScene extends KeyboardPanel {
    public static String pendingUid;
    public static boolean pendingWeixinEmoji = false;
    public static boolean pendingUidOpen = false;
    public static boolean pendingArExperience = false;
    /**
     * Passed to sendAction for the type-six request; restartPanel never resets it, so the last
     * value set stays in force.
     */
    public static int pendingCode = 55;
    public static boolean pendingTypeOne = false;
    public static boolean pendingTypeThree = false;
    public static boolean pendingTypeSix = false;
    public View.OnLayoutChangeListener layoutChangeListener;

    public EmotionScene(byte b) {
        super(b);
    }

    @Override
    public void applyFocusOverlay() {
    }

    @Override
    public void reloadKeymap() {
        AppMethodBeat.i(140685);
        // The split-screen check is negated before it goes to buildBounds.
        ModuleManager.get(ImeHost.class).getLayoutSettings().dispatchSoftResult(new PresenterResult(AppConfig3.minHeight, ImeGlobal.screenWidthBase, buildBounds(!SettingsManager.getInstance().isSplitOnApi33())));
        AppMethodBeat.o(140685);
    }

    public final void registerLayoutListener() {
        AppMethodBeat.i(140687);
        // The listener is created once and reused. onHide then removes the same instance that
        // onShow added.
        if (this.layoutChangeListener == null) {
            this.layoutChangeListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                AppMethodBeat.i(140689);
                // Skips the relayout when the IME service is gone or when the callback fires
                // without any edge moving.
                if (ImeGlobal.imeService != null && hasBoundsChanged(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)) {
                    ImeGlobal.imeService.requestSceneLayout();
                }
                AppMethodBeat.o(140689);
            };
        }
        ModuleManager.get(ImeHost.class).getLayoutSettings().getContainerView().addOnLayoutChangeListener(this.layoutChangeListener);
        AppMethodBeat.o(140687);
    }

    /**
     * True when any of the four edges differs: (0,0,100,50) against old (0,0,100,60) gives true,
     * and identical edges give false.
     */
    public final boolean hasBoundsChanged(int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        return (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) ? false : true;
    }

    public final void unregisterLayoutListener() {
        AppMethodBeat.i(140688);
        // The null check covers onHide running before any onShow has created the listener.
        if (this.layoutChangeListener != null) {
            ModuleManager.get(ImeHost.class).getLayoutSettings().getContainerView().removeOnLayoutChangeListener(this.layoutChangeListener);
        }
        AppMethodBeat.o(140688);
    }

    @Override
    public void onHide() {
        AppMethodBeat.i(140683);
        super.onHide();
        unregisterLayoutListener();
        AppMethodBeat.o(140683);
    }

    @Override
    public void onShow() {
        AppMethodBeat.i(140682);
        super.onShow();
        registerLayoutListener();
        AppMethodBeat.o(140682);
    }

    /**
     * Sets up the emotion scene as it comes on screen (the keyboard view attaches its keymap): its
     * candidate and keyboard views take the windows, and the pending one-shot request (type, uid,
     * action) picks the page it opens on.
     */
    @Override
    public void restartPanel() {
        AppMethodBeat.i(140684);
        ImeGlobal.imeService.getSceneManager().refresh();
        if (ImeGlobal.imeService.isSearchServiceOn()) {
            ImeGlobal.imeService.clickSearch();
        }
        ImeGlobal.imeService.inputController.reset();
        PwSettingsFacade.setFlagOne(ImeGlobal.isInSkinMode());
        PwSettingsFacade.setFlagSix(ImeGlobal.isMiniMapMode());
        PwSettingsFacade.setFlagTwo(LatinInputBridge.isEnabled());
        PwSettingsFacade.setFlagThree(ImeSettingsLoader.candidateEnabled);
        PwSettingsFacade.setFlagFive(false);
        PwSettingsFacade.setFlagSeven(SettingsManager.getInstance().isSplitScreenMode());
        PwSettingsFacade.setIndex(ImeGlobal.statusBarHeight);
        PwSettingsFacade.setTypeface(new DefaultTypefaceProvider().getTypeface());
        PwSettingsFacade.setFlagFour(DialogHelper.isSystemFontActive());
        ThemeStyleFactory.applyBackgroundTheme();
        // The candidate view wrapper is initialised only when no candidate view exists yet, so
        // repeated restarts do not rebuild it.
        if (ImeGlobal.imeService.getKeymapViewManager().getCandidateView() == null) {
            ImeGlobal.imeService.getCandViewWrapper().init();
        }
        // Both emotion entries are registered before reloadKeymap dispatches the new layout
        // result.
        ModuleManager.get(ImeHost.class).getImeConfig().registerCandidate(IEmotion.class, "cand/emotion/custom", null);
        ModuleManager.get(ImeHost.class).getImeConfig().registerSoftKeyboard(IEmotion.class, "soft/emotion/custom", null);
        reloadKeymap();
        // The order sets priority. Full-input mode and an active AR experience win without
        // clearing any pending flag. Otherwise only the first pending flag that is set is consumed
        // and cleared, and any others stay set for a later restart. With pendingTypeOne and
        // pendingWeixinEmoji both set, this restart opens type 1 and the next opens the
        // weixinEmoji action.
        if (ImeGlobal.isFullInputState()) {
            ModuleManager.get(IEmotion.class).setType(0);
        } else if (ImeGlobal.imeService.isARExperience()) {
            ModuleManager.get(IEmotion.class).setType(4);
        } else if (pendingArExperience) {
            pendingArExperience = false;
            ModuleManager.get(IEmotion.class).setType(4);
        } else if (pendingUidOpen) {
            pendingUidOpen = false;
            Bundle bundle = null;
            // pendingUid is cleared only when it holds text; an empty or null uid sends the action
            // with a null bundle.
            if (!TextUtils.isEmpty(pendingUid)) {
                bundle = new Bundle();
                bundle.putString("uid", pendingUid);
                pendingUid = null;
            }
            // This action uses the literal 55, not pendingCode.
            ModuleManager.get(IEmotion.class).sendAction(2, 55, bundle);
        } else if (pendingTypeSix) {
            pendingTypeSix = false;
            ModuleManager.get(IEmotion.class).sendAction(6, pendingCode);
        } else if (pendingTypeOne) {
            pendingTypeOne = false;
            ModuleManager.get(IEmotion.class).setType(1);
        } else if (pendingTypeThree) {
            pendingTypeThree = false;
            ModuleManager.get(IEmotion.class).setType(3);
        } else if (pendingWeixinEmoji) {
            pendingWeixinEmoji = false;
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("weixinEmoji", true);
            ModuleManager.get(IEmotion.class).sendAction(0, bundle2);
        } else {
            ModuleManager.get(IEmotion.class).showDefaultPage();
        }
        AppPrefs.defaultLog.getBoolean("key_show_ar_remove_toast", false);
        AppMethodBeat.o(140684);
    }

    @Override
    public void destroyPanel() {
        AppMethodBeat.i(140686);
        // The base teardown runs first, and the scene manager is refreshed after it.
        super.destroyPanel();
        ImeGlobal.imeService.getSceneManager().refresh();
        AppMethodBeat.o(140686);
    }
}
