/*
 * Records the trigger-word details of the last clicked candidate into one shared static
 * TriggerInfo and logs it. recordClick clears that object first, then fills it from the common
 * trigger style (type and word) or from the cloud trigger field (word only). It then calls the
 * empty onRecordClick hook and logs. getClickParam hands out that same mutable instance, so
 * readers always see the latest click.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.pub.CoreString;
import com.baidu.iptcore.info.IptCoreCandInfo;

public final class CandInfoClickStatsHelper {

    public static final CandInfoClickStatsHelper INSTANCE;

    public static TriggerInfo clickParam;

    static {
        AppMethodBeat.i(142628);
        INSTANCE = new CandInfoClickStatsHelper();
        clickParam = new TriggerInfo();
        AppMethodBeat.o(142628);
    }

    public final TriggerInfo getClickParam() {
        return clickParam;
    }

    public final void recordClick(CoreString candInfo) {
        AppMethodBeat.i(142622);
        // Clearing comes before the null check, so a null candidate still wipes the previous
        // click's data.
        resetClickParam();
        if (candInfo == null) {
            AppMethodBeat.o(142622);
            return;
        }
        boolean z = true;
        if (!candInfo.isCommonTriggerWord()) {
            z = false;
        }
        if (z) {
            TriggerInfo triggerInfo = clickParam;
            IptCoreCandInfo.CommonTriggerWordStyle commonTriggerWordStyle = candInfo.triggerWordStyle;
            // A missing style gives trigger type 0 and an empty word, so neither field is left
            // null.
            triggerInfo.setTriggerType(commonTriggerWordStyle == null ? 0 : commonTriggerWordStyle.triggerType);
            TriggerInfo triggerInfo2 = clickParam;
            IptCoreCandInfo.CommonTriggerWordStyle commonTriggerWordStyle2 = candInfo.triggerWordStyle;
            String triggerWord = commonTriggerWordStyle2 == null ? null : commonTriggerWordStyle2.triggerWord;
            if (triggerWord == null) {
                triggerWord = "";
            }
            triggerInfo2.setTriggerWord(triggerWord);
        } else if (candInfo.isCloudTriggerWord() || (byte) candInfo.candType == 42) {
            TriggerInfo triggerInfo3 = clickParam;
            String cloudTriggerWord = candInfo.cloudTriggerWord;
            if (cloudTriggerWord == null) {
                cloudTriggerWord = "";
            }
            triggerInfo3.setTriggerWord(cloudTriggerWord);
        }
        onRecordClick(candInfo);
        logClickParam();
        AppMethodBeat.o(142622);
    }

    public final void onRecordClick(CoreString candInfo) {
    }

    public final void resetClickParam() {
        AppMethodBeat.i(142626);
        clickParam.reset();
        AppMethodBeat.o(142626);
    }

    public final void logClickParam() {
        AppMethodBeat.i(142627);
        Logger5.log("CandInfoClickStatsHelper", Preconditions4.concat("clickParam = ", CandInfoClickStatsHelper.clickParam));
        AppMethodBeat.o(142627);
    }
}
