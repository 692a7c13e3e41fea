package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.info.IptCoreDutyInfo;
import com.baidu.iptcore.util.Logger;

/**
 * Applies core duty info to the input connection.
 */
public class IptDutyHandler implements DutyListener {

    /**
     * Passes the pre-extract range to the input connection.
     * @param dutyInfo duty info
     * @param ic InputConnectionCallback
     */
    @Override
    public void onDutyStart(IptCoreDutyInfo dutyInfo, InputConnectionCallback ic) {
        AppMethodBeat.i(31587);
        // Only action type 21 sets the flag passed on as noVolatileCompose.
        boolean noVolatileCompose = (dutyInfo.actionType() == IptCoreDutyInfo.ACTTYPE_REPLACE);

        // With no input connection, the range is not passed on and nothing else happens.
        if (ic != null) {
            ic.preExtractRange(dutyInfo.preExtractRangeBefore(), dutyInfo.preExtractRangeAfter(), noVolatileCompose);
        }
        AppMethodBeat.o(31587);
    }

    /**
     * Finishes composing.
     * @param dutyInfo duty info
     * @param ic InputConnectionCallback
     */
    @Override
    public void onDutyUpdate(IptCoreDutyInfo dutyInfo, InputConnectionCallback ic) {
        // The duty info is not read here. Any update finishes composing.
        AppMethodBeat.i(31576);
        if (ic != null) {
            if (LogSwitch.isEnabled()) {
                Logger.log("    finishComposing");
            }
            ic.finishComposingText();
        }
        AppMethodBeat.o(31576);
    }

    /**
     * Commits the duty's insert text.
     * @param dutyInfo duty info
     * @param ic InputConnectionCallback
     */
    @Override
    public void onDutyEnd(IptCoreDutyInfo dutyInfo, InputConnectionCallback ic) {
        AppMethodBeat.i(31581);
        // Values are taken from the duty info and passed on unchanged, with no range checks here.
        String word = dutyInfo.insertText();
        int replaceBefore = dutyInfo.replaceBefore();
        int replaceAfter = dutyInfo.replaceAfter();
        boolean keep = dutyInfo.isReplaceKeepCursor();

        replaceCandidate(word, replaceBefore, replaceAfter, keep, ic);
        AppMethodBeat.o(31581);
    }

    /**
     * 候选词上屏
     *
     * @param word 候选词
     * @param replaceBefore 上屏前替换cursor前部字符个数
     * @param replaceAfter 上屏前替换cursor后部字符个数
     * @param keep 上屏后cursor是否保持原位置不变
     * @param ic ic
     */
    public final void replaceCandidate(String word, int replaceBefore, int replaceAfter, boolean keep, InputConnectionCallback ic) {
        AppMethodBeat.i(31599);
        // When logging is enabled, the committed text is written to the log.
        if (LogSwitch.isEnabled()) {
            Logger.log("    replaceCandWords:: " + word + ", replaceBefore=" + replaceBefore + ", replaceAfter=" + replaceAfter + ", keep=" + keep);
        }

        // With a null connection, the call is logged but nothing is committed.
        if (ic != null) {
            ic.replaceCandWords(word, replaceBefore, replaceAfter, keep);
        }
        AppMethodBeat.o(31599);
    }

}
