/*
 * Receives callbacks from the input core and applies them to the IME service. These cover text
 * edits on the current InputConnection, panel and input type switches, modifier bits kept in
 * ImeGlobal.featureFlags, candidate, cloud and suggestion display updates, and link, search and
 * app launches. The imeService reference set through setImeService is the shared state, and most
 * callbacks return early while it, or the part of it they need, is null. Panel changes run from
 * onPanelSwitchWithFlags through applyModifierFlags into switchPanel, which ends in
 * switchKeyboardForPad. Composing, commit, selection and delete calls build a join point from a
 * static part made at class load, then run through a static traced helper that picks the system
 * connection wrapper or the raw connection.
 */
package com.baidu.input.ime.newcore;

import org.aspectj.lang.JoinPoint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import androidx.annotation.Keep;

import com.baidu.EmojiDictionary;
import com.baidu.AiPadDataState;
import com.baidu.ApkDownloader;
import com.baidu.Boxing;
import com.baidu.BrowserOpenAction;
import com.baidu.ImeEventHandler;
import com.baidu.CandidateHolderProvider;
import com.baidu.CandidateInfoSource;
import com.baidu.CandidateInfoState;
import com.baidu.CandidateManager;
import com.baidu.EasterEggData;
import com.baidu.CandidateUpdateState;
import com.baidu.CandidateWordHandler;
import com.baidu.CharArrayHolder;
import com.baidu.CloudPayload;
import com.baidu.CloudStateHolder;
import com.baidu.SuggestionState;
import com.baidu.CompositionHandler;
import com.baidu.SysInputConnectionHelper;
import com.baidu.DelegatingTextSource;
import com.baidu.DeviceRomInfo;
import com.baidu.AppConfig3;
import com.baidu.EmojiItem;
import com.baidu.EmojiUtils2;
import com.baidu.FloatLayoutHelper;
import com.baidu.FloatWindow;
import com.baidu.CoreSpecialEvent;
import com.baidu.IgnoredCoreEvent;
import com.baidu.IgnoredCoreNotice;
import com.baidu.IgnoredCoreState;
import com.baidu.ImeFileHelper;
import com.baidu.ImeGlobal;
import com.baidu.ImeInputController;
import com.baidu.ImeRequestInfo;
import com.baidu.ImeSettingsLoader;
import com.baidu.InputConnectionAspect;
import com.baidu.InputConnectionCallback;
import com.baidu.InputMonitor;
import com.baidu.InputUtils;
import com.baidu.IntentCommand;
import com.baidu.Invocable;
import com.baidu.IptCoreManager;
import com.baidu.IptListState;
import com.baidu.JoinPointFactory;
import com.baidu.KeyboardPanel;
import com.baidu.ListStateHolder;
import com.baidu.Logger5;
import com.baidu.PanelVisibleEvent;
import com.baidu.PredictorBase;
import com.baidu.AppPrefs;
import com.baidu.PrefEditor;
import com.baidu.PreferenceStore;
import com.baidu.CandState;
import com.baidu.SchemaRouter;
import com.baidu.ServiceLocator5;
import com.baidu.SettingsManager2;
import com.baidu.SugAdManager;
import com.baidu.SugAdState;
import com.baidu.SugCardState;
import com.baidu.StringUtils6;
import com.baidu.TextFormatter;
import com.baidu.InlineShowState;
import com.baidu.TextSubmitter;
import com.baidu.ToggleEvent;
import com.baidu.TouchTrackView;
import com.baidu.TriggerWordConverter;
import com.baidu.TriggerWordInfo;
import com.baidu.TriggerWordState;
import com.baidu.UrlActionCommand;
import com.baidu.UrlOpener2;
import com.baidu.UrlOpener;
import com.baidu.VoiceStateHelper;
import com.baidu.WmSugAdClickHelper;
import com.baidu.WordClickAction;
import com.baidu.input.ImeService;
import com.baidu.input.ime.cand.brandexposure.BrandWordLxGlobal;
import com.baidu.input.ime.cand.brandexposure.TriggerWordType;
import com.baidu.input.ime.inline.ComposingModeManager;
import com.baidu.input.pub.CoreString;
import com.baidu.input.pub.PreferenceKeys;
import com.baidu.iptcore.info.IptCoreDutyInfo;
import com.baidu.iptcore.info.IptTriggerWordItem;
import com.baidu.stats.impl.SentencePredictStats;
import com.baidu.stats.impl.TraceStats;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ImeCoreCallback implements InputConnectionCallback {

    /**
     * Only written by setImeService. While it is null, nearly every instance callback returns
     * without doing anything; the URL, search, download, trigger-word and character callbacks do
     * not read it.
     */
    private ImeService imeService;

    /** The service that the callback works for; null before it is set. */
    public ImeService getImeService() {
        return imeService;
    }

    /**
     * No null check is made, so passing null turns most callbacks back into no-ops.
     */
    public void setImeService(ImeService service) {
        this.imeService = service;
    }

    @Override
    public void deleteAroundCursor(int leftCursor, int rightCursor, boolean isFromPhy) {
        if (imeService == null || imeService.getCurrentInputConnection() == null) {
            return;
        }
        InputConnection inputConnection = imeService.getCurrentInputConnection();
        if (inputConnection == null) {
            return;
        }

        if (leftCursor == 0 && rightCursor == 0) {
            // The join point records the call for the aspect, and the traced helper picks the
            // route. The boxed boolean result is unboxed and then dropped, so a failed finish is
            // not noticed here.
            JoinPoint joinPoint = JoinPointFactory.newInvoker(finishComposingPointA, this, inputConnection);
            Boxing.unboxBoolean(finishComposingTextTraced(this, inputConnection, joinPoint,
                    InputConnectionAspect.aspectOf(), (Invocable) joinPoint, inputConnection));
        } else {
            // Only selectionStart of the snapshot is read. Example: selectionStart 10 with
            // leftCursor 3 and rightCursor 2 gives a region from 7 to 12. The bounds are passed on
            // without clamping, so values outside the text are left to the editor to handle.
            ExtractedText extractText = inputConnection.getExtractedText(new ExtractedTextRequest(), 0);
            if (extractText != null) {
                int pStartPos = extractText.selectionStart - leftCursor;
                int pEndPos = extractText.selectionStart + rightCursor;
                JoinPoint joinPoint = JoinPointFactory.newInvoker(setComposingRegionPointA, this,
                        inputConnection, Boxing.boxInt(pStartPos), Boxing.boxInt(pEndPos));
                Boxing.unboxBoolean(setComposingRegionTraced(this, inputConnection, pStartPos, pEndPos, joinPoint,
                        InputConnectionAspect.aspectOf(), (Invocable) joinPoint, inputConnection, pStartPos, pEndPos));
                // Only requests that did not come from a physical keyboard count toward the smart
                // predictor's active counter.
                if (!isFromPhy) {
                    imeService.getSmartPredictor().incrementActive();
                }
            }
        }
    }

    @Override
    public void handleKeyEvent(int keyCode, String chars) {
        handleInputRequest(keyCode, chars);
        refreshInputConnection();
    }

    @Override
    public void submitWordWithKey(String word, String key) {
        if (imeService == null || imeService.inputController == null) {
            return;
        }

        String newWord = imeService.inputController.getWordBuilder().build(word);

        new UrlActionCommand(null, newWord, false, key).execute();

    }

    @Override
    public void updateCandidateInfo(CandidateInfoState value) {
        if (imeService == null || imeService.getCandViewWrapper() == null
                || imeService.getCandViewWrapper().getInfoBar() == null) {
            return;
        }
        imeService.getCandViewWrapper().getInfoBar().showInfo(value);
    }

    @Override
    public void onCandidateStats(IptListState value) {
        if (imeService == null || imeService.inputController == null) {
            return;
        }
        ListStateHolder holder = imeService.inputController.getListHolder();
        holder.update(value);
        ImeEventHandler controller = imeService.inputHandler;
        if (controller != null) {
            controller.updateCandidateList();
        }

        if (SettingsManager2.getInstance().getCandMode() == 2) {
            imeService.getCandViewWrapper().refreshList();
        }
    }

    @Override
    public void onAppAdTrigger(SuggestionState value) {
        if (imeService == null || imeService.cloudSuggest == null) {
            return;
        }
        imeService.cloudSuggest.updateSugResult(value);
    }

    @Override
    public boolean shouldHandleWmSug(IptCoreDutyInfo dutyInfo) {
        if (imeService == null) {
            return true;
        }
        boolean specialMode = ImeGlobal.orientationMode == 2 && !DeviceRomInfo.isLargeScreen();
        boolean isFullScene = !(specialMode || imeService.isInputViewShown());
        if (isFullScene) {
            return true;
        }
        if (dutyInfo.isWmSugApp()) {
            return WmSugAdClickHelper.INSTANCE.afterSugAdClick(dutyInfo);
        }
        return false;
    }

    @Override
    public void onPanelSwitch(int id, boolean isFromPhy) {
        if (imeService == null) {
            return;
        }
        switchPanel(id, isFromPhy, false);
    }

    /**
     * Turns a core panel id into an input type change on the mode controller. It then updates the
     * layout, lock state and show flags, syncs the floating layout, and switches the visible
     * keyboard. An id not listed in the switch returns before any of these later steps, and so
     * does panel 14 when it has no text.
     */
    public void switchPanel(int id, boolean isFromPhy, boolean isKeyboardChanged) {
        if (imeService == null || imeService.inputModeController == null) {
            return;
        }

        // Forced in three cases: the modifier bits changed and the id is an input pad; an input
        // pad is asked for while the current type is not 17; or a non-pad id is asked for while
        // the type is 17. Example: an input-pad id while currentType is 34 gives true by the
        // second rule.
        boolean forceSwitch = (isKeyboardChanged && InputUtils.isInputPad(id))
                || (InputUtils.isInputPad(id) && imeService.inputModeController.currentType != 17)
                || (!InputUtils.isInputPad(id) && imeService.inputModeController.currentType == 17);

        // Tiny voice mode turns forcing off, so a physical-keyboard request made during it always
        // returns below.
        if (forceSwitch && imeService.isTinyVoiceOn()) {
            forceSwitch = false;
        }

        Logger5.write("bdimelog", "panel switch process ---> enter core switch keyboard, padId: " + id + ", external:" + isFromPhy + ",forceSwitch:" + forceSwitch);
        // Requests from a physical keyboard go ahead only when forced. Requests made by the core
        // go ahead in every case.
        if (isFromPhy && !forceSwitch) {
            return;
        }
        // Read before the type changes, because the switch can change whether the popup is
        // showing.
        boolean showing = imeService.keyboardPopup.isShowing();

        // Ids 2, 3, 42, 4, 6, 7, 10, 11, 41 and 12 call switchType and then setTypeByCommand with
        // the resulting currentType, so the command-level type follows the new type. Ids 1, 43,
        // 16, 17 and 45 only call switchType. Ids 8, 9 and 48 use resetAndSwitch instead. Ids 14
        // and 47 change no type at all.
        switch (id) {
            case 1:
            case 43:
                imeService.inputModeController.switchType((byte) 34, false);
                break;
            case 2:
            case 3:
            case 42:
                imeService.inputModeController.switchType((byte) 35, false);
                imeService.inputModeController.setTypeByCommand(imeService.inputModeController.currentType);
                break;
            case 4:
            case 6:
            case 7:
                imeService.inputModeController.switchType((byte) 17, false);
                imeService.inputModeController.setTypeByCommand(imeService.inputModeController.currentType);
                break;
            case 8:
            case 9:
                imeService.inputModeController.resetAndSwitch((byte) 49, false);
                break;
            case 10:
            case 11:
            case 41:
                imeService.inputModeController.switchType((byte) 33, false);
                imeService.inputModeController.setTypeByCommand(imeService.inputModeController.currentType);
                break;
            case 12:
                // Mode flag 2 picks type 36; without it the type is 37. setTypeByCommand follows
                // in both cases.
                if (imeService.inputModeController.isModeFlagSet((byte) 2)) {
                    imeService.inputModeController.switchType((byte) 36, false);
                } else {
                    imeService.inputModeController.switchType((byte) 37, false);
                }
                imeService.inputModeController.setTypeByCommand(imeService.inputModeController.currentType);
                break;
            case 14: {
                String candText = null;
                // In any other orientation on a screen that is not large, candText stays null, and
                // the check below makes panel 14 a no-op.
                if ((ImeGlobal.orientationMode == 1 || DeviceRomInfo.isLargeScreen())
                        && CandidateHolderProvider.getInstance() != null) {
                    ImeRequestInfo req = CandidateHolderProvider.getInstance().getRequestInfo();
                    if (req != null) {
                        candText = req.text;
                    }
                }
                // Panel 14 needs request text, and that text is only read in orientation mode 1 or
                // on a large screen. Without text the method returns before the switch, so
                // nothing at all is switched.
                if (TextUtils.isEmpty(candText)) {
                    return;
                }
                // Panel 14 keeps the current type. It stores the request text as pendingText and
                // sets lockState 2, and switchKeyboardForPad later opens the more keyboard for it.
                imeService.keyboardStatus.pendingText = candText;
                imeService.inputModeController.lockState = 2;
                break;
            }
            case 16:
                imeService.inputModeController.switchType((byte) 38, false);
                break;
            case 17:
                imeService.inputModeController.switchType((byte) 39, false);
                break;
            case 45: {
                CandState curStateNumber = imeService.getCurentState();
                // The states are compared by reference against the two tiny voice cand states.
                // Voice counts as active if either matches or VoiceStateHelper reports activity;
                // then type 53 is used, otherwise 40.
                boolean isVoiceState = (curStateNumber == imeService.getTinyVoiceFloatCandState())
                        || (curStateNumber == imeService.getTinyVoiceCandState())
                        || VoiceStateHelper.isVoiceActive();
                byte value = isVoiceState ? (byte) 53 : (byte) 40;
                imeService.inputModeController.switchType(value, false);
                break;
            }
            case 47: {
                String query = null;
                if (CandidateHolderProvider.getInstance() != null) {
                    // Unlike panel 14, the request label is read in any orientation, as long as a
                    // candidate holder exists.
                    ImeRequestInfo req = CandidateHolderProvider.getInstance().getRequestInfo();
                    if (req != null) {
                        query = req.label;
                    }
                }
                // Unlike panel 14, an empty label does not stop the switch. Only pendingText and
                // the lock state are left untouched.
                if (!TextUtils.isEmpty(query)) {
                    imeService.keyboardStatus.pendingText = query;
                    imeService.inputModeController.lockState = 1;
                }
                break;
            }
            case 48:
                // Skipped when the current type is already 52. Otherwise type group 16 (English)
                // selects ext type 55, and any other group selects 54.
                if (imeService.inputModeController.currentType != 52) {
                    int keyboard2 = imeService.inputModeController.typeGroup == 16 ? 55 : 54;
                    imeService.inputModeController.resetAndSwitch((byte) keyboard2, false);
                }
                break;
            default:
                return;
        }

        // Runs after every listed id, including 14 and 47, which changed no type, and before the
        // lock state and show flags are adjusted.
        imeService.inputModeController.updateLayoutType();

        // Panels 14 and 47 keep the lock state they just set. Every other switch while the popup is
        // showing resets the lock state to 0 and showFlags to 2. Without the popup, only bit 0x10 of
        // showFlags is cleared.
        if (showing && id != 47 && id != 14) {
            imeService.inputModeController.lockState = 0;
            imeService.keyboardStatus.showFlags = 2;
        } else {
            // Example: showFlags 0x12 becomes 0x02. A value without bit 0x10 is not written back.
            byte kbFlag = imeService.keyboardStatus.showFlags;
            if ((kbFlag & 0x10) != 0) {
                imeService.keyboardStatus.showFlags = (byte) (kbFlag & ~0x10);
            }
        }

        // In floating mode the float layout takes the keyboard view's panel rect. Panel 7 is
        // skipped, and so is panel 6 when the modifiers changed. The rect is read through the
        // global ImeGlobal.imeService reference, not this callback's field.
        if (ImeGlobal.isFloating() && id != 7 && (id != 6 || !isKeyboardChanged)) {
            FloatLayoutHelper.sync(ImeGlobal.imeService.keyboardView.getPanelRect());
        }

        // Runs last, so the keyboard switch sees the new type, lock state and show flags.
        switchKeyboardForPad(id);
    }

    @Override
    public void onPanelSwitchWithFlags(int keyboardId, boolean isFromPhy, int mask) {
        if (imeService == null) {
            return;
        }
        boolean handwriting = (mask & 2) != 0;
        boolean symbol = (mask & 1) != 0;
        boolean modifierChanged = (handwriting != ImeGlobal.featureFlags[2]
                || symbol != ImeGlobal.featureFlags[1]);
        if (!modifierChanged) {
            boolean isSpecial = handwriting || symbol;
            if (isSpecial != imeService.keyboardStatus.hasModifier()) {
                modifierChanged = true;
            }
        }
        // Writes the new modifier bits into ImeGlobal.featureFlags before switchPanel reads them
        // through isKeyboardChanged.
        applyModifierFlags(mask);
        switchPanel(keyboardId, isFromPhy, modifierChanged);
    }

    @Override
    public void applyModifierFlags(int flag) {
        for (int i = 0; i < 15; i++) {
            applyPanelBit(1 << i, (flag & (1 << i)) != 0);
        }
    }

    /**
     * Maps a single-bit value to an index in ImeGlobal.featureFlags: 1 to 1, 2 to 2, 4 to 3, 8 to
     * 4, 16 to 5, 32 to 6, 64 to 9, 128 to 14, 512 to 35, 1024 to 84, 2048 to 85 and 16384 to 86.
     * Any other value, including a value with two bits set, does nothing. Most cases write only
     * when the stored value differs.
     */
    public final void applyPanelBit(int bit, boolean enabled) {
        switch (bit) {
            case 1:
                if (ImeGlobal.featureFlags[1] != enabled) {
                    ImeGlobal.featureFlags[1] = enabled;
                }
                return;
            case 2:
                if (ImeGlobal.featureFlags[2] != enabled) {
                    ImeGlobal.featureFlags[2] = enabled;
                }
                return;
            case 4:
                if (ImeGlobal.featureFlags[3] != enabled) {
                    ImeGlobal.featureFlags[3] = enabled;
                }
                return;
            case 8:
                if (ImeGlobal.featureFlags[4] != enabled) {
                    // Only an actual change to index 4 recomputes indexes 10 and 11. When set, 11
                    // becomes true and 10 false. When cleared, 10 becomes false and 11 copies
                    // index 73.
                    ImeGlobal.featureFlags[4] = enabled;
                    final boolean[] kbFlag = ImeGlobal.featureFlags;
                    if (kbFlag[4]) {
                        kbFlag[11] = true;
                        kbFlag[10] = false;
                    } else {
                        kbFlag[10] = false;
                        kbFlag[11] = kbFlag[73];
                    }
                }
                return;
            case 16:
                if (ImeGlobal.featureFlags[5] != enabled) {
                    ImeGlobal.featureFlags[5] = enabled;
                }
                return;
            case 32:
                if (ImeGlobal.featureFlags[6] != enabled) {
                    ImeGlobal.featureFlags[6] = enabled;
                }
                return;
            case 64:
                if (ImeGlobal.featureFlags[9] != enabled) {
                    ImeGlobal.featureFlags[9] = enabled;
                }
                return;
            case 128:
                if (ImeGlobal.featureFlags[14] != enabled) {
                    ImeGlobal.featureFlags[14] = enabled;
                }
                return;
            case 512:
                if (ImeGlobal.featureFlags[35] != enabled) {
                    ImeGlobal.featureFlags[35] = enabled;
                    // Mirrored into ImeSettingsLoader.extraIndex as 1 or 0 and saved when a
                    // preference editor exists. If AppPrefs.legacyLog is null, only the
                    // in-memory values change.
                    ImeSettingsLoader.extraIndex = enabled ? 1 : 0;
                    PrefEditor editor = AppPrefs.legacyLog;
                    if (editor != null) {
                        editor.putInt(PreferenceKeys.getInstance().getKey(302), ImeSettingsLoader.extraIndex);
                        editor.apply();
                    }
                }
                return;
            case 1024:
                if (ImeGlobal.featureFlags[84] != enabled) {
                    ImeGlobal.featureFlags[84] = enabled;
                }
                // Unlike the other cases, the predictor is updated on every call, even when the
                // flag already held the value. This happens only when the smart predictor is a
                // CompositionHandler.
                if (imeService != null) {
                    PredictorBase predictor = imeService.getSmartPredictor();
                    if (predictor instanceof CompositionHandler) {
                        ((CompositionHandler) predictor).setEnabled(enabled);
                    }
                }
                return;
            case 2048:
                if (ImeGlobal.featureFlags[85] != enabled) {
                    ImeGlobal.featureFlags[85] = enabled;
                }
                return;
            case 16384:
                if (ImeGlobal.featureFlags[86] != enabled) {
                    ImeGlobal.featureFlags[86] = enabled;
                }
                return;
        }
    }

    @Override
    public void setPanelState(int tabId) {
        if (imeService != null && imeService.cloudSuggest != null) {
            imeService.cloudSuggest.applyPanelState(tabId);
        }
    }

    @Override
    public void setPanelStateFlag(int tabId) {
        if (imeService != null && imeService.cloudSuggest != null) {
            imeService.cloudSuggest.applyPanelStateFlag(tabId);
        }
    }

    @Override
    public void setInputState(int state) {
        if (imeService != null && imeService.floatWindow != null) {
            FloatWindow window = imeService.floatWindow;
            imeService.setInputState(state);
        }
    }

    @Override
    public void openUrlPanel(String value, String bundle) {
        UrlOpener2.routeUrl(value, bundle, true);
    }

    @Override
    public void openUrlPanelWithId(String value, String bundle) {
        new BrowserOpenAction(value, bundle, false).isOpen();
    }

    @Override
    public void onPredictionUpdate(CandidateInfoSource stateLine) {
        if (imeService == null || imeService.inputController == null || imeService.keyboardManager == null) {
            return;
        }
        ImeInputController inputController = imeService.inputController;
        CandidateWordHandler candidate = inputController.getCandidateHandler();
        int clickWordCandidate = candidate.updateSource(stateLine);
        if (clickWordCandidate == 2) {
            resetCandidates();
        }

        ImeEventHandler controller = imeService.inputHandler;
        if (controller != null) {
            controller.refreshCandidateDisplay();
        }

        // With no suggestions, in orientation mode 2 on a screen that is not large and in split
        // mode, the candidate controller shows its guide.
        if (!candidate.hasSuggestions() && ImeGlobal.orientationMode == 2
                && !DeviceRomInfo.isLargeScreen() && ImeGlobal.isSplitMode()) {
            imeService.inputController.getCandidateController().showGuide();
        }

        // Example: forecast true with featureFlags[9] false gives sugMode 3 and a second display
        // refresh. Forecast true with the flag set falls into the else branch.
        if (candidate.isForecast() && !ImeGlobal.featureFlags[9]) {
            imeService.keyboardManager.sugMode = 3;
            if (controller != null) {
                controller.refreshCandidateDisplay();
            }
        } else {
            if (candidate.hasSuggestions()) {
                imeService.keyboardManager.sugMode = 1;
            } else {
                imeService.keyboardManager.sugMode = 0;
            }
            clearCompositionFlag();
        }

        // forceUpdate refreshes the candidate view in every case. Without it, the view refreshes
        // only while suggestions show and either the candidate mode is 2 or the list is expanded.
        if (imeService.keyboardStatus.forceUpdate) {
            imeService.getCandViewWrapper().update();
        } else if (imeService.keyboardManager.isSugShowing()
                && (SettingsManager2.getInstance().getCandMode() == 2
                || SettingsManager2.getInstance().isCandExpanded())) {
            imeService.getCandViewWrapper().update();
        }
    }

    public final void resetCandidates() {
        // Called from onPredictionUpdate when the candidate handler returns 2.
        CandidateManager.getInstance().clear();
    }

    public final void clearCompositionFlag() {
        // The flag and compositionData are cleared together. When the flag is already false,
        // compositionData is left as it is.
        if (ImeGlobal.compositionFlag) {
            ImeGlobal.compositionFlag = false;
            ImeGlobal.compositionData = null;
        }
    }

    @Override
    public void reportEvent(String event, String params, String link) {
        String product = null;
        try {
            JSONObject jo = new JSONObject(params);
            product = jo.optString("p");
        } catch (Exception e) {
            // ignore
        }
        new ApkDownloader().downloadApk(link, product, null, event);
    }

    @Override
    public void onCloudPayload(CloudPayload payload) {
        if (imeService == null || imeService.inputController == null) {
            return;
        }
        CloudStateHolder state = imeService.inputController.getCloudHolder();
        state.update(payload);
        ImeEventHandler controller = imeService.inputHandler;
        if (controller != null) {
            controller.refreshCandidateDisplay();
        }
        if (imeService.keyboardView.isCloudShowing()) {
            byte[] data = payload == null ? null : payload.getData();
            if (data != null) {
                KeyboardPanel.showCloudData(data);
            } else {
                KeyboardPanel.clearCloudData();
            }
        }
    }

    @Override
    public void updateCandidateState(CandidateUpdateState value) {
        if (imeService != null && imeService.getCandViewWrapper() != null
                && imeService.getCandViewWrapper().getInfoBar() != null) {
            imeService.getCandViewWrapper().getInfoBar().showUpdate(value);
        } else {
            return;
        }

        int currentType = IptCoreManager.getPlatformEnv().getPadId();
        if (currentType == 12 || currentType == 44) {
            IptCoreManager.getPlatformEnv().actKeyClick(57345, 0);
        }
    }

    @Override
    public void refreshKeyboard() {
        if (imeService == null || imeService.keyboardPopup == null || imeService.keyboardView == null) {
            return;
        }

        if (ImeGlobal.orientationMode == 1
                || DeviceRomInfo.isLargeScreen()) {
            if (imeService.keyboardPopup.isShowing()) {
                imeService.keyboardPopup.refresh();
            } else {
                imeService.keyboardView.refresh();
            }
        }
    }

    /**
     * The order matters: composing is cleared, the text is stored as pendingText, the type is
     * reset to 52, pendingInput is set, and only then does updateAfterInput run, so it sees the
     * new type and text. handleInputRequest calls this for "Z+" content with the prefix removed.
     */
    public final void setPendingInput(String hand) {
        if (imeService == null || imeService.inputController == null || imeService.keyboardStatus == null
                || imeService.inputModeController == null) {
            return;
        }

        ImeInputController controller = imeService.inputController;
        controller.clearComposing();
        imeService.keyboardStatus.pendingText = hand;
        imeService.inputModeController.resetAndSwitch((byte) 52, false);
        imeService.keyboardStatus.pendingInput = true;

        controller.updateAfterInput();
    }

    @Override
    public void deleteBackward() {
        if (imeService == null || imeService.inputController == null) {
            return;
        }
        imeService.inputController.getTextSubmitter().deleteLast();
        imeService.sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
    }

    @Override
    public void clearTouchTrack() {
        if (imeService == null || imeService.keyboardView == null) {
            return;
        }
        TouchTrackView trackView = imeService.keyboardView.handwritingView;
        if (trackView != null) {
            trackView.clearTrack();
        }
    }

    @Override
    public void deactivateInput() {
        if (imeService == null || imeService.inputController == null) {
            return;
        }
        imeService.inputController.setActive(false);
    }

    /**
     * Does nothing in orientation mode 2 with split mode on a screen that is not large. Input pads
     * first reset the pad state. Ids 14 and 47 open the more keyboard. Any other id hides the
     * popup when it shows with showFlags exactly 2, which switchPanel sets after a switch made
     * while the popup showed, and then switches the main keyboard with argument 2.
     */
    public final void switchKeyboardForPad(int id) {
        if (imeService == null || imeService.keyboardStatus == null || imeService.keyboardPopup == null) {
            return;
        }
        if (ImeGlobal.orientationMode == 2
                && ImeGlobal.isSplitMode()
                && !DeviceRomInfo.isLargeScreen()) {
            return;
        }

        if (InputUtils.isInputPad(id)) {
            imeService.keyboardStatus.resetPad();
        }

        switch (id) {
            case 14:
            case 47:
                imeService.switchMoreKeyboardInternal();
                break;
            default: {
                byte kbFlag = imeService.keyboardStatus.showFlags;
                if (imeService.keyboardPopup.isShowing() && kbFlag == 2) {
                    imeService.hideMoreKeyboardInternal();
                }
                imeService.switchKeyboardInternal(2);
            }
            break;
        }
    }

    @Override
    public void handleInputRequest(int action, String content) {
        if (imeService == null || imeService.inputController == null) {
            return;
        }

        clearCompositionFlag();
        if (action == 32) {
            if (!TextUtils.isEmpty(content)) {
                String cloudSugCommitWord = StringUtils6.validateLength(content, 0);
                imeService.inputController.commit(cloudSugCommitWord);
            }
            return;
        }
        switch (action) {
            case 14:
            case 16:
                if (!TextUtils.isEmpty(content)) {
                    EmojiItem item = new EmojiItem();
                    item.content = content;
                }

                // Actions 14 and 16 commit through commitInputText, so emoji text still takes the
                // char path.
                commitInputText(content);
                break;
            case 17:
                imeService.inputController.getTextSubmitter().commitWord(content);
                break;
            case 13:
            case 15:
            case 57: {
                if (!TextUtils.isEmpty(content)) {
                    TextSubmitter submitter = imeService.inputController.getTextSubmitter();
                    // A non-negative dictionary index submits the stored item at that index.
                    // Otherwise the text is committed as raw chars. Empty content commits nothing.
                    int emoji_index = EmojiDictionary.getInstance().getEmojiIndex(content);
                    if (emoji_index >= 0) {
                        submitter.submitItem(submitter.getItem(emoji_index), emoji_index);
                    } else {
                        submitter.commitChars(content.toCharArray());
                    }
                }
            }
            break;
            case 33: {
                // Checks run in this order: the configured emoji index, a "Z+" prefix, an "F"
                // prefix, then a plain commit. Example: "Z+abc" stores "abc" as pending input;
                // "F3" selects candidate 3; "Fx" parses to 0 and selects nothing. The dictionary
                // lookup runs before the empty check.
                int emoji_index = -1;
                TextSubmitter submitter = imeService.inputController.getTextSubmitter();

                final EmojiDictionary inst = EmojiDictionary.getInstance();
                if (inst != null) {
                    emoji_index = inst.findConfigIndex(content);
                }

                if (emoji_index >= 0) {
                    submitter.submitItem(submitter.getItem(emoji_index), emoji_index);
                } else if (!TextUtils.isEmpty(content) && content.startsWith("Z+")) {
                    setPendingInput(content.substring(2));
                } else if (!TextUtils.isEmpty(content) && content.startsWith("F")) {
                    selectCandidateIndex(content.substring(1));
                } else {
                    commitInputText(content);
                }
            }
            break;
            default:
                commitInputText(content);
                break;
        }
    }

    public final void selectCandidateIndex(String content) {
        // Parses a decimal index, and a parse failure leaves 0. Only positive values reach
        // selectIndex, so "0", negative numbers and non-numbers are ignored.
        if (imeService != null && imeService.inputController != null) {
            int i = 0;
            try {
                i = Integer.parseInt(content);
            } catch (Exception e) {
                // ignore
            }

            if (i > 0) {
                imeService.inputController.getCandidateController().selectIndex(i);
            }
        }
    }

    public final void commitInputText(String content) {
        // Emoji text goes to the submitter as chars. Any other text, including null or empty, goes
        // to controller.commit. The emoji flag is set before either commit, so non-emoji text
        // always sets it back to false.
        if (imeService == null || imeService.inputController == null) {
            return;
        }

        char[] word = TextUtils.isEmpty(content) ? null : content.toCharArray();
        boolean isEmoji = false;
        if (word != null) {
            isEmoji = EmojiUtils2.isEmojiText(word);

        }

        imeService.inputController.setEmojiInput(isEmoji);
        if (isEmoji) {
            imeService.inputController.getTextSubmitter().commitChars(word);
        } else {
            imeService.inputController.commit(content);
        }
    }

    @Override
    public void finishComposingText() {
        if (imeService == null || imeService.getCurrentInputConnection() == null) {
            return;
        }
        InputConnection inputConnection = imeService.getCurrentInputConnection();

        if (inputConnection != null) {
            JoinPoint joinPoint = JoinPointFactory.newInvoker(finishComposingPointB, this, inputConnection);
            Boxing.unboxBoolean(finishComposingTextFallbackTraced(this, inputConnection, joinPoint,
                    InputConnectionAspect.aspectOf(), (Invocable) joinPoint, inputConnection));
        }
    }

    @Override
    public void commitWordAndSetComposing(String result) {
        if (imeService == null || imeService.getCurrentInputConnection() == null
                || imeService.inputController == null) {
            return;
        }
        InputConnection inputConnection = imeService.getCurrentInputConnection();
        if (inputConnection != null) {
            JoinPoint finishPoint = JoinPointFactory.newInvoker(finishComposingPointC, this, inputConnection);
            Boxing.unboxBoolean(finishComposingTextAltTraced(this, inputConnection, finishPoint,
                    InputConnectionAspect.aspectOf(), (Invocable) finishPoint, inputConnection));

            JoinPoint composingPoint = JoinPointFactory.newInvoker(setComposingTextPointA, this,
                    inputConnection, result, Boxing.boxInt(1));
            Boxing.unboxBoolean(setComposingTextTraced(this, inputConnection, (CharSequence) result, 1, composingPoint,
                    InputConnectionAspect.aspectOf(), (Invocable) composingPoint, inputConnection,
                    (CharSequence) result, 1));
        }

        // While writing is active (a stroke is on the handwriting popup), exitFlag is set on every
        // call, even when no connection was available.
        if (imeService.keyboardPopup != null && imeService.keyboardPopup.hasDraw()) {
            imeService.inputController.exitFlag = 1;
        }
    }

    @Override
    public void composeText(String text) {
        if (imeService == null || imeService.inputController == null || imeService.getCurrentInputConnection() == null) {
            return;
        }
        InputConnection inputConnection = imeService.getCurrentInputConnection();
        if (inputConnection != null) {
            char[] word = TextUtils.isEmpty(text) ? null : text.toCharArray();
            boolean isEmoji = false;
            if (word != null) {
                isEmoji = EmojiUtils2.isEmojiText(word);
            }

            if (isEmoji) {
                imeService.inputController.setEmojiInput(true);
                imeService.inputController.getTextSubmitter().commitChars(word);
            } else {
                JoinPoint joinPoint = JoinPointFactory.newInvoker(setComposingTextPointB, this,
                        inputConnection, text, Boxing.boxInt(1));
                Boxing.unboxBoolean(setComposingTextFallbackTraced(this, inputConnection, (CharSequence) text, 1,
                        joinPoint, InputConnectionAspect.aspectOf(), (Invocable) joinPoint, inputConnection,
                        (CharSequence) text, 1));
                ImeGlobal.imeService.getSmartPredictor().incrementActive();
            }
        }

        if (imeService.keyboardPopup != null && imeService.keyboardPopup.hasDraw()) {
            imeService.inputController.exitFlag = 1;
        }
    }

    @Override
    public void insertTextBackward(String text) {
        if (imeService == null || imeService.inputController == null || imeService.getCurrentInputConnection() == null) {
            return;
        }
        InputConnection inputConnection = imeService.getCurrentInputConnection();
        if (inputConnection == null) {
            return;
        }
        // Only hash codes of the text and connection are logged (0 for null text), never the text
        // itself.
        Logger5.trace("bdimelog",
                "input content process ---> enter insert backward, str:" + (text == null ? 0 : text.hashCode())
                        + ",con:" + inputConnection.hashCode());
        JoinPoint commitPoint = JoinPointFactory.newInvoker(commitTextPointA, this,
                inputConnection, text, Boxing.boxInt(1));
        // text is declared String, so this test is false only for null. Null text goes straight to
        // commitText2, without the system-wrapper check.
        if (text instanceof String) {
            Boxing.unboxBoolean(commitTextTraced(this, inputConnection, text, 1, commitPoint,
                    InputConnectionAspect.aspectOf(), (Invocable) commitPoint, inputConnection, text, 1));
        } else {
            commitText2(this, inputConnection, text, 1, commitPoint);
        }
        inputConnection.clearMetaKeyStates(2);
        // place the cursor just before the inserted text
        int cursor = imeService.inputController.getCursorOffset() - 1;
        JoinPoint selectionPoint = JoinPointFactory.newInvoker(setSelectionPoint, this,
                inputConnection, Boxing.boxInt(cursor), Boxing.boxInt(cursor));
        Boxing.unboxBoolean(setSelectionTraced(this, inputConnection, cursor, cursor, selectionPoint,
                InputConnectionAspect.aspectOf(), (Invocable) selectionPoint, inputConnection, cursor, cursor));
    }

    @Override
    public void replaceText(String text, int beforeCount, int afterCount, boolean isOuterInput) {
        if (imeService == null || imeService.inputController == null || imeService.getCurrentInputConnection() == null) {
            return;
        }

        clearCompositionFlag();
        InputConnection inputConnection = imeService.getCurrentInputConnection();
        if (inputConnection == null) {
            return;
        }

        if (beforeCount == 0 && afterCount == 0) {
            // The empty-text return comes before beginBatchEdit, so no batch is left open.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            inputConnection.beginBatchEdit();
            commitInputText(text);
            if (isOuterInput) {
                // One DPAD_LEFT per char of text, e.g. three presses for "abc", steps the cursor
                // back to where the insertion began.
                for (int i = 0; i < text.length(); i++) {
                    imeService.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_LEFT);
                }
            }
            inputConnection.endBatchEdit();

            if (isOuterInput) {
                imeService.getSmartPredictor().resetActive();
            }
        } else {
            inputConnection.beginBatchEdit();
            boolean isComposing = ComposingModeManager.isEnabled();
            int charCountBefore = InputMonitor.getInstance().getCursorStart();
            int charCountAfter = InputMonitor.getInstance().getCursorEnd();
            // Both values use the counts before trimming. intactCountBefore is the cursor start
            // minus beforeCount, clamped at 0, and selectionPos adds the text length to give the
            // cursor's target. Example: start 12, beforeCount 5, text "help" gives 7 and 11.
            int intactCountBefore = (charCountBefore >= beforeCount) ? (charCountBefore - beforeCount) : 0;
            int selectionPos = intactCountBefore + (TextUtils.isEmpty(text) ? 0 : (text.length()));

            CharSequence oldText = InputMonitor.getInstance().getTextBefore(beforeCount, 0);
            CharSequence removeText = null;
            // When the text before the cursor is exactly beforeCount long, the leading characters
            // it shares with the new text are kept. Example: old "hello", beforeCount 5, text
            // "help" matches "hel", so beforeCount becomes 2, text becomes "p" and removeText is
            // "lo".
            if (!TextUtils.isEmpty(oldText) && oldText.length() == beforeCount
                    && !TextUtils.isEmpty(text)) {
                int cursor = 0;
                while (cursor < beforeCount) {
                    if (cursor < text.length() && oldText.charAt(cursor) == text.charAt(cursor)) {
                        cursor++;
                    } else {
                        break;
                    }
                }
                if (cursor > 0) {
                    beforeCount -= cursor;
                    text = text.substring(cursor);
                    removeText = oldText.subSequence(cursor, oldText.length());
                }
            }

            // 清空缓存词
            finishComposingText();

            // Nothing is deleted when trimming consumed the whole range and afterCount is 0.
            // removeText is reported to the submitter before the range changes.
            if (beforeCount > 0 || afterCount > 0) {
                if (!TextUtils.isEmpty(removeText)) {
                    imeService.inputController.getTextSubmitter().notifyRemoved(removeText.toString());
                }
                // Recomputed from the trimmed beforeCount and not clamped. When it is not
                // negative, the connection is real and composing mode is on, the range from there
                // to cursor end plus afterCount is made a composing region, e.g. start 12,
                // beforeCount 2, afterCount 0 gives 10 to 12. Otherwise it is removed with
                // deleteSurroundingText.
                intactCountBefore = charCountBefore - beforeCount;
                if (intactCountBefore >= 0 && !imeService.isFakeInputConnection() && isComposing) {
                    int regionEnd = charCountAfter + afterCount;
                    JoinPoint joinPoint = JoinPointFactory.newInvoker(setComposingRegionPointB, this,
                            inputConnection, Boxing.boxInt(intactCountBefore), Boxing.boxInt(regionEnd));
                    Boxing.unboxBoolean(setComposingRegionFallbackTraced(this, inputConnection, intactCountBefore,
                            regionEnd, joinPoint, InputConnectionAspect.aspectOf(), (Invocable) joinPoint,
                            inputConnection, intactCountBefore, regionEnd));
                } else {
                    JoinPoint joinPoint = JoinPointFactory.newInvoker(deleteSurroundingPoint, this,
                            inputConnection, Boxing.boxInt(beforeCount), Boxing.boxInt(afterCount));
                    Boxing.unboxBoolean(deleteSurroundingTextTraced(this, inputConnection, beforeCount, afterCount,
                            joinPoint, InputConnectionAspect.aspectOf(), (Invocable) joinPoint, inputConnection,
                            beforeCount, afterCount));
                }
            }

            // 提交
            if (!TextUtils.isEmpty(text)) {
                commitInputText(text);
            } else {
                JoinPoint joinPoint = JoinPointFactory.newInvoker(commitTextPointB, this,
                        inputConnection, "", Boxing.boxInt(1));
                Boxing.unboxBoolean(commitTextFallbackTraced(this, inputConnection, "", 1, joinPoint,
                        InputConnectionAspect.aspectOf(), (Invocable) joinPoint, inputConnection, "", 1));
            }

            boolean needCheckReset = false;
            // Arrow keys move the cursor for outer input only when there is no selection and the
            // target differs. A target past the old start gives selectionPos minus start DPAD_LEFT
            // presses; a smaller target gives the difference as DPAD_RIGHT presses. Example: start
            // 12 and selectionPos 13 give one DPAD_LEFT.
            if (isOuterInput) {
                if (charCountBefore == charCountAfter && selectionPos != charCountBefore) {
                    needCheckReset = true;
                    if (selectionPos > charCountBefore) {
                        for (int i = 0; i < selectionPos - charCountBefore; i++) {
                            imeService.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_LEFT);
                        }
                    } else {
                        for (int i = 0; i < charCountBefore - selectionPos; i++) {
                            imeService.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_RIGHT);
                        }
                    }
                }
            } else {
                // For inner input the predictor is reset only when there was no selection and the
                // cursor ends where it started.
                needCheckReset = (charCountBefore != charCountAfter || selectionPos != charCountBefore);
            }

            if (!needCheckReset) {
                imeService.getSmartPredictor().resetActive();
            }
            // Every path through this branch reaches here, closing the batch begun at its start.
            inputConnection.endBatchEdit();
        }
    }

    @Override
    public void onIgnoredCoreState(IgnoredCoreState value) {

    }

    @Override
    public void onTriggerWordsUpdate(TriggerWordState state) {
        List<TriggerWordInfo> list = new ArrayList<>();
        long version = state.getVersion();
        if (state.getItems() != null) {
            for (IptTriggerWordItem item : state.getItems()) {
                list.add(TriggerWordConverter.convert(item, version));
            }
        }
        BrandWordLxGlobal.INSTANCE.updateTriggerWords(AppConfig3.getAppPackage(), TriggerWordType.COMMON, version, list);
    }

    @Override
    public void onCharsUpdate(CharArrayHolder holder) {
        char[] chars = holder == null ? null : holder.getBuffer();
        if (chars != null) {
            EasterEggData.getInstance().update(chars);
        }
    }

    @Override
    public void onIgnoredCoreEvent(IgnoredCoreEvent value) {

    }

    @Override
    public void onAiPadData(AiPadDataState value) {

    }

    @Override
    public void onIgnoredCoreNotice(IgnoredCoreNotice value) {

    }

    @Keep
    @Override
    public void actOpenSchema(int type, String urlf, String urln) {
        if (urlf == null || urln == null) {
            return;
        }
        SchemaRouter.routeSafely(urlf, urln);
    }

    @Override
    public void handleCommitOrSearch(String commit, String query) {
        if (!TextUtils.isEmpty(commit)) {
            UrlOpener2.open(commit, "");
        } else {
            new WordClickAction(query, true, false).isOpen();
        }
    }

    @Override
    public void launchSearchTask(String query) {
        new WordClickAction(query, true, false).isOpen();
    }

    @Override
    public void openPage(String commit, String query) {
        new WordClickAction(query, true, true).isOpen();
    }

    @Override
    public void openAppPage(String command, String title, String url, String browser) {
        if (new IntentCommand(browser, url, title, command).launch()) {
            return;
        }
        UrlOpener2.openInWebView(browser, true);
    }

    @Override
    public void handleAppCommand(String deeplink, String title, String url, String browser) {
        if (new IntentCommand(browser, url, title, deeplink).launch()) {
            return;
        }
        if (UrlOpener.shouldHandleInApp(deeplink)) {
            UrlOpener2.open(deeplink, "");
            return;
        }
        UrlOpener2.openInWebView(browser, true);
    }

    @Override
    public void onSpecialEvent(CoreSpecialEvent value) {
        if (imeService == null || imeService.inputController == null) {
            return;
        }
        int code = value.getCode();
        if (code == 8) {
            String wordPredict = value.getText();
            ServiceLocator5.obtain(TraceStats.class).sendString(
                    (byte) 43,
                    (byte) 18,
                    wordPredict
            );

            CoreString string = imeService.inputController.getCandidateHandler().getInputString();
            String inputText = (string != null && string.isAvailable())
                    ? string.value : "";
            ServiceLocator5.obtain(SentencePredictStats.class).recordPrediction(
                    imeService.inputController.getCloudHolder().getCloudText(),
                    wordPredict,
                    inputText,
                    AppConfig3.getAppName());
        } else if (code == 2) {
            // The plan index is narrowed to a byte, so for example 300 becomes 44.
            byte panelIdx = (byte) imeService.inputController.getCloudHolder().getPlanIndex();
            imeService.inputController.getCandidateController().switchPlan(panelIdx);
        } else if (code == 16) {
            ImeFileHelper.writeBytes(value.getBytes());
        }
    }

    @Override
    public void onStatusChanged(SugCardState value) {
        if (imeService == null || imeService.cloudSuggest == null) {
            return;
        }
        imeService.cloudSuggest.updateSugState(value);
    }

    @Override
    public void setNotifyState(InlineShowState value) {
        if (imeService == null) {
            return;
        }
        ImeInputController inputController = imeService.inputController;
        if (inputController != null) {
            DelegatingTextSource source = inputController.getTextSource();
            source.setSource(value);

            ImeEventHandler controller = imeService.inputHandler;
            if (controller != null) {
                controller.refreshCandidateDisplay();
            }
        }
    }

    @Override
    public void setPanelVisible(PanelVisibleEvent event) {
        if (imeService == null || imeService.cloudSuggest == null) {
            return;
        }
        imeService.cloudSuggest.setCloudVisible(event.getValue());
    }

    @Override
    public void onAppAdTriggerSwitch(SugAdState state) {
        switch (state.getTrigger()) {
            case Sug:
                SugAdManager.INSTANCE.onCoreSugAdResult(state);
                break;
            default:
                break;
        }
    }

    @Override
    public void onToggleEvent(ToggleEvent event) {
        if (imeService == null || imeService.cloudSuggest == null) {
            return;
        }
        boolean isOn = event.isOn();
        imeService.cloudSuggest.applyToggle(isOn);
    }

    @Override
    public void refreshInputConnection() {
        if (imeService == null || imeService.inputController == null) {
            return;
        }
        InputConnection con = imeService.getCurrentInputConnection();
        if (con != null) {
            imeService.inputController.setInputConnection(con);
        }
    }

    /**
     * One static part for each traced call site, each made once by initJoinPoints and passed to
     * JoinPointFactory.newInvoker when the matching call runs.
     */
    public static JoinPoint.StaticPart finishComposingPointA;
    public static JoinPoint.StaticPart setComposingRegionPointA;
    public static JoinPoint.StaticPart commitTextPointA;
    public static JoinPoint.StaticPart setSelectionPoint;
    public static JoinPoint.StaticPart deleteSurroundingPoint;
    public static JoinPoint.StaticPart setComposingRegionPointB;
    public static JoinPoint.StaticPart commitTextPointB;
    public static JoinPoint.StaticPart setComposingTextPointB;
    public static JoinPoint.StaticPart finishComposingPointB;
    public static JoinPoint.StaticPart finishComposingPointC;
    public static JoinPoint.StaticPart setComposingTextPointA;
    static {
        // Runs once at class load, so every static part exists before any callback builds a join
        // point.
        initJoinPoints();
    }
    /**
     * Each entry gives the call kind, a modifier string, the method name, the declaring type, the
     * parameter types and names, and the return type, plus a trailing value that is passed through
     * as it is. Calling this again replaces all eleven parts with new objects.
     */
    public static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("ImeCoreCallback.java", ImeCoreCallback.class);
        finishComposingPointA = factory.createMethodId("method-call", factory.parseMethod("401", "finishComposingText", "android.view.inputmethod.InputConnection", "", "", "", "boolean"), 665);
        setComposingRegionPointA = factory.createMethodId("method-call", factory.parseMethod("401", "setComposingRegion", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 670);
        setComposingTextPointA = factory.createMethodId("method-call", factory.parseMethod("401", "setComposingText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 1181);
        commitTextPointA = factory.createMethodId("method-call", factory.parseMethod("401", "commitText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 1011);
        setSelectionPoint = factory.createMethodId("method-call", factory.parseMethod("401", "setSelection", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 1014);
        deleteSurroundingPoint = factory.createMethodId("method-call", factory.parseMethod("401", "deleteSurroundingText", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 1087);
        setComposingRegionPointB = factory.createMethodId("method-call", factory.parseMethod("401", "setComposingRegion", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 1089);
        commitTextPointB = factory.createMethodId("method-call", factory.parseMethod("401", "commitText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 1096);
        setComposingTextPointB = factory.createMethodId("method-call", factory.parseMethod("401", "setComposingText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 1143);
        finishComposingPointB = factory.createMethodId("method-call", factory.parseMethod("401", "finishComposingText", "android.view.inputmethod.InputConnection", "", "", "", "boolean"), 1160);
        finishComposingPointC = factory.createMethodId("method-call", factory.parseMethod("401", "finishComposingText", "android.view.inputmethod.InputConnection", "", "", "", "boolean"), 1180);
    }
    /**
     * When the aspect reports the system connection as active, the call goes to the
     * SysInputConnectionHelper wrapper with the trailing copies of the arguments. Otherwise the
     * plain helper calls the raw connection with the leading ones. Callers unbox the result and
     * drop it. Used by commitWordAndSetComposing.
     */
    public static final Object finishComposingTextAltTraced(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, JoinPoint joinPoint, InputConnectionAspect aspectOf, Invocable invocable, InputConnection inputConnection2) {
        if (InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            return Boolean.valueOf(SysInputConnectionHelper.getInputWrapper(inputConnection2).finishComposingText());
        }
        return Boxing.boxBoolean(finishComposingText3(imeCoreCallback, inputConnection, joinPoint));
    }
    /**
     * The plain path of each pair calls the connection directly and returns its boolean.
     */
    public static final boolean finishComposingText3(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, JoinPoint joinPoint) {
        return inputConnection.finishComposingText();
    }
    /**
     * Used by deleteAroundCursor when both counts are zero.
     */
    public static final Object finishComposingTextTraced(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, JoinPoint joinPoint, InputConnectionAspect aspectOf, Invocable invocable, InputConnection inputConnection2) {
        if (InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            return Boolean.valueOf(SysInputConnectionHelper.getInputWrapper(inputConnection2).finishComposingText());
        }
        return Boxing.boxBoolean(finishComposingText4(imeCoreCallback, inputConnection, joinPoint));
    }
    public static final boolean finishComposingText4(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, JoinPoint joinPoint) {
        return inputConnection.finishComposingText();
    }
    /**
     * Used by finishComposingText, and through it by replaceText.
     */
    public static final Object finishComposingTextFallbackTraced(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, JoinPoint joinPoint, InputConnectionAspect aspectOf, Invocable invocable, InputConnection inputConnection2) {
        if (InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            return Boolean.valueOf(SysInputConnectionHelper.getInputWrapper(inputConnection2).finishComposingText());
        }
        return Boxing.boxBoolean(finishComposingText2(imeCoreCallback, inputConnection, joinPoint));
    }
    public static final boolean finishComposingText2(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, JoinPoint joinPoint) {
        return inputConnection.finishComposingText();
    }
    /**
     * Used by deleteAroundCursor for the region around the selection start.
     */
    public static final Object setComposingRegionTraced(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, int i, int i2, JoinPoint joinPoint, InputConnectionAspect aspectOf, Invocable invocable, InputConnection inputConnection2, int i3, int i4) {
        if (InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            return Boolean.valueOf(SysInputConnectionHelper.getInputWrapper(inputConnection2).setComposingRegion(i3, i4));
        }
        return Boxing.boxBoolean(setComposingRegion2(imeCoreCallback, inputConnection, i, i2, joinPoint));
    }
    public static final boolean setComposingRegion2(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, int i, int i2, JoinPoint joinPoint) {
        return inputConnection.setComposingRegion(i, i2);
    }
    /**
     * Used by replaceText when the range becomes a composing region instead of being deleted.
     */
    public static final Object setComposingRegionFallbackTraced(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, int i, int i2, JoinPoint joinPoint, InputConnectionAspect aspectOf, Invocable invocable, InputConnection inputConnection2, int i3, int i4) {
        if (InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            return Boolean.valueOf(SysInputConnectionHelper.getInputWrapper(inputConnection2).setComposingRegion(i3, i4));
        }
        return Boxing.boxBoolean(setComposingRegion3(imeCoreCallback, inputConnection, i, i2, joinPoint));
    }
    public static final boolean setComposingRegion3(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, int i, int i2, JoinPoint joinPoint) {
        return inputConnection.setComposingRegion(i, i2);
    }
    /**
     * Used by commitWordAndSetComposing with cursor position 1.
     */
    public static final Object setComposingTextTraced(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint joinPoint, InputConnectionAspect aspectOf, Invocable invocable, InputConnection inputConnection2, CharSequence charSequence2, int i2) {
        if (InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            return Boolean.valueOf(SysInputConnectionHelper.getInputWrapper(inputConnection2).setComposingText(charSequence2, i2));
        }
        return Boxing.boxBoolean(setComposingText2(imeCoreCallback, inputConnection, charSequence, i, joinPoint));
    }
    public static final boolean setComposingText2(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint joinPoint) {
        return inputConnection.setComposingText(charSequence, i);
    }
    /**
     * Used by composeText for non-emoji text.
     */
    public static final Object setComposingTextFallbackTraced(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint joinPoint, InputConnectionAspect aspectOf, Invocable invocable, InputConnection inputConnection2, CharSequence charSequence2, int i2) {
        if (InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            return Boolean.valueOf(SysInputConnectionHelper.getInputWrapper(inputConnection2).setComposingText(charSequence2, i2));
        }
        return Boxing.boxBoolean(setComposingText3(imeCoreCallback, inputConnection, charSequence, i, joinPoint));
    }
    public static final boolean setComposingText3(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint joinPoint) {
        return inputConnection.setComposingText(charSequence, i);
    }
    /**
     * Used by insertTextBackward for non-null text. The system path takes the String copy of the
     * text.
     */
    public static final Object commitTextTraced(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint joinPoint, InputConnectionAspect aspectOf, Invocable invocable, InputConnection inputConnection2, String str, int i2) {
        if (InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            return Boolean.valueOf(SysInputConnectionHelper.getInputWrapper(inputConnection2).commitText(str, i2));
        }
        return Boxing.boxBoolean(commitText2(imeCoreCallback, inputConnection, charSequence, i, joinPoint));
    }
    public static final boolean commitText2(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint joinPoint) {
        return inputConnection.commitText(charSequence, i);
    }
    /**
     * Used by replaceText to commit an empty string when no replacement text is left.
     */
    public static final Object commitTextFallbackTraced(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint joinPoint, InputConnectionAspect aspectOf, Invocable invocable, InputConnection inputConnection2, String str, int i2) {
        if (InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            return Boolean.valueOf(SysInputConnectionHelper.getInputWrapper(inputConnection2).commitText(str, i2));
        }
        return Boxing.boxBoolean(commitText4(imeCoreCallback, inputConnection, charSequence, i, joinPoint));
    }
    public static final boolean commitText4(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, CharSequence charSequence, int i, JoinPoint joinPoint) {
        return inputConnection.commitText(charSequence, i);
    }
    /**
     * Used by insertTextBackward to place the caret with equal start and end.
     */
    public static final Object setSelectionTraced(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, int i, int i2, JoinPoint joinPoint, InputConnectionAspect aspectOf, Invocable invocable, InputConnection inputConnection2, int i3, int i4) {
        if (InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            return Boolean.valueOf(SysInputConnectionHelper.getInputWrapper(inputConnection2).setSelection(i3, i4));
        }
        return Boxing.boxBoolean(setSelection2(imeCoreCallback, inputConnection, i, i2, joinPoint));
    }
    public static final boolean setSelection2(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, int i, int i2, JoinPoint joinPoint) {
        return inputConnection.setSelection(i, i2);
    }
    /**
     * Used by replaceText when the range cannot be turned into a composing region.
     */
    public static final Object deleteSurroundingTextTraced(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, int i, int i2, JoinPoint joinPoint, InputConnectionAspect aspectOf, Invocable invocable, InputConnection inputConnection2, int i3, int i4) {
        if (InputConnectionAspect.isSystemConnectionActive(aspectOf)) {
            return Boolean.valueOf(SysInputConnectionHelper.getInputWrapper(inputConnection2).deleteSurroundingText(i3, i4));
        }
        return Boxing.boxBoolean(deleteSurroundingText2(imeCoreCallback, inputConnection, i, i2, joinPoint));
    }
    public static final boolean deleteSurroundingText2(ImeCoreCallback imeCoreCallback, InputConnection inputConnection, int i, int i2, JoinPoint joinPoint) {
        return inputConnection.deleteSurroundingText(i, i2);
    }

}
