/*
 * Wraps another ImePlatformEnv and times each call to it. Every method reads the wall clock,
 * forwards its arguments unchanged to the delegate, then passes a text label and the elapsed
 * milliseconds to TraceManager.endTrace and returns the delegate's result. No state is kept
 * besides the delegate, so results match the delegate's and only the trace records are added.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.ImePlatformEnv;
import com.baidu.iptcore.info.IptAppMsgInfo;

import java.util.Arrays;

public class TimedImePlatformEnv implements ImePlatformEnv {
    /**
     * Receives every call. It must be non-null, since each method dereferences it without a check.
     */
    public final ImePlatformEnv delegate;

    public TimedImePlatformEnv(ImePlatformEnv delegate) {
        this.delegate = delegate;
    }

    /**
     * If the delegate throws, endTrace and AppMethodBeat.o are skipped, so a failed call leaves no
     * trace record; the same holds for every method here.
     */
    @Override
    public void didEnterPad(int before, int after) {
        AppMethodBeat.i(28114);
        long start = System.currentTimeMillis();
        delegate.didEnterPad(before, after);
        // The second clock read happens after the label is concatenated, so the reported time
        // includes the string building as well as the delegate call.
        TraceManager.endTrace("didEnterPad, from=" + before + ", to=" + after, System.currentTimeMillis() - start);
        AppMethodBeat.o(28114);
    }

    @Override
    public int findApp(IptAppMsgInfo[] packages) {
        AppMethodBeat.i(28040);
        long start = System.currentTimeMillis();
        int ret = delegate.findApp(packages);
        // Arrays.toString formats every package, or gives null for a null array, before the clock
        // is read, so a long array adds its formatting time to the measured duration.
        TraceManager.endTrace("findApp, list=" + Arrays.toString(packages) + ", ret=" + ret, System.currentTimeMillis() - start);
        AppMethodBeat.o(28040);
        return ret;
    }

    @Override
    public String getEditAfterCursor(int length) {
        AppMethodBeat.i(28083);
        long start = System.currentTimeMillis();
        String ret = delegate.getEditAfterCursor(length);
        // The returned text goes into the label as is, so the trace shows the editor text read
        // around the cursor.
        TraceManager.endTrace("getEditAfterCursor(" + length + "): " + ret, System.currentTimeMillis() - start);
        AppMethodBeat.o(28083);
        return ret;
    }

    @Override
    public String getEditBeforeCursor(int length) {
        AppMethodBeat.i(28076);
        long start = System.currentTimeMillis();
        String ret = delegate.getEditBeforeCursor(length);
        TraceManager.endTrace("getEditBeforeCursor(" + length + "): " + ret, System.currentTimeMillis() - start);
        AppMethodBeat.o(28076);
        return ret;
    }

    @Override
    public String getEditSelection(int requestFlags) {
        AppMethodBeat.i(28087);
        long start = System.currentTimeMillis();
        String ret = delegate.getEditSelection(requestFlags);
        // The label leaves out requestFlags and shows only the result.
        TraceManager.endTrace("getEditSelection: " + ret, System.currentTimeMillis() - start);
        AppMethodBeat.o(28087);
        return ret;
    }

    @Override
    public String getEditTextDialogue(int length) {
        AppMethodBeat.i(28091);
        long start = System.currentTimeMillis();
        String ret = delegate.getEditTextDialogue(length);
        TraceManager.endTrace("getEditTextDialogue: " + ret, System.currentTimeMillis() - start);
        AppMethodBeat.o(28091);
        return ret;
    }

    @Override
    public int getEnergyValue() {
        AppMethodBeat.i(28098);
        long start = System.currentTimeMillis();
        int ret = delegate.getEnergyValue();
        TraceManager.endTrace("getEnergyValue: " + ret, System.currentTimeMillis() - start);
        AppMethodBeat.o(28098);
        return ret;
    }

    @Override
    public boolean hasInstallApp(String app) {
        AppMethodBeat.i(28123);
        long start = System.currentTimeMillis();
        boolean ret = delegate.hasInstallApp(app);
        // Only the method name is recorded; the app argument and the result stay out of the label.
        TraceManager.endTrace("hasInstallApp", System.currentTimeMillis() - start);
        AppMethodBeat.o(28123);
        return ret;
    }

    @Override
    public boolean isAllowAiPadAutoOpen(int tabid) {
        AppMethodBeat.i(28054);
        long start = System.currentTimeMillis();
        boolean ret = delegate.isAllowAiPadAutoOpen(tabid);
        TraceManager.endTrace("isAllowAiPadAutoOpen, tabType=" + tabid, System.currentTimeMillis() - start);
        AppMethodBeat.o(28054);
        return ret;
    }

    @Override
    public boolean isAllowCloudAdShow() {
        AppMethodBeat.i(28060);
        long start = System.currentTimeMillis();
        boolean ret = delegate.isAllowCloudAdShow();
        TraceManager.endTrace("isAllowCloudAdShow", System.currentTimeMillis() - start);
        AppMethodBeat.o(28060);
        return ret;
    }

    @Override
    public boolean isAllowCloudCampaignShow() {
        AppMethodBeat.i(28058);
        long start = System.currentTimeMillis();
        boolean ret = delegate.isAllowCloudCampaignShow();
        TraceManager.endTrace("isAllowCloudCampaignShow", System.currentTimeMillis() - start);
        AppMethodBeat.o(28058);
        return ret;
    }

    @Override
    public boolean isAllowMinorCandHighEQShow() {
        AppMethodBeat.i(28065);
        long start = System.currentTimeMillis();
        boolean ret = delegate.isAllowMinorCandHighEQShow();
        TraceManager.endTrace("isAllowMinorCandHighEQShow", System.currentTimeMillis() - start);
        AppMethodBeat.o(28065);
        return ret;
    }

    @Override
    public boolean isCloudCampaignFinalyShow(String camId, String app, long versionCode, long showTime, long nowTime) {
        AppMethodBeat.i(28069);
        long start = System.currentTimeMillis();
        boolean ret = delegate.isCloudCampaignFinalyShow(camId, app, versionCode, showTime, nowTime);
        // Like the other boolean checks here, only the name goes into the label, without any of
        // the five arguments.
        TraceManager.endTrace("isCloudCampaignFinalyShow", System.currentTimeMillis() - start);
        AppMethodBeat.o(28069);
        return ret;
    }

    @Override
    public boolean isCommonTriggerFinallyShow(String app, int triggerType) {
        AppMethodBeat.i(28074);
        long start = System.currentTimeMillis();
        boolean ret = delegate.isCommonTriggerFinallyShow(app, triggerType);
        TraceManager.endTrace("isCommonTriggerFinallyShow", System.currentTimeMillis() - start);
        AppMethodBeat.o(28074);
        return ret;
    }

    @Override
    public boolean requestUrlResource(String[] list, long callback, int id) {
        AppMethodBeat.i(28047);
        long start = System.currentTimeMillis();
        boolean ret = delegate.requestUrlResource(list, callback, id);
        // The label carries the URL list, callback value, tag and result, so a single record
        // identifies the whole request.
        TraceManager.endTrace("requestUrlResource, list=" + Arrays.toString(list) + ", callback=" + callback + ", tag=" + id + ", ret=" + ret, System.currentTimeMillis() - start);
        AppMethodBeat.o(28047);
        return ret;
    }

    @Override
    public void willEnterPad(int before, int after) {
        AppMethodBeat.i(28106);
        long start = System.currentTimeMillis();
        delegate.willEnterPad(before, after);
        // willEnterPad and didEnterPad use the same from/to label format, so their records can be
        // matched by the before and after values.
        TraceManager.endTrace("willEnterPad, from=" + before + ", to=" + after, System.currentTimeMillis() - start);
        AppMethodBeat.o(28106);
    }
}
