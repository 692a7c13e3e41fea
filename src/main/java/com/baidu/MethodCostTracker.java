/*
 * Times selected methods during cold start and reports the collected costs. traceMethod wraps each
 * intercepted call and measures it with wall-clock milliseconds. recordCost shortens the method
 * name through methodNameMap and appends "code+ms," to a shared buffer. Timing stops after
 * onStartInputView or onStartInputViewInternal completes, which flushes on a thread pool;
 * onDestroy flushes on the calling thread and turns timing back on. flushCosts reports the raw
 * buffer, prefixes the total time since the first timed call, saves the result and clears the
 * buffer.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MethodCostTracker {
    public static final MethodCostTracker INSTANCE;
    /**
     * Maps full method names to short codes; both attachBaseContext and onBaseContextAttached map
     * to "ad".
     */
    public static final Map<String, String> methodNameMap;
    /**
     * Written by the static synchronized recordCost and by flushCosts, which locks the same class
     * object.
     */
    public static final StringBuilder costBuilder;
    public static final CopyOnWriteArrayList<Pair<String, Long>> costItems;
    /**
     * Once true, traceMethod only proceeds and records nothing; resetAndFlush sets it back to
     * false.
     */
    public static boolean startInputDone;
    /**
     * Wall-clock time of the first timed call, and 0 while unset; a flush does not clear it, so
     * the prefix always counts from the first call.
     */
    public static long firstCallTime;

    static {
        AppMethodBeat.i(127560);
        INSTANCE = new MethodCostTracker();
        methodNameMap = new HashMap();
        methodNameMap.put("onCreate", "a");
        methodNameMap.put("onCreate4NonDirectBoot", "b");
        methodNameMap.put("initSkinRender", "c");
        methodNameMap.put("initViews", "d");
        methodNameMap.put("initCandState", "e");
        methodNameMap.put("initSoftKeyboardView", "f");
        methodNameMap.put("initKeymapViewManager", "g");
        methodNameMap.put("onInitializeInterface", "h");
        methodNameMap.put("onInit4NonDirectBoot", "i");
        methodNameMap.put("changeCandState", "j");
        methodNameMap.put("onStartInput", "k");
        methodNameMap.put("initGlobal", "l");
        methodNameMap.put("loadKeymap", "m");
        methodNameMap.put("onStartInputView", "n");
        methodNameMap.put("onStartInputViewInternal", "o");
        methodNameMap.put("checkVoiceAddressScene", "p");
        methodNameMap.put("onWindowShown", "q");
        methodNameMap.put("initCandViewIfNeed", "r");
        methodNameMap.put("initCloudBarManager", "s");
        methodNameMap.put("initNameModeManager", "t");
        methodNameMap.put("onDestroy", "u");
        methodNameMap.put("initWebBrowser", "v");
        methodNameMap.put("initWebViewRequestDowngrade", "w");
        methodNameMap.put("initSharer", "x");
        methodNameMap.put("initImeData", "y");
        methodNameMap.put("initPassport", "z");
        methodNameMap.put("initStorage", "aa");
        methodNameMap.put("initFlutterParams", "ab");
        methodNameMap.put("initReward", "ac");
        methodNameMap.put("onBaseContextAttached", "ad");
        methodNameMap.put("attachBaseContext", "ad");
        methodNameMap.put("initMenuTool", "ae");
        methodNameMap.put("initCandidateView", "af");
        methodNameMap.put("initInput", "ag");
        methodNameMap.put("initKeyMapState", "ah");
        methodNameMap.put("initSugBar", "ai");
        methodNameMap.put("get", "aj");
        methodNameMap.put("makeImei", "ak");
        methodNameMap.put("makeUid", "al");
        methodNameMap.put("loadAidAndOid", "am");
        methodNameMap.put("loadImei", "an");
        methodNameMap.put("composeDeviceAndApkInfo", "ao");
        methodNameMap.put("composeCommonParams", "ap");
        methodNameMap.put("installFlyWheel", "ar");
        methodNameMap.put("initImeSchemeHandlers", "as");
        methodNameMap.put("initSync", "at");
        costBuilder = new StringBuilder();
        costItems = new CopyOnWriteArrayList<>();
        AppMethodBeat.o(127560);
    }

    /**
     * Reverse lookup by linear scan over the map; returns null when no entry has that code, and
     * for "ad" the result depends on HashMap iteration order.
     */
    public final String findOriginalName(String str) {
        AppMethodBeat.i(127554);
        Intrinsics.checkNotNull(str, "name");
        Iterator it = methodNameMap.entrySet().iterator();
        while (true) {
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String str2 = (String) entry.getKey();
                if (Intrinsics.areEqual((String) entry.getValue(), str)) {
                    AppMethodBeat.o(127554);
                    return str2;
                }
            } else {
                AppMethodBeat.o(127554);
                return null;
            }
        }
    }

    public static final void traceMethod(ProceedingCall proceedingCall) {
        try {
            AppMethodBeat.i(127539);
            Intrinsics.checkNotNull(proceedingCall, "joinPoint");
            // After start-input has completed, the target still runs but nothing is timed.
            if (startInputDone) {
                proceedingCall.invokeWithoutArgs();
                AppMethodBeat.o(127539);
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            if (firstCallTime == 0) {
                firstCallTime = currentTimeMillis;
            }
            // The target runs before the signature is read; if it throws, the throwable escapes
            // through the outer catch and no cost is recorded.
            proceedingCall.invokeWithoutArgs();
            try {
                Named2 named = proceedingCall.getSignature();
                if (named == null) {
                    AppMethodBeat.o(127539);
                    return;
                }
                // Example: start at 1000 ms and finish at 1012 ms give a cost of 12.
                long costMillis = System.currentTimeMillis() - currentTimeMillis;
                String name = named.getName();
                // Either start-input method ends the measured phase; every other name goes to the
                // branches below.
                if (!Intrinsics.areEqual("onStartInputViewInternal", name) && !Intrinsics.areEqual("onStartInputView", name)) {
                    // onDestroy is recorded even at 0 ms, then resetAndFlush saves the buffer
                    // synchronously and turns timing back on.
                    if (Intrinsics.areEqual("onDestroy", name)) {
                        Preconditions4.checkNotNullExpressionValue(name, "originalName");
                        recordCost(name, costMillis);
                        resetAndFlush();
                        AppMethodBeat.o(127539);
                        return;
                    }
                    // Calls that took 0 ms are not recorded, except onDestroy and the start-input
                    // methods.
                    if (costMillis > 0) {
                        Preconditions4.checkNotNullExpressionValue(name, "originalName");
                        recordCost(name, costMillis);
                    }
                    AppMethodBeat.o(127539);
                    return;
                }
                // The flag is set before flushing, so calls made while the flush runs are not
                // timed.
                startInputDone = true;
                Preconditions4.checkNotNullExpressionValue(name, "originalName");
                recordCost(name, costMillis);
                // A mask of 1 makes z default to false, so the summary is saved on the thread
                // pool.
                flushCostsDefault$default(INSTANCE, false, 1, null);
            } catch (Throwable th) {
                android.util.Log.e("AppColdStart", Intrinsics.stringPlus("error:", th));
            }
            AppMethodBeat.o(127539);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Example: ("initViews", 35) appends "d35,"; a name with no mapping, or with an empty code, is
     * appended as is, such as "foo7,".
     */
    public static final synchronized void recordCost(String str, long j) {
        AppMethodBeat.i(127544);
        Intrinsics.checkNotNull(str, "originalName");
        String str2 = methodNameMap.get(str);
        if (str2 != null && (str2.length() != 0)) {
            str = str2;
        }
        costBuilder.append(str).append(j).append(",");
        AppMethodBeat.o(127544);
    }

    /**
     * Default-argument bridge: when bit 0 of i is set, z is replaced by false; obj is ignored.
     */
    public static void flushCostsDefault$default(MethodCostTracker methodCostTracker, boolean z, int i, Object obj) {
        AppMethodBeat.i(127549);
        if ((i & 1) != 0) {
            z = false;
        }
        methodCostTracker.flushCosts(z);
        AppMethodBeat.o(127549);
    }

    /**
     * z true saves the summary on the calling thread; false hands it to the thread pool.
     */
    public final void flushCosts(boolean z) {
        AppMethodBeat.i(127547);
        synchronized (MethodCostTracker.class) {
        if (costBuilder.length() == 0) {
            AppMethodBeat.o(127547);
            return;
        }
        // Unless getStorageRestricted() is true and AppState.instance is set, the buffer is
        // discarded without reporting.
        if (!DirectBootHandler.getStorageRestricted() || AppState.instance == null) {
            costBuilder.setLength(0);
            costItems.clear();
            AppMethodBeat.o(127547);
            return;
        }
        String string = costBuilder.toString();
        Preconditions4.checkNotNullExpressionValue(string, "methodCostBuilder.toString()");
        // The reporter receives the buffer before the total-time prefix is added.
        ColdStartParamReporter.reportColdStartAsync(string);
        // Example: firstCallTime 5000, now 5800 and buffer "d35,k12," give "800:d35,k12,"; with
        // firstCallTime unset the prefix is "0:".
        costBuilder.insert(0, new StringBuilder().append(firstCallTime != 0 ? System.currentTimeMillis() - firstCallTime : 0L).append(':').toString());
        final String string2 = costBuilder.toString();
        Preconditions4.checkNotNullExpressionValue(string2, "methodCostBuilder.toString()");
        if (z) {
            FeedbackInfoCollector.saveColdStartInfo(string2);
        } else {
            // The lambda captures the finished string, so clearing the buffer right after does not
            // affect what it saves.
            ThreadPools.getExecutor().execute(() -> logCostInfo(string2));
        }
        costBuilder.setLength(0);
        costItems.clear();
        AppMethodBeat.o(127547);
        }
    }

    public static final void logCostInfo(String str) {
        AppMethodBeat.i(127557);
        Intrinsics.checkNotNull(str, "$startInfo");
        FeedbackInfoCollector.saveColdStartInfo(str);
        AppMethodBeat.o(127557);
    }

    /**
     * The flag is cleared before flushing, so timing resumes for the calls that follow.
     */
    public static final void resetAndFlush() {
        AppMethodBeat.i(127551);
        MethodCostTracker methodCostTracker = INSTANCE;
        startInputDone = false;
        methodCostTracker.flushCosts(true);
        AppMethodBeat.o(127551);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
