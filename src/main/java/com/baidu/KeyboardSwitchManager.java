/*
 * Coordinates keyboard, subtype and language switching for the input method on top of
 * BaseKeyboardSwitcher. Language notifications find a Subtype by locale, make its keyboard layout
 * match the keymap record for that language, and switch to it. A fresh subtype session starts when
 * the switcher reports a change or has no view size yet. Keyboards built by LatinInputBridge are
 * cached per keyboard id in keyboardExts, and are dropped on shutdown or when the bridge's
 * keyboard no longer matches. Every method brackets its body with AppMethodBeat.i and
 * AppMethodBeat.o using one id, and calls o again before each early return.
 */
package com.baidu;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.baidu.facemoji.keyboard.external.KeyboardExt;
import com.baidu.facemoji.subtype.Subtype;
import com.baidu.facemoji.subtype.SubtypeManager;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class KeyboardSwitchManager extends BaseKeyboardSwitcher {
    /**
     * Set by performLanguageSwitch and cleared by refreshEditorInfo; while it is true,
     * switchSubtype restarts input for the current editor before switching.
     */
    public boolean needsReload;

    /**
     * Holds one cached KeyboardExt per keyboard id in 12 slots; a null slot means nothing is
     * cached for that id.
     */
    public final FixedSizeArray<KeyboardExt> keyboardExts;

    @Override
    public byte nextKeyboardIndex(byte currKeyboardIdx) {
        // Keyboard ids map to the candidate-callback slot one higher, so index 3 gives 4; the byte
        // cast wraps any result above 127.
        return (byte) (currKeyboardIdx + 1);
    }

    public KeyboardSwitchManager() {
        super(new SafeArray<>(new KeyboardPanel[12]),
                new SafeArray<>(new DeviceLevel[13]));
        AppMethodBeat.i(149481);
        needsReload = false;
        keyboardExts = new SafeArray<>(new KeyboardExt[12]);
        AppMethodBeat.o(149481);
    }

    public final void switchSubtype(Subtype currentSubType, InputLanguage lang) {
        AppMethodBeat.i(149484);
        // Shutdown comes first, so the keyboard cache is empty before the new subtype is switched
        // to.
        shutdownIme();
        if (needsReload) {
            refreshEditorInfo();
        }
        String currentKeyboardLayoutName = SubtypeManager.getKeyboardLayoutName(currentSubType);
        LayoutItem2 currLayoutItem = findLayout(lang);
        // The subtype's layout is rewritten only when both names are known and differ, so an
        // unchanged layout is not activated again.
        if (currLayoutItem != null && currentKeyboardLayoutName != null &&
                !currentKeyboardLayoutName.equals(currLayoutItem.getName())) {
            SubtypeManager.activeSubtypeLayout(currentSubType, currLayoutItem.getName());
        }
        SubtypeManager.switch2Subtype(currentSubType);
        AppMethodBeat.o(149484);
    }

    @Override
    public void performLanguageSwitch(
            InputLanguage oldLanguage, InputLanguage newLanguage) {
        AppMethodBeat.i(149482);
        // Only a change from a Chinese to a non-Chinese language marks a reload; any other change
        // leaves the flag as it was.
        if (SubtypeLayoutFactory.isChineseSubtype(oldLanguage)
                && !SubtypeLayoutFactory.isChineseSubtype(newLanguage)) {
            needsReload = true;
        }
        AppMethodBeat.o(149482);
    }

    @Override
    public void onKeyboardSwitched(int id) {
        AppMethodBeat.i(149492);
        super.onKeyboardSwitched(id);
        // Once the base class has handled the switch, the keyboard cached for this id is compared
        // with the bridge's current keyboard.
        clearStaleKeyboard(id);
        AppMethodBeat.o(149492);
    }

    public final LayoutItem2 findLayout(InputLanguage lanaugeInfo) {
        AppMethodBeat.i(149486);
        // The keymap set is chosen by orientation, and the record found for the language gives the
        // layout item; callers treat a null result as no layout.
        KeymapSet instance = LanguageManager.getInstance().
                getSwitcher(AppConfig3.isPortrait);
        LayoutItem2 layoutItem = instance.getRecordInfo(instance.findRecord(lanaugeInfo));
        AppMethodBeat.o(149486);
        return layoutItem;
    }

    //clear call back and keyboard
    public final void clearStaleKeyboard(int keyboardId) {
        AppMethodBeat.i(149493);
        KeyboardExt currentKeyboard = keyboardExts.get(keyboardId);
        KeyboardExt newKeyboard = LatinInputBridge.getInstance().getKeyboard();
        // Slots are cleared only when both keyboards exist and differ. For example, id 3 clears
        // keyboard slot 3, input callback slot 3 and candidate callback slot 4.
        if (currentKeyboard != null && newKeyboard != null && !currentKeyboard.equals(newKeyboard)) {
            keyboardExts.set(keyboardId, null);
            getInputCallbacks().set(keyboardId, null);
            getCandidateCallbacks().set(nextKeyboardIndex((byte) keyboardId), null);
        }
        AppMethodBeat.o(149493);
    }

    @Override
    public void shutdownIme() {
        AppMethodBeat.i(149499);
        super.shutdownIme();
        clearKeyboardCache();
        AppMethodBeat.o(149499);
    }

    //clear keyboard
    public final void clearKeyboardCache() {
        AppMethodBeat.i(149500);
        // Walks every slot and nulls any slot that holds a keyboard.
        for (int i = 0; i < keyboardExts.size(); i++) {
            KeyboardExt keyboard = keyboardExts.get(i);
            if (keyboard != null) {
                keyboardExts.set(i, null);
            }
        }
        AppMethodBeat.o(149500);
    }

    public final void refreshEditorInfo() {
        AppMethodBeat.i(149491);
        // Re-runs the bridge's start-input with the service's current editor info, then clears the
        // reload flag.
        LatinInputBridge.getInstance().onStartInput(
                ImeGlobal.imeService.getCurrentInputEditorInfo(), false);
        needsReload = false;
        AppMethodBeat.o(149491);
    }

    public final void beginSubtypeSwitch() {
        AppMethodBeat.i(149490);
        // Marks the switcher enabled and unchanged, resets the keyboard controller when an IME is
        // present, restarts input and passes the current view size to the bridge.
        enabled = true;
        changed = false;
        if (hasIme()) {
            getKeyboardController().reset();
        }
        refreshEditorInfo();
        LatinInputBridge.getInstance().onKeyboardSizeChanged(viewWidth, viewHeight);
        AppMethodBeat.o(149490);
    }

    public final void cacheKeyboard(int id) {
        AppMethodBeat.i(149495);
        KeyboardExt newKeyboard = LatinInputBridge.getInstance().getKeyboard();
        // This is a reference comparison: a slot is written only when the bridge offers a non-null
        // keyboard object different from the cached one.
        if (newKeyboard != null && newKeyboard != keyboardExts.get(id)) {
            keyboardExts.set(id, newKeyboard);
        }
        AppMethodBeat.o(149495);
    }

    @Override
    public void notifyInputType(InputType inputType, boolean refresh) {
    }

    @Override
    public void notifyLanguage(InputLanguage lanaugeInfo, boolean first) {
        AppMethodBeat.i(149483);
        InputModeController controller = ImeGlobal.imeService.inputModeController;
        // A controller in type 50 is put back to type 0 before the language change is applied.
        if (controller != null && controller.currentType == 50) {
            controller.currentType = 0;
        }
        getInputView().clearPendingQueues(false);
        // When no settings exist, layout scaling is set up with level 0 before continuing.
        if (SettingsManager2.getSettings() == null) {
            ScaleConfigProvider.ensureLayout((byte) 0);
        }
        ImeGlobal.imeService.resetSysState();
        String langTag = lanaugeInfo.getLocale();
        Subtype currentSubType = findSubtype(langTag);
        // If the subtype for the locale cannot be enabled, nothing further happens.
        if (SubtypeManager.enableSubtype(currentSubType)) {
            if (changed) {
                beginSubtypeSwitch();
            } else if (viewWidth == 0 || viewHeight == 0) {
                if (ImeGlobal.isSplitLayoutAllowed()) {
                    viewWidth = AppConfig3.minHeightPx;
                } else {
                    viewWidth = ImeGlobal.candidateMarginEnd -
                            ImeGlobal.candidateMarginStart;
                }
                viewHeight = AppConfig3.minWidthPx;
                beginSubtypeSwitch();
            }
            // switchSubtype runs whether or not a session was started above.
            switchSubtype(currentSubType, lanaugeInfo);
            if (ImeGlobal.imeService.isSearchServiceOn()) {
                InputCommands.restartInputView(true);
            }
        }
        AppMethodBeat.o(149483);
    }

    public final void activateLayout(LayoutItem2 layoutItem, Subtype subtype) {
        AppMethodBeat.i(149489);
        // Shutting down first also empties the keyboard cache; the layout then becomes the
        // subtype's active one.
        shutdownIme();
        SubtypeManager.activeSubtypeLayout(subtype, layoutItem.getName());
        AppMethodBeat.o(149489);
    }

    @Override
    public void notifyKeyboardSwitch(int keyboardId, boolean refresh) {
        AppMethodBeat.i(149494);
        // Switches the keymap, then caches whatever keyboard the bridge now holds under this id.
        getKeyboardController().switchKeymap((byte) keyboardId, true);
        cacheKeyboard(keyboardId);
        AppMethodBeat.o(149494);
    }

    @Override
    public void onMotionEvent(MotionEvent event) {
        AppMethodBeat.i(149497);
        ImeInputController controller = getInputView();
        // Without an input view there is nothing to lay out again.
        if (controller == null) {
            AppMethodBeat.o(149497);
            return;
        }
        controller.refreshLayout();
        AppMethodBeat.o(149497);
    }

    @Override
    public void onLanguageBeforeSwitch(InputLanguage currentLanguage) {
        AppMethodBeat.i(149485);
        super.onLanguageBeforeSwitch(currentLanguage);
        String langTag = currentLanguage.getLocale();
        Subtype currentSubType = findSubtype(langTag);
        String name = SubtypeManager.getKeyboardLayoutName(currentSubType);
        LayoutItem2 layoutItem = findLayout(currentLanguage);
        //activate
        if (layoutItem != null && !name.equals(layoutItem.getName())) {
            activateLayout(layoutItem, currentSubType);
        }
        AppMethodBeat.o(149485);
    }

    public final Subtype findSubtype(String langTag) {
        AppMethodBeat.i(149487);
        List<Subtype> subtypes = SubtypeManager.getAllSubtypes();
        // Subtypes are matched by exact locale string and the first match wins; null is returned
        // when there are no subtypes or no match.
        if (CollectionUtils2.isEmpty(subtypes)) {
            AppMethodBeat.o(149487);
            return null;
        }
        for (Subtype subtype : subtypes) {
            if (TextUtils.equals(langTag, subtype.getLocaleValue())) {
                AppMethodBeat.o(149487);
                return subtype;
            }
        }
        AppMethodBeat.o(149487);
        return null;
    }

    @Override
    public void notifyLayout(LayoutItem2 layoutItem, boolean refresh) {
        AppMethodBeat.i(149488);
        // Activation is skipped when the current language is not Chinese and its subtype already
        // uses this layout. Otherwise the layout is activated on the subtype of the layout's
        // parent language.
        if (getCurrentLanguage() != null && !LanguageUtils2.isChinese(getCurrentLanguage()) &&
                SubtypeManager.getKeyboardLayoutName(
                        findSubtype(getCurrentLanguage().getLocale())).equals(layoutItem.getName())) {
            AppMethodBeat.o(149488);
            return;
        }
        activateLayout(layoutItem, findSubtype(layoutItem.getParent().getLanguage().getLocale()));
        AppMethodBeat.o(149488);
    }

    @Override
    public void notifySceneRefresh(boolean refresh, boolean first) {
        AppMethodBeat.i(149496);
        // A pending change restarts the session directly. Otherwise the bridge's current language
        // is notified again, which starts a session only when one is needed.
        if (changed) {
            shutdownIme();
            beginSubtypeSwitch();
        } else {
            notifyLanguage(LatinInputBridge.getInstance().getCurrentLanguage(), first);
        }
        // Each refresh with a known language is counted in the behaviour log under its locale.
        if (refresh && getCurrentLanguage() != null) {
            BehaviorLogger.getInstance().addCount(50143,
                    getCurrentLanguage().getLocale());
        }
        AppMethodBeat.o(149496);
    }
}
