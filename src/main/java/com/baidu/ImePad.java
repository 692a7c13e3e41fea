/*
 * Wraps the input core singleton returned by IptCoreInterface.get(), bracketing each call with
 * AppMethodBeat.i and o using matching numbers, adding optional trace logging, and turning
 * negative core return codes into null or default values. Query methods allocate a fresh info
 * object, let the core fill it, and return it only when the core's result is zero or more. Many
 * action methods hand the core one shared IptCoreDutyInfo, then pass it, or null on a negative
 * result, to dispatchDutyInfo. That method refreshes the cached tips and pad id from the flash
 * flags and then notifies the single listener. The core can also push duty info in through
 * onDutyInfo, which takes the same path; some actions are also reported to CoreEventAspect after
 * the core call, even when it throws, and the short-named methods at the end forward to the ones
 * above.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import android.graphics.Point;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.support.state.AppAdTrigger;
import com.baidu.iptcore.IptCoreInterface;
import com.baidu.iptcore.info.IptContactItem;
import com.baidu.iptcore.info.IptCoreCandInfo;
import com.baidu.iptcore.info.IptCoreDutyInfo;
import com.baidu.iptcore.info.IptCoreListInfo;
import com.baidu.iptcore.info.IptCoreShowInfo;
import com.baidu.iptcore.info.IptCoreSugAdAction;
import com.baidu.iptcore.info.IptCoreSugAdInfo;
import com.baidu.iptcore.info.IptCoreSugCardInfo;
import com.baidu.iptcore.info.IptIntentItem;
import com.baidu.iptcore.info.IptMapTriggerWordItem;
import com.baidu.iptcore.info.IptTriggerWordItem;

import java.util.Arrays;

/**
 * Implements DutyInfoCallback so the core can push duty info in through onDutyInfo. Each instance
 * owns one shared duty info object, the cached tips and pad id, and at most one listener.
 */
public class ImePad  implements IptCoreInterface.DutyInfoCallback {
    public static interface CandInfoCallback {
        /**
         * Receives a batch from getCandItems or getRareCandItems. The array has one slot per
         * requested index, starting at startIndex, and a slot is null where the core could not
         * give that item. When the request was rejected, infos is null and startIndex is 0.
         */
        void onCandInfos(IptCoreCandInfo[] infos, int startIndex);
    }
    public IptCoreCandInfo getAiPadItem(int idx) {
        AppMethodBeat.i(21354);
        // A new IptCoreCandInfo is allocated on every call, so results from separate calls never
        // share an object.
        IptCoreCandInfo candInfo = new IptCoreCandInfo();
        final int ret = IptCoreInterface.get().getAIPadItem(idx, candInfo);
        // A negative core code gives null rather than a half-filled object, so callers must
        // null-check the result.
        IptCoreCandInfo result = (ret < 0)? null: candInfo;
        AppMethodBeat.o(21354);
        return result;
    }
    public IptCoreCandInfo getAiCand() {
        AppMethodBeat.i(21363);
        IptCoreCandInfo candInfo = new IptCoreCandInfo();
        // Same fill-then-check pattern as getAiPadItem, without an index: the result is null when
        // the core returns a negative code.
        final int ret = IptCoreInterface.get().getAICand(candInfo);
        IptCoreCandInfo result = (ret < 0)? null: candInfo;
        AppMethodBeat.o(21363);
        return result;
    }
    public int getAiCandIconState() {
        AppMethodBeat.i(21367);
        int ret = IptCoreInterface.get().getAICandIconState();
        AppMethodBeat.o(21367);
        return ret;
    }
    public IptCoreCandInfo getAiCorrectInlineInfo() {
        AppMethodBeat.i(21372);
        IptCoreCandInfo candInfo = new IptCoreCandInfo();
        // Returns the freshly filled object only when the core's code is zero or more; otherwise
        // it returns null.
        final int ret = IptCoreInterface.get().getAICorrectInlineInfo(candInfo);
        IptCoreCandInfo result = (ret < 0)? null: candInfo;
        AppMethodBeat.o(21372);
        return result;
    }
    public boolean isAiIconInLxNeedShow() {
        AppMethodBeat.i(21328);
        boolean ret = IptCoreInterface.get().getAiIconInLXNeedShow();
        AppMethodBeat.o(21328);
        return ret;
    }
    public boolean isAiPabAutoOpen() {
        AppMethodBeat.i(21358);
        boolean ret = IptCoreInterface.get().getAIPabIsAutoOpen();
        AppMethodBeat.o(21358);
        return ret;
    }
    public int getAiPadCnt() {
        AppMethodBeat.i(21346);
        int ret = IptCoreInterface.get().getAIPadCnt();
        // A negative core result is clamped to 0, so a loop over 0 to getAiPadCnt()-1 runs zero
        // times instead of using a negative bound; for example, -1 from the core gives 0.
        int result = (ret < 0)? 0 : ret;
        AppMethodBeat.o(21346);
        return result;
    }
    public boolean isAiPadLoading() {
        AppMethodBeat.i(21326);
        boolean ret = IptCoreInterface.get().getAIPadLoadingState();
        AppMethodBeat.o(21326);
        return ret;
    }
    public String getAiPadOriginText() {
        AppMethodBeat.i(21356);
        String ret = IptCoreInterface.get().getAIPadOriginText();
        AppMethodBeat.o(21356);
        return ret;
    }
    public final void setListener(DutyInfoListener listener) {
        // Only one listener is held, and a later call replaces the earlier one. Passing null stops
        // notifications, because dispatchDutyInfo skips a null listener.
        this.listener = listener;
    }


    /**
     * Last tips bitmask taken from duty info. It is written only in updateTips and read by getTips
     * and hasFlagBit; it is volatile so a read on another thread sees the latest write.
     */
    public volatile int tips;

    // Bit 0x400 of the flash flag marks updated tips
    public final void updateTips(IptCoreDutyInfo dutyInfo) {
        AppMethodBeat.i(20833);
        // A null duty info, as dispatched after a failed core call, leaves tips unchanged. The
        // mask is a positive constant, so the AND is never negative and the > 0L test simply means
        // the bit is set. A flash flag of 0x600 passes here and in updateCachedPadId, while 0x200
        // alone leaves tips as they were.
        if (dutyInfo != null && (dutyInfo.flashFlag() & 0x400L) > 0L) {
            tips = dutyInfo.tips();
        }
        AppMethodBeat.o(20833);
    }

    public int getTips() {
        return tips;
    }

    public boolean isPadFlagSet(int i) {
        AppMethodBeat.i(21312);
        // Reads only the cached tips through hasFlagBit; the core is not asked.
        boolean ret = hasFlagBit(i);
        AppMethodBeat.o(21312);
        return ret;
    }

    public final boolean hasFlagBit(int i) {
        // True when any bit of the mask i is set in tips, not all of them. With tips 0x05, a mask
        // of 0x04 or 0x06 gives true and 0x0A gives false; a mask of 0 is always false.
        return (i & tips) != 0;
    }

    public int getCachedPadId() {
        // Returns the cached value without asking the core. getPadId asks the core directly, so
        // the two can differ until a duty info with the pad-change bit, or switchKeyboard,
        // refreshes this cache.
        return cachedPadId;
    }

    // Bit 0x200 of the flash flag marks a pad change
    public final void updateCachedPadId(IptCoreDutyInfo dutyInfo) {
        AppMethodBeat.i(20820);
        if (dutyInfo != null && (dutyInfo.flashFlag() & 0x200L) > 0L) {
            // The id is read back from the core at dispatch time rather than taken from the duty
            // info itself.
            cachedPadId = IptCoreInterface.get().getPadId();
        }
        AppMethodBeat.o(20820);
    }

    public int getAiPadState() {
        AppMethodBeat.i(21338);
        final int ret = IptCoreInterface.get().getAIPadState();
        // A negative core code maps to 1 here, not 0 as in getAiPadTab and getAiPadCnt, so callers
        // see state 1 whenever the core reports failure.
        int result = (ret < 0)? 1 : ret;
        AppMethodBeat.o(21338);
        return result;
    }

