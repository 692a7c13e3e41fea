/*
 * Handles commit callbacks from the input core. Candidate, word, symbol, number, emoji and
 * association commits report the click position to the platform environment and then record click
 * statistics. commitText5 sends finished text to the editor. Position reporting uses touch
 * coordinates cached in TouchRegionCache when it can and otherwise falls back to the bare
 * candidate index. Text commits go through InputConnectionAspect, which either uses the system
 * connection's secondary wrapper or calls InputConnection.commitText directly.
 */
package com.baidu;

import com.baidu.InputConnectionAspect;
import com.baidu.IptCoreManager;

import com.baidu.Boxing;

import android.graphics.Point;
import android.os.Build;
import android.view.inputmethod.InputConnection;

import org.aspectj.lang.JoinPoint;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.cand.brandexposure.TriggerWordStatsHelper;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.input.pub.CoreString;

public class CommitSubmitHandler extends AbsInputTraceHandler {
    /**
     * Describes the InputConnection.commitText call site; it is built once in the static block and
     * reused by every commitText5 call.
     */
    public static JoinPoint.StaticPart commitTextStaticPart = null;

    static {
        AppMethodBeat.i(143996);
        initJoinPoints();
        AppMethodBeat.o(143996);
    }

    public CommitSubmitHandler(InputModeController imeInfo, ImeSettings imeSettings, ImeService imeService, InputConnection2 inputConnection2, SettingsProvider3 settingsProvider, SuggestionSession suggestionSession, InputSession inputSession) {
        super(imeInfo, imeSettings, imeService, inputConnection2, settingsProvider, suggestionSession, inputSession);
    }

    // 切面织入的 commitText 调用点
    public static void initJoinPoints() {
        AppMethodBeat.i(143999);
        JoinPointFactory factory;
        commitTextStaticPart = (factory = new JoinPointFactory("SubmitHandler2.java", CommitSubmitHandler.class))
                .makeStaticPart("method-call",
                factory.makeMethodSignature("401", "commitText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int",
                "arg0:arg1", "", "boolean"), 178);
        AppMethodBeat.o(143999);
    }

    @Override
    public void onCommitComposing(CoreString coreString) {
        // Every commit callback except onCommitTip runs this report-then-record pair, in this
        // order.
        AppMethodBeat.i(143985);
        this.updateCandidatePosition(coreString);
        CandInfoClickStatsHelper.INSTANCE.recordClick(coreString);
        AppMethodBeat.o(143985);
    }

    @Override
    public final void onCommitSymbol(CoreString coreString) {
        AppMethodBeat.i(143987);
        this.updateCandidatePosition(coreString);
        CandInfoClickStatsHelper.INSTANCE.recordClick(coreString);
        AppMethodBeat.o(143987);
    }

    @Override
    public void onCommitWord(CoreString coreString) {
        AppMethodBeat.i(143989);
        this.updateCandidatePosition(coreString);
        CandInfoClickStatsHelper.INSTANCE.recordClick(coreString);
        AppMethodBeat.o(143989);
    }

    @Override
    public void onCommitEmoji(CoreString coreString) {
        AppMethodBeat.i(143984);
        this.updateCandidatePosition(coreString);
        CandInfoClickStatsHelper.INSTANCE.recordClick(coreString);
        AppMethodBeat.o(143984);
    }

