/*
 * Serializes a four-part result to JSON and passes it, on a new thread, to a finish listener. When
 * i is 1 it also passes the JSON to a list of extra listeners through TaskDispatcher. Before
 * reporting, it can clear one of four ready flags in GlobalReadyStateHolder, chosen by i. A helper
 * maps small codes to year numbers.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;

import org.json.JSONObject;

public class ResultReporter2 {

    public static void reportResult(final ReportCallbacks.OnFinishListener callback, final ReportResult result, final int i, final ArrayList<ReportCallbacks.OnFinishListener> listeners, boolean needUpdate) {
        AppMethodBeat.i(19633);
        // A null result reports nothing and touches no flag.
        if (result != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("0", result.first);
                jsonObject.put("1", result.second);
                // third is stored as its String.valueOf text and the other three as given. The
                // keys are the strings 0 to 3.
                jsonObject.put("2", String.valueOf(result.third));
                jsonObject.put("3", result.fourth);
                final String json = jsonObject.toString();
                // An i of 1, 2 or 3 clears the primary, secondary or tertiary flag, and any other
                // value clears the default one. Without needUpdate, no flag changes. For example,
                // i = 2 with needUpdate clears only the secondary flag.
                if (i == 1) {
                    if (needUpdate) {
                        GlobalReadyStateHolder.getInstance().setPrimaryReady(false);
                    }
                } else if (i == 2) {
                    if (needUpdate) {
                        GlobalReadyStateHolder.getInstance().setSecondaryReady(false);
                    }
                } else if (i == 3) {
                    if (needUpdate) {
                        GlobalReadyStateHolder.getInstance().setTertiaryReady(false);
                    }
                } else if (needUpdate) {
                    GlobalReadyStateHolder.getInstance().setDefaultReady(false);
                }
                // Listeners run only after the flag is set, on a thread started fresh for each
                // call.
                new Thread(new Runnable() {
                    {
                        AppMethodBeat.i(22948);
                        AppMethodBeat.o(22948);
                    }

                    @Override
                    public void run() {
                        AppMethodBeat.i(22966);
                        ReportCallbacks.OnFinishListener listener = callback;
                        if (listener != null) {
                            listener.onFinish(json);
                        }
                        // The list is read on the new thread, so it holds whatever the caller has
                        // left in it by then. Each non-null entry gets its own task, and null
                        // entries are skipped.
                        if (i == 1 && listeners != null) {
                            for (int i2 = 0; i2 < listeners.size(); i2++) {
                                final ReportCallbacks.OnFinishListener pending = listeners.get(i2);
                                if (pending != null) {
                                    TaskDispatcher.getInstance().post(new PriorityTask() {
                                        {
                                            AppMethodBeat.i(30725);
                                            AppMethodBeat.o(30725);
                                        }

                                        @Override
                                        public void execute() {
                                            AppMethodBeat.i(30731);
                                            pending.onFinish(json);
                                            AppMethodBeat.o(30731);
                                        }
                                    });
                                }
                            }
                            AppMethodBeat.o(22966);
                            return;
                        }
                        AppMethodBeat.o(22966);
                    }
                }).start();
            } catch (Throwable th) {
                ErrorReporter2.report(th);
            }
        }
        AppMethodBeat.o(19633);
    }

    public static int mapCodeToYear(int code) {
        // Codes 1 to 6 map to 2010 to 2015, and any other code, such as 0 or 7, gives 2009. For
        // example, 4 gives 2013.
        if (code == 1) {
            return 2010;
        }
        if (code == 2) {
            return 2011;
        }
        if (code == 3) {
            return 2012;
        }
        if (code == 4) {
            return 2013;
        }
        if (code == 5) {
            return 2014;
        }
        return code == 6 ? 2015 : 2009;
    }
}