    public int getAiPadTab() {
        AppMethodBeat.i(21334);
        int ret = IptCoreInterface.get().getAIPadTab();
        // Negative core codes become tab 0.
        int result = (ret < 0)? 0 : ret;
        AppMethodBeat.o(21334);
        return result;
    }
    public void setDefaultPad(int pad) {
        AppMethodBeat.i(21307);
        // The trace text is built only when logging is on, so the string concatenation costs
        // nothing otherwise. The pad is set in the core either way.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("setDefaultPad: " + pad);
        }
        IptCoreInterface.get().setDefaultPad(pad);
        AppMethodBeat.o(21307);
    }

    public int getCandCount() {
        AppMethodBeat.i(21321);
        int ret = IptCoreInterface.get().getCandCount();
        AppMethodBeat.o(21321);
        return ret;
    }

    public void switchKeyboard(int pad) {
        AppMethodBeat.i(21271);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("switchKeyboard: " + pad);
        }
        // The core fills the shared dutyInfo with the switch result. Dispatch runs before the
        // cache write below, so the listener sees cachedPadId as updateCachedPadId left it.
        final int ret = IptCoreInterface.get().padSwitch(pad, dutyInfo);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        // Overwrites the cache with the requested pad after dispatch, whatever the core returned
        // and whether or not the pad-change bit was set. If the core fails to switch to pad 3,
        // cachedPadId still becomes 3, while getPadId reports the core's own pad.
        cachedPadId = pad;
        AppMethodBeat.o(21271);
    }

    public int getPadId() {
        AppMethodBeat.i(21279);
        // Asks the core on every call, unlike getCachedPadId.
        int ret = IptCoreInterface.get().getPadId();
        AppMethodBeat.o(21279);
        return ret;
    }

    public int getListCount() {
        AppMethodBeat.i(21439);
        int ret = IptCoreInterface.get().getListCount();
        AppMethodBeat.o(21439);
        return ret;
    }

    public int getSugCount() {
        AppMethodBeat.i(21448);
        int ret = IptCoreInterface.get().getSugCount();
        AppMethodBeat.o(21448);
        return ret;
    }

    public int getSugAdTimeoutMs() {
        AppMethodBeat.i(21451);
        int ret = IptCoreInterface.get().getSugAdTimeoutMs();
        AppMethodBeat.o(21451);
        return ret;
    }

    public int getSugCardCount() {
        AppMethodBeat.i(21459);
        int ret = IptCoreInterface.get().getSugCardCount();
        AppMethodBeat.o(21459);
        return ret;
    }

    public int getSugSelect() {
        AppMethodBeat.i(21471);
        int ret = IptCoreInterface.get().getSugSelect();
        AppMethodBeat.o(21471);
        return ret;
    }

    public int getSugCardSelect() {
        AppMethodBeat.i(21473);
        int ret = IptCoreInterface.get().getSugCardSelect();
        AppMethodBeat.o(21473);
        return ret;
    }

    public int getSugState() {
        AppMethodBeat.i(21480);
        int ret = IptCoreInterface.get().getSugState();
        AppMethodBeat.o(21480);
        return ret;
    }

    public int getRareCandCount() {
        AppMethodBeat.i(21410);
        int ret = IptCoreInterface.get().getRareCandCount();
        AppMethodBeat.o(21410);
        return ret;
    }

    public int getSugSourceId() {
        AppMethodBeat.i(21594);
        int ret = IptCoreInterface.get().getSugSourceId();
        AppMethodBeat.o(21594);
        return ret;
    }

    public int getSugActionType() {
        AppMethodBeat.i(21584);
        int ret = IptCoreInterface.get().getSugActionType();
        AppMethodBeat.o(21584);
        return ret;
    }

    public int getSugType() {
        AppMethodBeat.i(21579);
        int ret = IptCoreInterface.get().getSugType();
        AppMethodBeat.o(21579);
        return ret;
    }

    public int getSrvCloudWhiteVer() {
        AppMethodBeat.i(21576);
        int ret = IptCoreInterface.get().getSrvCloudWhiteVer();
        AppMethodBeat.o(21576);
        return ret;
    }

    public int getSugId() {
        AppMethodBeat.i(21596);
        int ret = IptCoreInterface.get().getSugId();
        AppMethodBeat.o(21596);
        return ret;
    }

    public String getSugSourceMsg() {
        AppMethodBeat.i(21601);
        String ret = IptCoreInterface.get().getSugSourceMsg();
        AppMethodBeat.o(21601);
        return ret;
    }

    public int getSugActionTypeByIndex(int idx) {
        AppMethodBeat.i(21586);
        // idx goes to the core as given; no range check is made here.
        int ret = IptCoreInterface.get().getSugActionTypeByIndex(idx);
        AppMethodBeat.o(21586);
        return ret;
    }

    public String getSugAdGlobalId(int idx) {
        AppMethodBeat.i(21590);
        // Returns the core's string for suggestion idx unchanged.
        String ret = IptCoreInterface.get().getSugAdGlobalId(idx);
        AppMethodBeat.o(21590);
        return ret;
    }

    public int getTriggerWordCount() {
        AppMethodBeat.i(21535);
        int ret = IptCoreInterface.get().getTriggerWordCount();
        AppMethodBeat.o(21535);
        return ret;
    }

    public int getMapTriggerWordCount() {
        AppMethodBeat.i(21547);
        int ret = IptCoreInterface.get().getMapTriggerWordCount();
        AppMethodBeat.o(21547);
        return ret;
    }

    public long getTriggerWordItemsId() {
        AppMethodBeat.i(21557);
        // A long, unlike the other counters here; it is returned as the core gives it.
        long ret = IptCoreInterface.get().getTriggerWordItemsId();
        AppMethodBeat.o(21557);
        return ret;
    }


    public byte[] getTabs() {
        AppMethodBeat.i(21028);
        // A trace entry is started before the query when logging is on; the core's array is
        // returned as given.
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getTabs");
        }
        final byte[] ret = IptCoreInterface.get().getTabs();
        AppMethodBeat.o(21028);
        return ret;
    }

    public IptCoreListInfo getListItem(int idx) {
        AppMethodBeat.i(21446);
        IptCoreListInfo listInfo = new IptCoreListInfo();
        final int ret = IptCoreInterface.get().getListItem(idx, listInfo);
        // Null on a negative core code, otherwise the new list info the core filled.
        IptCoreListInfo result = (ret < 0)? null : listInfo;
        AppMethodBeat.o(21446);
        return result;
    }

    public IptCoreCandInfo getSugItem(int idx) {
        AppMethodBeat.i(21455);
        IptCoreCandInfo candInfo = new IptCoreCandInfo();
        final int ret = IptCoreInterface.get().getSugItem(idx, candInfo);
        if (ret < 0) {
            // The exit bracket is closed before the early return, so each AppMethodBeat.i has its
            // matching o on both paths.
            AppMethodBeat.o(21455);
            return null;
        }
        AppMethodBeat.o(21455);
        return candInfo;
    }

    public IptCoreSugCardInfo getSugCardItem(int idx) {
        AppMethodBeat.i(21468);
        IptCoreSugCardInfo sugInfo = new IptCoreSugCardInfo();
        final int ret = IptCoreInterface.get().getSugCardItem(idx, sugInfo);
        IptCoreSugCardInfo result = (ret < 0)? null : sugInfo;
        AppMethodBeat.o(21468);
        return result;
    }

    public IptCoreCandInfo getRareCandItem(int idx) {
        AppMethodBeat.i(21415);
        IptCoreCandInfo candInfo = new IptCoreCandInfo();
        final int ret = IptCoreInterface.get().getRareCandItem(idx, candInfo);
        // One core call per item; getRareCandItems builds on this and keeps the null for a failed
        // index.
        IptCoreCandInfo result = (ret < 0)? null : candInfo;
        AppMethodBeat.o(21415);
        return result;
    }

    public int getRareCandItems(int start, int count, CandInfoCallback callback) {
        AppMethodBeat.i(21420);
        // A negative start, or a count of 0 or less, skips the core entirely; the callback then
        // gets (null, 0) and the method returns 0.
        if (start >= 0 && count > 0) {
            // Fetches count consecutive rare candidates from start. For start 5 and count 3 it
            // asks the core for 5, 6 and 7 and calls back with startIndex 5.
            IptCoreCandInfo[] infos = new IptCoreCandInfo[count];
            for (int idx = 0; idx < count; idx++) {
                // A failed item leaves a null slot but neither stops the loop nor lowers the count
                // that is returned.
                infos[idx] = getRareCandItem(start + idx);
            }
            // The array is filled even when callback is null, so the core calls happen regardless.
            if (callback != null) {
                callback.onCandInfos(infos, start);
            }
            AppMethodBeat.o(21420);
            // Returns the requested count whether or not every item was filled; start and count
            // are not compared with getRareCandCount here.
            return count;
        }
        if (callback != null) {
            callback.onCandInfos(null, 0);
        }
        AppMethodBeat.o(21420);
        return 0;
    }

    public IptCoreCandInfo getCandItem(int idx) {
        AppMethodBeat.i(21388);
        IptCoreCandInfo candInfo = new IptCoreCandInfo();
        final int ret = IptCoreInterface.get().getCandItem(idx, candInfo);
        IptCoreCandInfo result = (ret < 0)? null : candInfo;
        AppMethodBeat.o(21388);
        return result;
    }

    public int getCandItems(int start, int count, CandInfoCallback callback) {
        AppMethodBeat.i(21407);
        // Same batching rules as getRareCandItems, but through getCandItem. There is one core call
        // per index from start upward, and failed items give null slots. A negative start or a
        // count that is not positive gives a (null, 0) callback and a return value of 0.
        if (start >= 0 && count > 0) {
            IptCoreCandInfo[] infos = new IptCoreCandInfo[count];
            for (int idx = 0; idx < count; idx++) {
                infos[idx] = getCandItem(start + idx);
            }
            if (callback != null) {
                callback.onCandInfos(infos, start);
            }
            AppMethodBeat.o(21407);
            // Returns the count requested, not the number of non-null slots.
            return count;
        }
        if (callback != null) {
            callback.onCandInfos(null, 0);
        }
        AppMethodBeat.o(21407);
        return 0;
    }

    public IptTriggerWordItem getTriggerWordItem(int idx) {
        AppMethodBeat.i(21545);
        IptTriggerWordItem triggerWordItem = new IptTriggerWordItem();
        final int ret = IptCoreInterface.get().getTriggerWordItem(idx, triggerWordItem);
        // Null on a negative core code; each call allocates a new trigger-word item.
        if (ret < 0) {
            AppMethodBeat.o(21545);
            return null;
        }
        AppMethodBeat.o(21545);
        return triggerWordItem;
    }

    public IptMapTriggerWordItem getMapTriggerWordItem(int idx) {
        AppMethodBeat.i(21554);
        IptMapTriggerWordItem mapTriggerWordItem = new IptMapTriggerWordItem();
        final int ret = IptCoreInterface.get().getMapTriggerWordItem(idx, mapTriggerWordItem);
        // Same rule as getTriggerWordItem, for the map variant of the item.
        if (ret < 0) {
            AppMethodBeat.o(21554);
            return null;
        }
        AppMethodBeat.o(21554);
        return mapTriggerWordItem;
    }

    public int getCandInfoCount() {
        AppMethodBeat.i(21518);
        int ret = IptCoreInterface.get().getCandInfoCount();
        AppMethodBeat.o(21518);
        return ret;
    }

    public int getContactCount() {
        AppMethodBeat.i(21525);
        int ret = IptCoreInterface.get().getContactCount();
        AppMethodBeat.o(21525);
        return ret;
    }


    public int getCloudIntentionCount(){
        AppMethodBeat.i(21772);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getCloudIntentionCount");
        }
        int ret = IptCoreInterface.get().getCloudIntentionCount();
        AppMethodBeat.o(21772);
        return ret;
    }

    public IptIntentItem getCloudIntentionItem(int idx) {
        AppMethodBeat.i(21788);
        if (LogSwitch.isEnabled()) {
            // The trace entry is started before the allocation and the core call; the result is
            // null on a negative code.
            TraceManager.beginNamedTrace("getCloudIntentionItem");
        }
        IptIntentItem intentItem = new IptIntentItem();
        final int ret = IptCoreInterface.get().getCloudIntentionItem(idx, intentItem);
        if (ret < 0) {
            AppMethodBeat.o(21788);
            return null;
        }
        AppMethodBeat.o(21788);
        return intentItem;
    }


    public IptContactItem getContactItem(int idx) {
        AppMethodBeat.i(21532);
        IptContactItem contactItem = new IptContactItem();
        final int ret = IptCoreInterface.get().getContactItem(idx, contactItem);
        // The exit bracket is closed before returning null on a negative code.
        if (ret < 0) {
            AppMethodBeat.o(21532);
            return null;
        }
        AppMethodBeat.o(21532);
        return contactItem;
    }

    public String getCandContext(int bufidx) {
        AppMethodBeat.i(21568);
        // bufidx goes to the core unchecked, and the core's string is returned as is.
        String ret = IptCoreInterface.get().getCandContext(bufidx);
        AppMethodBeat.o(21568);
        return ret;
    }

    public char[] getEgg() {
        AppMethodBeat.i(21571);
        char[] ret = IptCoreInterface.get().getEgg();
        AppMethodBeat.o(21571);
        return ret;
    }

    public String getCandInfo(int idx) {
        AppMethodBeat.i(21524);
        // Returns the core's text for idx; getCandidate forwards here.
        String ret = IptCoreInterface.get().getCandInfo(idx);
        AppMethodBeat.o(21524);
        return ret;
    }

    public void cleanKeymap() {
        AppMethodBeat.i(20837);
        if (LogSwitch.isEnabled()) {
            // Logs through Logger5 rather than TraceManager; the core keymap is cleared whether or
            // not logging is on.
            Logger5.c("keymapClean");
        }
        IptCoreInterface.get().keymapClean();
        AppMethodBeat.o(20837);
    }

    public void keymapAddChar(int i, char c, int i2) {
        AppMethodBeat.i(20847);
        if (LogSwitch.isEnabled()) {
            // The trace labels the three arguments id, ch and level. keymapAddChar2 makes the same
            // core call without tracing or timing.
            TraceManager.beginNamedTrace("keymapAddChar: id:"+ i + ", ch:"+ c + ", level:" + i2);
        }
        IptCoreInterface.get().keymapAddChar(i, c, i2);
        AppMethodBeat.o(20847);
    }

    public void actCustomInputAction(int inputType, String content) {
        AppMethodBeat.i(20868);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actCustomInputAction: type=" + inputType + ", customData=" + content);
        }
        // The core's result is not read and nothing is dispatched.
        IptCoreInterface.get().actCustomInputAction(inputType, content);
        AppMethodBeat.o(20868);
    }

    public void actCandAction(int candType, int candIndex) {
        AppMethodBeat.i(20884);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actCandAction:candType=" + candType + ", candIndex=" + candIndex);
        }

        final IptCoreInterface iptCoreInterface = IptCoreInterface.get();
        // Captures this wrapper, the core as target and the boxed arguments before the call, using
        // the static part that initJoinPoints set at class load.
        JoinPoint joinPoint = JoinPointFactory.newInvoker(SIG_CAND_ACTION, this, iptCoreInterface, Boxing.boxInt(candType), Boxing.boxInt(candIndex));
        try {
            // The core's result is not checked and no duty info is dispatched for this action.
            iptCoreInterface.actCandAction(candType, candIndex);
        } finally {
            // Runs from the finally block, so the aspect hook and the exit bracket happen once,
            // whether the core call returns or throws.
            CoreEventAspect.aspectOf().afterCandAction(joinPoint);
            AppMethodBeat.o(20884);
        }
    }

    public void actChangeShift(int id) {
        AppMethodBeat.i(20924);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actChangeShift: id=" + id);
        }
        // Passes the shared dutyInfo for the core to fill. A negative result dispatches null, so
        // the listener is still called but gets no data, and tips and the cached pad id stay as
        // they were.
        final int ret = IptCoreInterface.get().actChangeShift(id, dutyInfo);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(20924);
    }

    public void actKeyClick(int i, int i2) {
        AppMethodBeat.i(20917);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actKeyClicked: keyId=" + i + ", inputType=" + i2);
        }
        // A click with no position: x and y are 0 and the unicode text is null. actKeyClickXY
        // returns null on failure, and that null is dispatched as is.
        dispatchDutyInfo(actKeyClickXY(i, 0, 0, i2, null));
        AppMethodBeat.o(20917);
    }

    /** A key click with the unicode text it gives and no position: x and y are 0. */
    public void actKeyClick(int keyId, int inputType, String uni) {
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actKeyClicked: keyId=" + keyId + ", inputType=" + inputType + ", uni=" + uni);
        }
        // Goes through actKeyClickXY like the other click forms, so the aspect hook runs and the
        // key id is recorded before dispatch.
        dispatchDutyInfo(actKeyClickXY(keyId, 0, 0, inputType, uni));
    }

    public void actKeyClick(int i, int i2, int i3, int i4, String str) {
        AppMethodBeat.i(20942);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actKeyClicked: keyId=" + i + ", x=" + i2 + ", y=" + i3 + ", inputType=" + i4 + ", uni=" + str);
        }
        // actKeyClickXY makes the core call and runs the aspect hook; its result, either the
        // shared duty info or null, is dispatched here.
        dispatchDutyInfo(actKeyClickXY(i, i2, i3, i4, str));
        AppMethodBeat.o(20942);
    }

    public void actTrackStart(int i, int i2, long j) {
        AppMethodBeat.i(21118);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actTrackStart: x=" + i + ", y=" + i2);
        }
        // Coordinates are narrowed to short with Java's wrap-around, so values outside -32768 to
        // 32767 change; 40000 becomes -25536. The boolean passed to the core is fixed at false
        // here, and j goes through unchanged.
        final int ret = IptCoreInterface.get().actTrackStartXY((short) i, (short) i2, false, dutyInfo, j);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(21118);
    }

    public void actTrackMove(int i, int i2, long j) {
        AppMethodBeat.i(21125);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actTrackMove: x=" + i + ", y=" + i2);
        }
        // Same short narrowing as actTrackStart; the time value j goes to the core unchanged.
        final int ret = IptCoreInterface.get().actTrackMoveXY((short) i, (short) i2, dutyInfo, j);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(21125);
    }

    public void actTrackEnd(int i, int i2, long j) {
        AppMethodBeat.i(21129);
        // Ends the trace with the final flag false.
        actTrackEnd(i, i2, j, false);
        AppMethodBeat.o(21129);
    }

    public void actTrackEnd(int i, int i2, long j, boolean z) {
        AppMethodBeat.i(21151);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actTrackEnd: x=" + i + ", y=" + i2);
        }
        final IptCoreInterface iptCoreInterface = IptCoreInterface.get();
        // The boxed arguments use the already narrowed short values, so the aspect sees the
        // coordinates as the core received them.
        JoinPoint joinPoint = JoinPointFactory.newInvoker(SIG_TRACK_END, this, iptCoreInterface, new Object[]{Boxing.boxShort((short) i), Boxing.boxShort((short) i2), dutyInfo, Boxing.boxLong(j), Boxing.boxBoolean(z)});
        int ret;
        try {
            // The hook is run on the catch path and the normal path rather than from finally, so
            // on a normal return it runs before dispatch.
            ret = iptCoreInterface.actTrackEnd((short) i, (short) i2, dutyInfo, j, z);
        } catch (Throwable e) {
            CoreEventAspect.aspectOf().afterTrackEnd(joinPoint);
            AppMethodBeat.o(21151);
            // On a throw, the hook has already run and the exit bracket is closed; the original
            // throwable reaches the caller and nothing is dispatched.
            throw e;
        }
        CoreEventAspect.aspectOf().afterTrackEnd(joinPoint);
        dispatchDutyInfo((ret < 0) ? null : dutyInfo);
        AppMethodBeat.o(21151);
    }

    public void actKeyClick(int i, int i2, int i3, byte b, byte b2, int i4, String str, boolean z) {
        AppMethodBeat.i(20953);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actKeyClicked: keyId=" + i + ", x=" + i2 + ", y=" + i3 + ", power=" + b + ", area=" + b2 + ", inputType=" + i4 + ", uni=" + str + ", isMulti=" + z);
        }
        // power and area are passed as bytes to actKeyClickTouchInfo, which also records the key
        // id in the shared duty info before returning it or null.
        dispatchDutyInfo(actKeyClickTouchInfo(i, i2, i3, b, b2, i4, str));
        AppMethodBeat.o(20953);
    }

    public void actCandSelect(int i) {
        AppMethodBeat.i(20988);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actCandSelect: candIdx=" + i);
        }
        // Negative core results dispatch null, as in the other duty-info actions.
        final int ret = IptCoreInterface.get().actCandSelect(i, dutyInfo);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(20988);
    }

    public void actCandLongPress(int i) {
        AppMethodBeat.i(20997);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actCandLongPress: candIdx=" + i);
        }
        // Same dispatch rule as actCandSelect, for a long press on candidate i.
        final int ret = IptCoreInterface.get().actCandLongPress(i, dutyInfo);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(20997);
    }

    public void actCandClick(int i) {
        AppMethodBeat.i(20965);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actCandClicked: candIdx=" + i);
        }
        final IptCoreInterface iptCoreInterface = IptCoreInterface.get();
        // The join point records the index and the shared dutyInfo before the core call.
        JoinPoint joinPoint = JoinPointFactory.newInvoker(SIG_CAND_CLICK, this, iptCoreInterface, Boxing.boxInt(i), dutyInfo);
        int ret;
        try {
            ret = iptCoreInterface.actCandClick(i, dutyInfo);
        } catch (Throwable e) {
            CoreEventAspect.aspectOf().afterCandClick(joinPoint);
            AppMethodBeat.o(20965);
            throw e;
        }
        // On a normal return the afterCandClick hook runs before dispatch. On a throw it still
        // runs, the exit bracket is closed, and the throwable propagates without dispatch.
        CoreEventAspect.aspectOf().afterCandClick(joinPoint);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(20965);
    }

    public void actCandClickWithPoints(int i, Rect rect, Point dowp, Point uppo) {
        AppMethodBeat.i(20976);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actCandClicked: candIdx=" + i + " rect=" + rect + " down=" + dowp + " up=" + uppo);
        }
        // rect and both points are read without null checks, so a null argument throws
        // NullPointerException before the core is called. A rect of (10,20,110,60) gives
        // {10,20,110,60}.
        final int[] iArr = {rect.left, rect.top, rect.right, rect.bottom};
        // Points are sent as down.x, down.y, up.x, up.y; a down of (15,30) and an up of (16,31)
        // give {15,30,16,31}.
        final int[] iArr2 = {dowp.x, dowp.y, uppo.x, uppo.y};
        final int ret = IptCoreInterface.get().actCandClickWithPoints(i, dutyInfo, iArr, iArr2);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(20976);
    }

    public void actCandActionWithPoints(int i, int i2, Rect rect, Point dowp, Point uppo) {
        AppMethodBeat.i(20905);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actCandAction:candType=" + i + ", candIndex=" + i2 + ", rect=" + rect + ", down=" + dowp + ", up=" + uppo);
        }
        // Unlike actCandClickWithPoints, nulls are allowed and become null arrays for the core.
        int[] iArr = null;
        int[] iArr2 = null;
        if (rect != null) {
            iArr = new int[]{rect.left, rect.top, rect.right, rect.bottom};
        }
        // The point array is built only when both down and up are given, so one missing point
        // drops both.
        if (!(dowp == null || uppo == null)) {
            iArr2 = new int[]{dowp.x, dowp.y, uppo.x, uppo.y};
        }
        // No duty info is passed, and nothing is dispatched.
        IptCoreInterface.get().actCandActionWithPoints(i, i2, iArr, iArr2);
        AppMethodBeat.o(20905);
    }

    public void actCandInfoClick(int i) {
        AppMethodBeat.i(21033);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actCandInfoClick: index=" + i);
        }
        // Dispatches the shared duty info, or null on a negative code.
        final int ret = IptCoreInterface.get().actCandInfoClick(i, dutyInfo);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(21033);
    }

    public void actCandInfoCancel() {
        AppMethodBeat.i(21039);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actCandInfoCancel");
        }
        // Same dispatch rule as actCandInfoClick, with no index.
        final int ret = IptCoreInterface.get().actCandInfoCancel(dutyInfo);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(21039);
    }

    public void actContactInsert() {
        AppMethodBeat.i(21047);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actContactInsert");
        }
        // Same dispatch rule, for inserting a contact.
        final int ret = IptCoreInterface.get().actContactInsert(dutyInfo);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(21047);
    }


    public void dispatchDutyInfo(IptCoreDutyInfo dutyInfo) {
        AppMethodBeat.i(20827);
        // This is the one path for every duty info, whether it comes from an action method or from
        // the core's onDutyInfo. Tips and the cached pad id are refreshed first, so a listener
        // that calls getTips or getCachedPadId inside onDutyInfo sees the new values. A null info
        // skips both updates but still reaches the listener.
        updateTips(dutyInfo);
        updateCachedPadId(dutyInfo);
        // The field is read once into a local, so the null check and the call use the same
        // listener even if setListener runs meanwhile on another thread.
        DutyInfoListener l = listener;
        if (l != null) {
            l.onDutyInfo(dutyInfo);
        }
        AppMethodBeat.o(20827);
    }

    public void actEditCursorChange() {
        AppMethodBeat.i(21109);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actEditCursorChange");
        }

        final IptCoreInterface iptCoreInterface = IptCoreInterface.get();
        // Same hook-then-dispatch order as actCandClick, with only the shared duty info as
        // argument.
        JoinPoint joinPoint = JoinPointFactory.newInvoker(SIG_EDIT_CURSOR_CHANGE, this, iptCoreInterface, dutyInfo);
        int ret;
        try {
            ret = iptCoreInterface.actEditCursorChange(dutyInfo);
        } catch (Throwable e) {
            CoreEventAspect.aspectOf().afterEditCursorChange(joinPoint);
            AppMethodBeat.o(21109);
            throw e;
        }
        CoreEventAspect.aspectOf().afterEditCursorChange(joinPoint);
        // The hook has already run here; dispatch follows only a normal return.
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(21109);
    }

    public void actListClick(int i) {
        AppMethodBeat.i(21011);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actListClicked: listIdx=" + i);
        }
        final IptCoreInterface iptCoreInterface = IptCoreInterface.get();
        // Captures the list index and shared duty info for the afterListClick hook.
        JoinPoint joinPoint = JoinPointFactory.newInvoker(SIG_LIST_CLICK, this, iptCoreInterface, Boxing.boxInt(i), dutyInfo);
        int ret;
        try {
            ret = iptCoreInterface.actListClick(i, dutyInfo);
        } catch (Throwable e) {
            CoreEventAspect.aspectOf().afterListClick(joinPoint);
            AppMethodBeat.o(21011);
            throw e;
        }
        CoreEventAspect.aspectOf().afterListClick(joinPoint);
        // A negative result dispatches null after the hook has run.
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(21011);
    }

    public void actInputCursor(int i) {
        AppMethodBeat.i(21076);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actInputCursor: cursorIdx=" + i);
        }
        // Sends cursor index i to the core and dispatches the result. The left and right variants
        // below make no duty info and dispatch nothing.
        final int ret = IptCoreInterface.get().actInputCursor(i, dutyInfo);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(21076);
    }

    public void actInputCursorLeft() {
        AppMethodBeat.i(21078);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actInputCursorLeft");
        }
        // The result is not read and the listener is not notified.
        IptCoreInterface.get().actInputCursorLeft();
        AppMethodBeat.o(21078);
    }

    public void actInputCursorRight() {
        AppMethodBeat.i(21082);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actInputCursorRight");
        }
        // Same as the left variant: no duty info and no dispatch.
        IptCoreInterface.get().actInputCursorRight();
        AppMethodBeat.o(21082);
    }

    public void actInputPop() {
        AppMethodBeat.i(21087);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actInputPop");
        }
        // Dispatches the shared duty info, or null on a negative code.
        final int ret = IptCoreInterface.get().actInputPop(dutyInfo);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(21087);
    }

    public void actContactCancel() {
        AppMethodBeat.i(21059);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actContactCancel");
        }
        // Same dispatch rule as actContactInsert.
        final int ret = IptCoreInterface.get().actContactCancel(dutyInfo);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(21059);
    }

    public void actContactInfoSelect(int itemIdx, int infoIdx, boolean select) {
        AppMethodBeat.i(21067);
        if (LogSwitch.isEnabled()) {
            // The trace labels itemIdx as contactIdx and infoIdx as itemIdx, so read logs with
            // that mapping.
            TraceManager.beginNamedTrace("actContactInfoSelect: contactIdx=" + itemIdx + ", itemIdx=" + infoIdx + ", isSelect=" + select);
        }
        // Nothing is dispatched after selecting contact info.
        IptCoreInterface.get().actContactInfoSelect(itemIdx, infoIdx, select);
        AppMethodBeat.o(21067);
    }

    public void actSugClick(int i) {
        AppMethodBeat.i(21161);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actSugClick: index=" + i);
        }
        // Dispatches the shared duty info, or null on a negative code.
        final int ret = IptCoreInterface.get().actSugClick(i, dutyInfo);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(21161);
    }

    public void actCurSugClose() {
        AppMethodBeat.i(21488);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actCurSugClose");
        }
        // No duty info is passed, and nothing is dispatched.
        IptCoreInterface.get().actCurSugClose();
        AppMethodBeat.o(21488);
    }

    public void actSugCardSelect(int i) {
        AppMethodBeat.i(21187);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actSugCardSelect: index=" + i);
        }
        // The selection result is dispatched, or null on a negative code.
        final int ret = IptCoreInterface.get().actSugCardSelect(i, dutyInfo);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(21187);
    }

    public void actSugCardClick(int i, boolean z) {
        AppMethodBeat.i(21174);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actSugCardClick: index=" + i + ", isInsert=" + z);
        }
        // z is passed to the core as the flag the trace calls isInsert.
        final int ret = IptCoreInterface.get().actSugCardClick(i, z, dutyInfo);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(21174);
    }

    public void padSetLock(int[] iArr, int[] iArr2) {
        AppMethodBeat.i(21202);
        if (LogSwitch.isEnabled()) {
            // Arrays.toString prints null for a null array, so logging does not throw on null
            // input.
            TraceManager.beginNamedTrace("padSetLock: SYMS=" + Arrays.toString(iArr) + ", LOCKS=" + Arrays.toString(iArr2));
        }
        IptCoreInterface.get().padSetLock(iArr, iArr2);
        AppMethodBeat.o(21202);
    }

    public void importSymList(String[] strArr, String[] strArr2) {
        AppMethodBeat.i(21198);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("importSymList: NAMES=" + Arrays.toString(strArr) + ", VALUES=" + Arrays.toString(strArr2));
        }
        // Names and values go to the core as two parallel arrays; the result is dispatched, or
        // null on a negative code.
        int ret = IptCoreInterface.get().importSymList(strArr, strArr2, dutyInfo);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(21198);
    }

    public int padGetLock(int[] iArr, int[] iArr2) {
        AppMethodBeat.i(21212);
        // The trace is written after the core call, so it shows the arrays as they stand once the
        // core has had them.
        IptCoreInterface.get().padGetLock(iArr, iArr2);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("padGetLock: SYMS=" + Arrays.toString(iArr) + ", LOCKS=" + Arrays.toString(iArr2));
        }
        AppMethodBeat.o(21212);
        // Returns 0 whatever the core did.
        return 0;
    }

    public void padSetSymFilter(char[][] cArr, int i) {
        AppMethodBeat.i(21217);
        if (LogSwitch.isEnabled()) {
            // Only the length i is logged, not the symbol arrays.
            TraceManager.beginNamedTrace("padSetSymFilter: symsLen=" + i);
        }
        IptCoreInterface.get().padSetSymFilter(cArr, i);
        AppMethodBeat.o(21217);
    }


    public String actCorrectVoiceData(String str) {
        AppMethodBeat.i(21236);
        // The trace is written after the core call, so it holds both the input and the corrected
        // text; the core's string is returned unchanged.
        String actCorrectVoiceData = IptCoreInterface.get().actCorrectVoiceData(str);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actCorrectVoiceData: oriResult=" + str + ", result=" + actCorrectVoiceData);
        }
        AppMethodBeat.o(21236);
        return actCorrectVoiceData;
    }

    public int actCorrectVoiceSend() {
        AppMethodBeat.i(21239);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actCorrectVoiceSend");
        }
        int ret = IptCoreInterface.get().actCorrectVoiceSend();
        AppMethodBeat.o(21239);
        return ret;
    }

    public int actCheckClip(char[] cArr, int i) {
        AppMethodBeat.i(21246);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actCheckClip");
        }
        // Returns the core's code unchanged; cArr and i are passed as given.
        int ret = IptCoreInterface.get().actCheckClip(cArr, i);
        AppMethodBeat.o(21246);
        return ret;
    }

    public int actAdjustEmojiRelation(int i, int i2) {
        AppMethodBeat.i(21250);
        // No trace entry is made for this call.
        int ret = IptCoreInterface.get().actAdjustEmojiRelation(i, i2);
        AppMethodBeat.o(21250);
        return ret;
    }

    public void sendPadEvent(int i, boolean z) {
        AppMethodBeat.i(21257);
        if (LogSwitch.isEnabled()) {
            // Only the event id goes into the trace; the flag still reaches the core.
            TraceManager.beginNamedTrace("sendPadEvent: " + i);
        }
        IptCoreInterface.get().sendPadEvent(i, z);
        AppMethodBeat.o(21257);
    }

    public void actCnEnKey(int i) {
        AppMethodBeat.i(21286);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actCnEnKey: " + i);
        }
        // Dispatches the shared duty info, or null on a negative code.
        final int ret = IptCoreInterface.get().actCnEnKey(i, dutyInfo);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(21286);
    }

    public void actTabClick(int i) {
        AppMethodBeat.i(21023);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actTabClicked: qpFilter=" + i);
        }
        // Dispatches the tab-click result; the trace calls the argument qpFilter.
        final int ret = IptCoreInterface.get().actTabClick(i, dutyInfo);
        dispatchDutyInfo((ret < 0)? null : dutyInfo);
        AppMethodBeat.o(21023);
    }

    public String getHwPinyin(char c, boolean z) {
        AppMethodBeat.i(21318);
        // The boolean becomes 1 for true and 0 for false, the int form the core takes.
        String ret = IptCoreInterface.get().getHwPinyin(c, z ? 1 : 0);
        AppMethodBeat.o(21318);
        return ret;
    }

    public void actShiftLongDown() {
        AppMethodBeat.i(21222);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actShiftLongDown");
        }
        // Down and up are separate core calls with no duty info; pairing them is left to the
        // caller.
        IptCoreInterface.get().actShiftLongDown();
        AppMethodBeat.o(21222);
    }

    public void actShiftLongUp() {
        AppMethodBeat.i(21225);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actShiftLongUp");
        }
        // No dispatch follows the long-up call.
        IptCoreInterface.get().actShiftLongUp();
        AppMethodBeat.o(21225);
    }

    public void actToolbarClick() {
        AppMethodBeat.i(21753);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("actToolbarClick");
        }
        // The result is not read, and nothing is dispatched.
        IptCoreInterface.get().actToolbarClick();
        AppMethodBeat.o(21753);
    }

    public void loadCoreSugAd(AppAdTrigger trigger) {
        AppMethodBeat.i(21807);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("loadCoreSugAd");
        }
        // Only trigger.pos reaches the core. trigger is dereferenced without a check, so null
        // throws NullPointerException; the same holds for every ad method that takes a trigger.
        IptCoreInterface.get().loadCoreSugAd(trigger.pos);
        AppMethodBeat.o(21807);
    }

    public String getInlineShow() {
        AppMethodBeat.i(21756);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getInlineShow");
        }
        // Returns the core's inline text as is.
        String ret = IptCoreInterface.get().getInlineShow();
        AppMethodBeat.o(21756);
        return ret;
    }

    public boolean getInputShow(IptCoreShowInfo showInfo) {
        AppMethodBeat.i(21435);
        // showInfo must be non-null, because its cursor and autofix parts are fetched from it and
        // passed with it. The method returns true for any core result of 0 or more.
        boolean ret = IptCoreInterface.get().getInputShow(showInfo, showInfo.cursorInfo(), showInfo.autofixInfo()) >= 0;
        AppMethodBeat.o(21435);
        return ret;
    }

    @Deprecated
    public int getPyHotLetter(byte[] bArr) {
        AppMethodBeat.i(21483);
        // The byte array is handed to the core, and its int result is returned as is.
        int ret = IptCoreInterface.get().getPyHotLetter(bArr);
        AppMethodBeat.o(21483);
        return ret;
    }

    public void userTraceWrite(int i, int i2, byte[] bArr) {
        AppMethodBeat.i(21510);
        if (LogSwitch.isEnabled()) {
            // The trace logs action and container but not the bytes.
            TraceManager.beginNamedTrace("userTraceWrite: action=" + i + ", container:" + i2);
        }
        IptCoreInterface.get().userTraceWrite(i, i2, bArr);
        AppMethodBeat.o(21510);
    }

    public void startPadKeyLayoutTrace() {
        AppMethodBeat.i(21493);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("userTraceStartPadKeyLayout");
        }
        // Start and finish are separate core calls, and nothing here tracks whether they are
        // paired.
        IptCoreInterface.get().userTraceStartPadKeyLayout();
        AppMethodBeat.o(21493);
    }

    public void finishPadKeyLayoutTrace() {
        AppMethodBeat.i(21502);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("userTraceFinishPadKeyLayout");
        }
        // Closes the layout trace the start call opened in the core.
        IptCoreInterface.get().userTraceFinishPadKeyLayout();
        AppMethodBeat.o(21502);
    }

    public void setPadLayout(int[] iArr, boolean z) {
        AppMethodBeat.i(21610);
        if (LogSwitch.isEnabled()) {
            // With logging on, the trace reads iArr[0] to iArr[3], so the array then needs at
            // least four elements; the text reads [a,b-c,d]. With logging off, the array goes to
            // the core unread here.
            TraceManager.beginNamedTrace("setPadLayout: [" + iArr[0] + "," + iArr[1] + "-" + iArr[2] + "," + iArr[3] + "], isSplit:" + z);
        }
        IptCoreInterface.get().setPadLayout(iArr, z);
        AppMethodBeat.o(21610);
    }

    public void setPadKeyPos(byte b, int[] iArr, int[] iArr2) {
        AppMethodBeat.i(21625);
        if (LogSwitch.isEnabled()) {
            // The same four-element rule applies to both arrays when logging is on: iArr is shown
            // as vrect and iArr2 as trect.
            TraceManager.beginNamedTrace("setPadKeyPos: " + b + ", vrect=[" + iArr[0] + "," + iArr[1] + "-" + iArr[2] + "," + iArr[3] + "], trect=[" + iArr2[0] + "," + iArr2[1] + "-" + iArr2[2] + "," + iArr2[3] + "]");
        }
        IptCoreInterface.get().setPadKeyPos(b, iArr, iArr2);
        AppMethodBeat.o(21625);
    }


    public int resetWritableDict() {
        AppMethodBeat.i(21700);
        final int ret = IptCoreInterface.get().writableDictReset();
        if (LogSwitch.isEnabled()) {
            // The trace is started after the reset, so it carries the core's result code.
            TraceManager.beginNamedTrace("writableDictReset : " + ret);
        }
        AppMethodBeat.o(21700);
        return ret;
    }



    public IptCoreDutyInfo actKeyClickXY(int keyId, int x, int y, int inputType, String uni) {
        AppMethodBeat.i(21676);
        final IptCoreInterface iptCoreInterface = IptCoreInterface.get();
        // The join point boxes every argument, including the shared dutyInfo, before the core
        // call.
        JoinPoint joinPoint = JoinPointFactory.newInvoker(SIG_KEY_CLICK_XY, this, iptCoreInterface, new Object[]{Boxing.boxInt(keyId), Boxing.boxInt(x), Boxing.boxInt(y), Boxing.boxInt(inputType), uni, dutyInfo});
        int ret;
        try {
            ret = iptCoreInterface.actKeyClickXY(keyId, x, y, inputType, uni, dutyInfo);
        } catch (Throwable e) {
            CoreEventAspect.aspectOf().afterKeyClickXY(joinPoint);
            AppMethodBeat.o(21676);
            throw e;
        }
        // The aspect hook runs before the key id is added to the duty info.
        CoreEventAspect.aspectOf().afterKeyClickXY(joinPoint);
        // The key id is added even when the core returned a negative code; the null result below
        // only stops the info from being handed on.
        this.dutyInfo.addCoreActionKeyId(keyId);
        // This method does not dispatch; callers such as actKeyClick pass the result to
        // dispatchDutyInfo.
        IptCoreDutyInfo result = (ret < 0)? null: dutyInfo;
        AppMethodBeat.o(21676);
        return result;
    }

    public IptCoreDutyInfo actKeyClickTouchInfo(int keyId, int x, int y, byte power, byte area, int inputType, String str) {
        AppMethodBeat.i(21692);
        final IptCoreInterface iptCoreInterface = IptCoreInterface.get();
        // Same order as actKeyClickXY, with touch power and area boxed as bytes.
        JoinPoint joinPoint = JoinPointFactory.newInvoker(SIG_KEY_CLICK_TOUCH_INFO, this, iptCoreInterface, new Object[]{Boxing.boxInt(keyId), Boxing.boxInt(x), Boxing.boxInt(y), Boxing.boxByte(power), Boxing.boxByte(area), Boxing.boxInt(inputType), str, dutyInfo});
        int ret;
        try {
            ret = iptCoreInterface.actKeyClickTouchInfo(keyId, x, y, power, area, inputType, str, dutyInfo);
        } catch (Throwable e) {
            CoreEventAspect.aspectOf().afterKeyClickTouchInfo(joinPoint);
            AppMethodBeat.o(21692);
            throw e;
        }
        CoreEventAspect.aspectOf().afterKeyClickTouchInfo(joinPoint);
        // The key id is recorded after the hook, whatever the core returned.
        dutyInfo.addCoreActionKeyId(keyId);
        IptCoreDutyInfo result = (ret < 0)? null: dutyInfo;
        AppMethodBeat.o(21692);
        return result;
    }

    public final int getTouchedKey(int i, int i2) {
        AppMethodBeat.i(21634);
        // Logs through Logger5 after the query, with the coordinates and the key found.
        int ret = IptCoreInterface.get().getTouchedKey(i, i2);
        if (LogSwitch.isEnabled()) {
            Logger5.c("getTouchedKey: " + i + ", " + i2 + ", get:" + ret);
        }
        AppMethodBeat.o(21634);
        return ret;
    }


    public void execCallback(int execTag, long callBack) {
        AppMethodBeat.i(21706);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("execCallback, tag:" + execTag + " callBack: "+ callBack);
        }
        // The tag and the long callBack go to the core unchanged.
        IptCoreInterface.get().execCallback(execTag, callBack);
        AppMethodBeat.o(21706);
    }

    public int getCoreSugAdCount(AppAdTrigger trigger) {
        AppMethodBeat.i(21812);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getCoreSugAdCount");
        }
        // The count is for trigger.pos; trigger must be non-null.
        int ret = IptCoreInterface.get().getCoreSugAdCount(trigger.pos);
        AppMethodBeat.o(21812);
        return ret;
    }

    public void coreSugAdTimeout(int idx, AppAdTrigger trigger) {
        AppMethodBeat.i(21826);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("coreSugAdTimeout: " + idx);
        }
        // Passes idx and trigger.pos; nothing is returned or dispatched.
        IptCoreInterface.get().coreSugAdTimeout(idx, trigger.pos);
        AppMethodBeat.o(21826);
    }

    public void coreSugAdFail(int idx, int errco, long loadTimeMillis, AppAdTrigger trigger) {
        AppMethodBeat.i(21837);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("coreSugAdFail");
        }
        // The error code and load time in milliseconds go to the core unchanged.
        IptCoreInterface.get().coreSugAdFail(idx, errco, loadTimeMillis, trigger.pos);
        AppMethodBeat.o(21837);
    }

    public void coreSugAdShow(int idx, Rect viewPortRect, AppAdTrigger trigger) {
        AppMethodBeat.i(21842);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("coreSugAdShow");
        }
        // viewPortRect must be non-null; it is sent as left, top, right, bottom.
        final int[] rect = new int[]{viewPortRect.left, viewPortRect.top, viewPortRect.right, viewPortRect.bottom};
        IptCoreInterface.get().coreSugAdShow(idx, rect, trigger.pos);
        AppMethodBeat.o(21842);
    }

    public IptCoreSugAdAction coreSugAdClick(int idx, AppAdTrigger trigger, Rect rect, Point down, Point up) {
        AppMethodBeat.i(21851);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("coreSugAdClick");
        }
        IptCoreSugAdAction sugAdAction = new IptCoreSugAdAction();

        // rect, down and up are all read without checks, in the same left, top, right, bottom and
        // down-then-up order as actCandClickWithPoints.
        int[] arrrect = new int[]{rect.left, rect.top, rect.right, rect.bottom};
        int[] arrpt = new int[]{down.x, down.y, up.x, up.y};
        int ret = IptCoreInterface.get().coreSugAdClick(idx, sugAdAction, trigger.pos, arrrect, arrpt);
        // Null on a negative code; otherwise the new action object the core filled.
        IptCoreSugAdAction result = (ret < 0)? null : sugAdAction;
        AppMethodBeat.o(21851);
        return result;
    }

    public IptCoreSugAdInfo getCoreSugAdAt(int idx, AppAdTrigger trigger) {
        AppMethodBeat.i(21820);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("getCoreSugAdAt");
        }
        IptCoreSugAdInfo sugAdInfo = new IptCoreSugAdInfo();
        final int ret = IptCoreInterface.get().getCoreSugAdAt(idx, sugAdInfo, trigger.pos);
        // Null on a negative code; otherwise the new ad info the core filled.
        IptCoreSugAdInfo result = (ret < 0)? null: sugAdInfo;
        AppMethodBeat.o(21820);
        return result;
    }

    public void coreSugAdDownloadStart(int idx, AppAdTrigger trigger) {
        AppMethodBeat.i(21858);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("coreSugAdDownloadStart");
        }
        // Each ad event below passes only idx and trigger.pos to the core.
        IptCoreInterface.get().coreSugAdDownloadStart(idx, trigger.pos);
        AppMethodBeat.o(21858);
    }

    public void coreSugAdDplFailed(int idx, AppAdTrigger trigger) {
        AppMethodBeat.i(21888);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("coreSugAdDplFailed");
        }
        IptCoreInterface.get().coreSugAdDplFailed(idx, trigger.pos);
        AppMethodBeat.o(21888);
    }

    public void coreSugAdDplSuccess(int idx, AppAdTrigger trigger) {
        AppMethodBeat.i(21883);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("coreSugAdDplSuccess");
        }
        IptCoreInterface.get().coreSugAdDplSuccess(idx, trigger.pos);
        AppMethodBeat.o(21883);
    }

    public void coreSugAdOpenFallbackUrl(int idx, AppAdTrigger trigger) {
        AppMethodBeat.i(21878);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("coreSugAdOpenFallbackUrl");
        }
        IptCoreInterface.get().coreSugAdOpenFallbackUrl(idx, trigger.pos);
        AppMethodBeat.o(21878);
    }

    public void coreSugAdOpenUrlApp(int idx, AppAdTrigger trigger) {
        AppMethodBeat.i(21873);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("coreSugAdOpenUrlApp");
        }
        IptCoreInterface.get().coreSugAdOpenUrlApp(idx, trigger.pos);
        AppMethodBeat.o(21873);
    }

    public void coreSugAdWin(int idx, AppAdTrigger trigger) {
        AppMethodBeat.i(21832);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("coreSugAdWin");
        }
        IptCoreInterface.get().coreSugAdWin(idx, trigger.pos);
        AppMethodBeat.o(21832);
    }

    public void sendWmSugAdAction(int sendEventState, int ewc) {
        AppMethodBeat.i(21794);
        if (LogSwitch.isEnabled()) {
            TraceManager.beginNamedTrace("sendWmSugClickAction");
        }
        // The trace names this call sendWmSugClickAction, so search logs by that name.
        IptCoreInterface.get().sendWmSugAdAction(sendEventState, ewc);
        AppMethodBeat.o(21794);
    }

    public void dctSetNameByBuff(String token, long expires, boolean forceReplace) {
        AppMethodBeat.i(21900);
        if (LogSwitch.isEnabled()) {
            // The trace text joins the name and token with no separator, so token t with expiry 60
            // and false reads dctSetNameByBuff t:60,false.
            TraceManager.beginNamedTrace("dctSetNameByBuff" + token + ":"+ expires + "," + forceReplace);
        }
        IptCoreInterface.get().dctSetNameByBuff(token, expires, forceReplace);
        AppMethodBeat.o(21900);
    }

    public ImePad() {
        super();
        AppMethodBeat.i(20807);
        listener = null;
        cachedPadId = 0;
        // Creates the one IptCoreDutyInfo that the action methods reuse. Because it is final,
        // every duty info dispatched from an action is this same object, passed to the core again
        // by the next action.
        dutyInfo = new IptCoreDutyInfo();
        AppMethodBeat.o(20807);
    }

    //iptcore回调
    @Override
    public void onDutyInfo(IptCoreDutyInfo dutyInfo) {
        AppMethodBeat.i(20813);
        // The parameter shadows the field, so the core's own duty info object is dispatched, not
        // the shared one, through the same tips, pad id and listener path.
        dispatchDutyInfo(dutyInfo);
        AppMethodBeat.o(20813);
    }

    /**
     * Written by updateCachedPadId and switchKeyboard, and read by getCachedPadId; volatile like
     * tips.
     */
    public volatile int cachedPadId;
    /**
     * Not volatile; dispatchDutyInfo reads it once per dispatch.
     */
    public DutyInfoListener listener;
    /**
     * Shared output buffer that the action methods pass to the core. Listeners that keep a
     * reference will see it change with the next action.
     */
    public final IptCoreDutyInfo dutyInfo;

    /**
     * Static parts for the join points built in initJoinPoints; each action that reports to
     * CoreEventAspect uses its own.
     */
    public static JoinPoint.StaticPart SIG_CAND_ACTION;
    public static JoinPoint.StaticPart SIG_CAND_CLICK;
    public static JoinPoint.StaticPart SIG_LIST_CLICK;
    public static JoinPoint.StaticPart SIG_EDIT_CURSOR_CHANGE;
    public static JoinPoint.StaticPart SIG_TRACK_END;
    public static JoinPoint.StaticPart SIG_KEY_CLICK_XY;
    public static JoinPoint.StaticPart SIG_KEY_CLICK_TOUCH_INFO;

    static {
        AppMethodBeat.i(21944);
        // Runs once at class load, so every SIG field is set before any instance method builds a
        // join point from it.
        initJoinPoints();
        AppMethodBeat.o(21944);
    }

    // Builds the static join point parts for the woven core calls
    public static void initJoinPoints() {
        AppMethodBeat.i(21963);
        // Each entry describes a core method by kind, name, declaring type, colon-separated
        // parameter types and names, and return type; keep them in step with the calls the action
        // methods make.
        JoinPointFactory factory = new JoinPointFactory("ImePad.java", ImePad.class);
        SIG_CAND_ACTION = factory.createMethodId("method-call", factory.parseMethod("120", "actCandAction", "com.baidu.iptcore.IptCoreInterface", "int:int", "arg0:arg1", "", "void"), 147);
        SIG_CAND_CLICK = factory.createMethodId("method-call", factory.parseMethod("120", "actCandClick", "com.baidu.iptcore.IptCoreInterface", "int:com.baidu.iptcore.info.IptCoreDutyInfo", "arg0:arg1", "", "int"), 228);
        SIG_LIST_CLICK = factory.createMethodId("method-call", factory.parseMethod("120", "actListClick", "com.baidu.iptcore.IptCoreInterface", "int:com.baidu.iptcore.info.IptCoreDutyInfo", "arg0:arg1", "", "int"), 276);
        SIG_EDIT_CURSOR_CHANGE = factory.createMethodId("method-call", factory.parseMethod("120", "actEditCursorChange", "com.baidu.iptcore.IptCoreInterface", "com.baidu.iptcore.info.IptCoreDutyInfo", "arg0", "", "int"), 386);
        SIG_TRACK_END = factory.createMethodId("method-call", factory.parseMethod("120", "actTrackEnd", "com.baidu.iptcore.IptCoreInterface", "short:short:com.baidu.iptcore.info.IptCoreDutyInfo:long:boolean", "arg0:arg1:arg2:arg3:arg4", "", "int"), 417);
        factory.createMethodId("method-call", factory.parseMethod("120", "actKeyClick", "com.baidu.iptcore.IptCoreInterface", "int:int:java.lang.String:com.baidu.iptcore.info.IptCoreDutyInfo", "arg0:arg1:arg2:arg3", "", "int"), 1077);
        SIG_KEY_CLICK_XY = factory.createMethodId("method-call", factory.parseMethod("120", "actKeyClickXY", "com.baidu.iptcore.IptCoreInterface", "int:int:int:int:java.lang.String:com.baidu.iptcore.info.IptCoreDutyInfo", "arg0:arg1:arg2:arg3:arg4:arg5", "", "int"), 1083);
        SIG_KEY_CLICK_TOUCH_INFO = factory.createMethodId("method-call", factory.parseMethod("120", "actKeyClickTouchInfo", "com.baidu.iptcore.IptCoreInterface", "int:int:int:byte:byte:int:java.lang.String:com.baidu.iptcore.info.IptCoreDutyInfo", "arg0:arg1:arg2:arg3:arg4:arg5:arg6:arg7", "", "int"), 1090);
        AppMethodBeat.o(21963);
    }


    // --- The names other modules call these actions by ---

    /** Same as {@link #actKeyClick(int, int, int, int, String)}. */
    public void actKeyClickedAt(int i, int i2, int i3, int i4, String str) {
        // Reaches the five-argument actKeyClick, so the trace, the hook and dispatch all run.
        actKeyClick(i, i2, i3, i4, str);
    }

    /** Same as {@link #actCandClick(int)}. */
    public void actCandClicked(int i) {
        actCandClick(i);
    }

    /** Same as {@link #sendPadEvent(int, boolean)}. */
    public void sendPadEvent2(int i, boolean z) {
        sendPadEvent(i, z);
    }

    /** A finger went down at x, y: the engine starts a trace there. */
    public void actTouchDown(int x, int y, long time) {
        // Goes through actTrackStart, so the same short narrowing and dispatch apply.
        actTrackStart(x, y, time);
    }

    /** Same as {@link #actCnEnKey(int)}. */
    public void actCnEnKey2(int i) {
        actCnEnKey(i);
    }

    /** Same as {@link #actChangeShift(int)}. */
    public void actChangeShift2(int id) {
        actChangeShift(id);
    }

    /** Same as {@link #isPadFlagSet(int)}. */
    public boolean isFlagSet(int i) {
        // Reads the cached tips only; the core is not asked.
        return isPadFlagSet(i);
    }

    /** Adds one character to a key of the current keymap (the core's keymapAddChar). */
    public void keymapAddChar2(int key, char ch, int level) {
        // Unlike keymapAddChar, no trace entry or timing bracket is made.
        IptCoreInterface.get().keymapAddChar(key, ch, level);
    }

    /** Tells the core where a pad key is drawn and where it takes touches. */
    public void setPadKeyPos2(byte key, int[] viewRect, int[] touchRect) {
        // Calls the core directly, so the four-element trace reads of setPadKeyPos are not made.
        IptCoreInterface.get().setPadKeyPos(key, viewRect, touchRect);
    }

    /** Tells the core the pad's rectangle and whether the pad is split. */
    public void setPadLayout2(int[] rect, boolean isSplit) {
        // Calls the core directly, skipping setPadLayout's trace and timing.
        IptCoreInterface.get().setPadLayout(rect, isSplit);
    }

    /** Same as {@link #getCandContext(int)}. */
    public String getCandContext2(int bufIndex) {
        return getCandContext(bufIndex);
    }

    /** Same as {@link #getCandCount()}. */
    public int getCandidateCount() {
        return getCandCount();
    }

    /** The text the core gives for candidate idx (same as {@link #getCandInfo(int)}). */
    public String getCandidate(int idx) {
        return getCandInfo(idx);
    }

    /** The finger moved to x, y: the engine extends the trace. */
    public void actTouchMove(int x, int y, long time) {
        // Goes through actTrackMove, including the short narrowing and dispatch.
        actTrackMove(x, y, time);
    }

    /** The finger went up at x, y: the engine ends the trace. */
    public void actTouchUp(int x, int y, long time) {
        // Reaches the four-argument actTrackEnd with the flag false, so the aspect hook and
        // dispatch run as there.
        actTrackEnd(x, y, time);
    }

    /** Same as {@link #getSugSelect()}: the selected suggestion's position. */
    public int getSugSelectPos() {
        return getSugSelect();
    }

    /** Suggestion idx from the core, or null when the core cannot give it. */
    public IptCoreCandInfo getSugCand(int idx) {
        IptCoreCandInfo candInfo = new IptCoreCandInfo();
        // Same result as getSugItem, without the timing bracket: null on a negative code.
        final int ret = IptCoreInterface.get().getSugItem(idx, candInfo);
        return (ret < 0) ? null : candInfo;
    }

    /** The ad action type of suggestion idx. */
    public int getSugAdActionType(int idx) {
        // The same core call as getSugActionTypeByIndex, without timing.
        return IptCoreInterface.get().getSugActionTypeByIndex(idx);
    }

    /** Marks the candidate at the index as the one chosen: the same as {@link #actCandSelect}. */
    public void markSelected(int index) {
        // Dispatches the result just as actCandSelect does.
        actCandSelect(index);
    }

    /** The page of the core's suggestions shown now. */
    public int getSugPageNo() {
        return IptCoreInterface.get().getSugPageNo();
    }

    /** The input mode that the core's suggestions were made for. */
    public int getSugInputMode() {
        return IptCoreInterface.get().getSugInputMode();
    }

    /** The version of the core's suggestion cards. */
    public int getSugCardVersion() {
        return IptCoreInterface.get().getSugCardVersion();
    }

    /** The tag of the core's suggestion cards, or null. */
    public String getSugCardTag() {
        return IptCoreInterface.get().getSugCardTag();
    }

    /** The user cancelled the download that the core's suggestion ad offered; the core is told. */
    public void onDownloadCancelled() {
        // No duty info is passed, and nothing is dispatched.
        IptCoreInterface.get().coreSugAdDownloadCancel();
    }

    /** Types one character into the core's input, with the given input type. */
    public void addChar(char ch, int inputType) {
        // The char widens to an int key id, so 'a' is sent as key 97 with uni "a"; x and y are 0
        // through the three-argument actKeyClick.
        actKeyClick(ch, inputType, String.valueOf(ch));
    }

    /** The number of input units that the core counts in the first {@code length} characters. */
    public int countInput(char[] input, int length) {
        // The array and length go to the core unchanged, and its count is returned as is.
        return IptCoreInterface.get().countInput(input, length);
    }

    /** Tells the core that its suggestion card at the index was shown. */
    public void reportCardShown(int index) {
        // No result is read, and nothing is dispatched.
        IptCoreInterface.get().coreSugCardShow(index);
    }
}