    @Override
    public void onCommitWithTrigger(CoreString coreString) {
        AppMethodBeat.i(143992);
        this.updateCandidatePosition(coreString);
        // Trigger-word commits are also counted by TriggerWordStatsHelper, between the position
        // report and the click record.
        TriggerWordStatsHelper.recordCommit(coreString);
        CandInfoClickStatsHelper.INSTANCE.recordClick(coreString);
        AppMethodBeat.o(143992);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onCommitNumber(CoreString coreString) {
        AppMethodBeat.i(143988);
        this.updateCandidatePosition(coreString);
        CandInfoClickStatsHelper.INSTANCE.recordClick(coreString);
        AppMethodBeat.o(143988);
    }

    @Override
    public void onCommitTip(CoreString coreString) {
    }

    @Override
    public void onCommitAssociation(CoreString coreString) {
        AppMethodBeat.i(143990);
        // Association commits clear the RTL flag first. The handwriting handler is reset only when
        // feature flag 9 is off and both the view manager and its handler exist.
        ImeGlobal.isRtl = false;
        if (!ImeGlobal.featureFlags[9]) {
            ImeViewManager imeViewManager = ImeGlobal.imeService.viewManager;
            if (imeViewManager != null) {
                HandWritingCallback handWritingCallback = imeViewManager.handwritingHandler;
                if (handWritingCallback != null) {
                    handWritingCallback.reset();
                }
            }
        }
        this.updateCandidatePosition(coreString);
        CandInfoClickStatsHelper.INSTANCE.recordClick(coreString);
        AppMethodBeat.o(143990);
    }

    @Override
    public void onSelectWord(CoreString coreString) {
        AppMethodBeat.i(143991);
        this.updateCandidatePosition(coreString);
        CandInfoClickStatsHelper.INSTANCE.recordClick(coreString);
        AppMethodBeat.o(143991);
    }

    @Override
    public void onCommitCandidate(CoreString coreString) {
        AppMethodBeat.i(143986);
        this.updateCandidatePosition(coreString);
        CandInfoClickStatsHelper.INSTANCE.recordClick(coreString);
        AppMethodBeat.o(143986);
    }

    @Override
    public void clearInput() {
        AppMethodBeat.i(143983);
        imeConnection.restoreState(session.getCurrentState());
        imeConnection.reset();
        AppMethodBeat.o(143983);
    }

    @Override
    public void commitText5(String str, boolean z) {
        AppMethodBeat.i(143994);
        // Cleared before the null check, so even a null str ends any pending commit; a null str
        // then goes straight to InputTracker.onCommit.
        this.imeConnection.pendingCommit = false;
        if (str != null) {
            // Sets a log preference when spell mode is on, the current input type is one of five
            // listed values, no paste suggestion is due, and the text is traditional Chinese; this
            // code only ever sets it to true.
            if (ImeSettings2.enableSpell && imeInfo != null && (33 == imeInfo.currentType || 38 == imeInfo.currentType || 39 == imeInfo.currentType || 34 == imeInfo.currentType || 35 == imeInfo.currentType) && !ClipboardMonitor.shouldShowPaste() && VIVOUtils.isTraditionalChinese(str)) {
                AppPrefs.defaultLog.putBoolean("pref_key_vivo_traditional_commit_text", true);
            }
            onBeforeCommit(str, true);
            InputConnection inputConnection = ImeGlobal.imeService.getCurrentInputConnection();
            // The cursor argument 1 places the cursor right after the committed text, as
            // InputConnection.commitText defines it.
            JoinPoint joinPoint = JoinPointFactory.newInvoker(commitTextStaticPart, this, inputConnection, str, Boxing.boxInt(1));
            if (str instanceof String) {
                // A String goes through commitTextAsync, where the aspect chooses between the
                // system connection's wrapper and a direct commit; the returned Boolean is unboxed
                // and ignored.
                Boxing.unboxBoolean(commitTextAsync(this, inputConnection, str, 1, joinPoint, InputConnectionAspect.aspectOf(), (Invocable) joinPoint, inputConnection, str, 1));
            } else {
                commitTextDirect(this, inputConnection, str, 1, joinPoint);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13 on, the log holds only the text's hash code, not its content;
                // for example, "a" is logged as 97.
                String s = "" + str.hashCode();
                Logger2.log("bdimelog", "commitText " + s + ", " + inputConnection);
            }
            if (!ImeGlobal.abTestConfig.isSwitchOn(2439)) {
                ImeGlobal.updateDailyCounter();
            }
            if (!(inputConnection instanceof EditorInputConnection)) {
                AccountManager2.getInstance().refresh();
            }
        }
        // Runs for null and non-null text alike, after all other commit work.
        InputTracker.getInstance().onCommit();
        AppMethodBeat.o(143994);
    }

    @Override
    public String toDisplayString(CoreString coreString) {
        return coreString.value;
    }

    /**
     * Reports a candidate click to the platform environment, with coordinates when it can. When
     * TouchRegionCache is disabled or has no matching record, only the index is sent. When the
     * connection's ImeService is missing or destroyed, nothing is sent at all.
     */
    public final void updateCandidatePosition(CoreString coreString) {
        AppMethodBeat.i(143993);
        boolean moreCandShowing = false;
        if (!TouchRegionCache.isEnabled()) {
            IptCoreManager.getPlatformEnv().actCandClick(coreString.index);
            AppMethodBeat.o(143993);
            return;
        }
        InputConnection2 inputConnection2 = this.imeConnection;
        ImeService imeService = inputConnection2 == null ? null : inputConnection2.imeService;
        if (imeService == null || imeService.isDestroyed()) {
            AppMethodBeat.o(143993);
            return;
        }
        ImeCandidateHost candidateHost = ImeGlobal.imeService.getCandViewWrapper().getCandidateHost();
        MoreCandView moreCandView = imeService.moreCandView;
        if (moreCandView != null && moreCandView.isShowing()) {
            moreCandShowing = true;
        }
        // While the more-candidates panel is showing, region 2 is searched by the candidate's own
        // index, so index 5 looks up (2, 5). Otherwise region 1 is searched by the candidate bar's
        // focus index, and without a candidate host there is no record.
        TouchTracker findRecord = moreCandShowing ? TouchRegionCache.findRecord(2, coreString.index) : candidateHost != null ? TouchRegionCache.findRecord(1, candidateHost.getFocusIndex()) : null;
        if (findRecord == null) {
            IptCoreManager.getPlatformEnv().actCandClick(coreString.index);
            AppMethodBeat.o(143993);
            return;
        }
        Point point = findRecord.getPoint();
        // The one cached point fills both point arguments, next to the record's bounds.
        IptCoreManager.getPlatformEnv().actCandClickWithPoints(coreString.index, findRecord.getBounds(), point, point);
        AppMethodBeat.o(143993);
    }

    /**
     * Commits straight through the given InputConnection and returns its result. Both the
     * non-String branch and the aspect fallback end up here.
     */
    public static final boolean commitTextDirect(CommitSubmitHandler commitSubmitHandler, InputConnection inputConnection, CharSequence charSequence, int newCursorPosition, JoinPoint joinPoint) {
        AppMethodBeat.i(143997);
        boolean committed = inputConnection.commitText(charSequence, newCursorPosition);
        AppMethodBeat.o(143997);
        return committed;
    }

    /**
     * Takes the original call's arguments and the aspect's copies of them. If the system
     * connection is not active, the original call goes ahead through commitTextDirect and its
     * result is boxed. Otherwise the text goes to the secondary wrapper that
     * SysInputConnectionHelper builds around inputConnection2, with the advice's cursor position.
     */
    public static final Object commitTextAsync(CommitSubmitHandler commitSubmitHandler, InputConnection inputConnection, CharSequence charSequence, int newCursorPosition, JoinPoint joinPoint, InputConnectionAspect dispatcher, Invocable proceedingCall, InputConnection inputConnection2, String text, int adviceCursorPosition) {
        AppMethodBeat.i(143998);
        if (!InputConnectionAspect.isSystemConnectionActive(dispatcher)) {
            Object result = Boxing.boxBoolean(commitTextDirect(commitSubmitHandler, inputConnection, charSequence, newCursorPosition, (JoinPoint) proceedingCall));
            AppMethodBeat.o(143998);
            return result;
        }
        Boolean committed = SysInputConnectionHelper.getSecondaryWrapper(inputConnection2).commitText(text, adviceCursorPosition);
        AppMethodBeat.o(143998);
        return committed;
    }
}
