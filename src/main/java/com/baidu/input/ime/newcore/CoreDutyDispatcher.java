package com.baidu.input.ime.newcore;

import com.baidu.ComposingTextHandler;
import com.baidu.DutyInfoListener;
import com.baidu.DutyListener;
import com.baidu.ImeGlobal;
import com.baidu.InputConnectionCallback;
import com.baidu.IptCoreManager;
import com.baidu.IptDutyHandler;
import com.baidu.iptcore.info.IptCoreDutyInfo;

/**
 * The service side of {@link ImeEnvCallback}: hands each duty info that the core returns to the
 * duty handler of its action type, which applies it to the editor through the core callback
 * ({@link ImeCoreCallback}). Commits (insert, replace) go to {@link IptDutyHandler}: onDutyStart
 * passes the pre-extract range, onDutyEnd commits the insert text; composing text goes to
 * {@link ComposingTextHandler}; a finished composition to IptDutyHandler.onDutyUpdate; a back
 * action with nothing left in the core deletes before the cursor. A null duty info (a failed core
 * call) is dropped. The shift state of the tips sets the keys' state flags, and a change of the
 * core's pad switches the keyboard to it ({@link InputConnectionCallback#onPanelSwitch}).
 */
public class CoreDutyDispatcher implements DutyInfoListener {
    private final InputConnectionCallback callback;
    private final DutyListener commitHandler = new IptDutyHandler();
    private final DutyListener composingHandler = new ComposingTextHandler();

    public CoreDutyDispatcher(InputConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDutyInfo(IptCoreDutyInfo dutyInfo) {
        if (dutyInfo == null || callback == null) {
            return;
        }
        switch (dutyInfo.actionType()) {
            case IptCoreDutyInfo.ACTTYPE_INSERT:
            case IptCoreDutyInfo.ACTTYPE_SUG_INSERT:
            case IptCoreDutyInfo.ACTTYPE_REPLACE:
            case IptCoreDutyInfo.ACTTYPE_REPLACE_HANDWRITE:
                commitHandler.onDutyStart(dutyInfo, callback);
                commitHandler.onDutyEnd(dutyInfo, callback);
                break;
            case IptCoreDutyInfo.ACTTYPE_FINISH_AND_COMPOSING:
                commitHandler.onDutyEnd(dutyInfo, callback);
                break;
            case IptCoreDutyInfo.ACTTYPE_COMPOSING:
                composingHandler.onDutyStart(dutyInfo, callback);
                composingHandler.onDutyEnd(dutyInfo, callback);
                break;
            case IptCoreDutyInfo.ACTTYPE_FINISH_COMPOSING:
                commitHandler.onDutyUpdate(dutyInfo, callback);
                break;
            case IptCoreDutyInfo.ACTTYPE_BACK:
                callback.deleteBackward();
                break;
            default:
                break;
        }
        // The core's shift state came with the tips: the keys draw by state flags 1 (the next
        // letter upper case) and 2 (caps lock).
        if ((dutyInfo.flashFlag() & IptCoreDutyInfo.REFL_TIP) != 0 && ImeGlobal.featureFlags != null) {
            ImeGlobal.featureFlags[1] = (dutyInfo.tips() & IptCoreDutyInfo.TIP_CAPITAL_FIRST) != 0;
            ImeGlobal.featureFlags[2] = (dutyInfo.tips() & IptCoreDutyInfo.TIP_CAPITAL_ALL) != 0;
        }
        // The core changed its pad (a pad key, or the platform's own switch): the keyboard follows
        // it to the pad that the core now shows.
        if ((dutyInfo.flashFlag() & IptCoreDutyInfo.REFL_LAYOUT) != 0 && IptCoreManager.getPlatformEnv() != null) {
            callback.onPanelSwitch(IptCoreManager.getPlatformEnv().getCachedPadId(), dutyInfo.isExternalLayoutSwitch());
        }
        if ((dutyInfo.flashFlag() & IptCoreDutyInfo.REFL_KEY) != 0) {
            callback.refreshKeyboard();
        }
        // The input or its candidates changed: the input handler shows them anew (the candidate
        // bar, the composing text, the candidate list).
        if ((dutyInfo.flashFlag() & (IptCoreDutyInfo.REFL_SHOW | IptCoreDutyInfo.REFL_CAND)) != 0
                && ImeGlobal.imeService != null && ImeGlobal.imeService.inputController != null) {
            ImeGlobal.imeService.inputController.getCandidateController().openPanel();
        }
    }
}
