/*
 * Drives two popups, a ToolbarPopup held as mainHelper and a CloudWaitingView held as subHelper,
 * both built lazily from the stored context and input controller. The overridden PopupControl
 * methods other than isShowing hand their work to the handler, so the popups are created and
 * touched on its thread in call order. hideRunnable hides the main popup and shows the sub popup,
 * while showRunnable only hides the sub popup. Each post method removes a still-pending opposite
 * runnable before queueing its own.
 */
package com.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PopupController2 implements PopupControl {
    public final Context context;

    public CloudWaitingView subHelper;
    public ToolbarPopup mainHelper;

    public final ImeInputController imeManager;
    public final Handler handler = ThreadPools.getMainHandler();

    /**
     * Hides only the sub popup; if it was never created there is nothing to hide.
     */
    public final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            AppMethodBeat.i(150862);
            if (subHelper == null) {
                AppMethodBeat.o(150862);
                return;
            }
            subHelper.hide();
            AppMethodBeat.o(150862);
        }
    };

    /**
     * Builds any missing popup first, so neither helper can be null here, then swaps the main
     * popup out for the sub popup.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            AppMethodBeat.i(150847);
            initHelpers();
            mainHelper.hide();
            subHelper.show();
            AppMethodBeat.o(150847);
        }
    };

    public PopupController2(Context context, ImeInputController imeManager) {
        AppMethodBeat.i(111318);
        this.imeManager = imeManager;
        this.context = context;
        AppMethodBeat.o(111318);
    }

    @Override
    public void refreshIfShown() {
        AppMethodBeat.i(111349);
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(150948);
                if (mainHelper != null) {
                    boolean shown = mainHelper.isShown();
                    if (shown) {
                        // A visible main popup is refreshed through its own click handling; a
                        // hidden or missing one is left alone.
                        mainHelper.handleClick();
                    }
                }
                AppMethodBeat.o(150948);
            }
        });
        AppMethodBeat.o(111349);
    }

    @Override
    public void dismissSubPopup() {
        AppMethodBeat.i(111344);
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(91306);
                if (subHelper != null) {
                    subHelper.dismissPopup();
                }
                AppMethodBeat.o(91306);
            }
        });
        AppMethodBeat.o(111344);
    }

    @Override
    public void postHideAll() {
        AppMethodBeat.i(111339);
        // Removing a queued hideRunnable first keeps a pending show of the sub popup from running
        // after this hide.
        handler.removeCallbacks(hideRunnable);
        handler.post(showRunnable);
        AppMethodBeat.o(111339);
    }

    @Override
    public void postShowAll() {
        AppMethodBeat.i(111337);
        handler.removeCallbacks(showRunnable);
        handler.post(hideRunnable);
        AppMethodBeat.o(111337);
    }

    /**
     * Every call in this class runs on the handler's thread, so each popup is built at most once
     * and then reused.
     */
    public final void initHelpers() {
        AppMethodBeat.i(111332);
        if (mainHelper == null) {
            mainHelper = new ToolbarPopup(context, imeManager);
        }
        if (subHelper == null) {
            subHelper = new CloudWaitingView(context, imeManager);
        }
        AppMethodBeat.o(111332);
    }

    @Override
    public void prepareHelpers() {
        AppMethodBeat.i(111321);
        scheduleInit();
        AppMethodBeat.o(111321);
    }

    // Creates the missing popups once the handler's looper becomes idle.
    public final void scheduleInit() {
        AppMethodBeat.i(111325);
        // Does nothing unless the input controller's candidateView is this object, and nothing
        // when both popups already exist.
        if (this.imeManager.candidateView != this || (mainHelper != null
                && subHelper != null)) {
            AppMethodBeat.o(111325);
            return;
        }
        this.handler.post(() -> {
            AppMethodBeat.i(111352);
            // Runs inside the posted task, so myQueue is the handler looper's queue; returning
            // false removes the idle handler after its single run.
            Looper.myQueue().addIdleHandler(() -> {
                AppMethodBeat.i(111356);
                initHelpers();
                AppMethodBeat.o(111356);
                return false;
            });
            AppMethodBeat.o(111352);
        });
        AppMethodBeat.o(111325);
    }

    @Override
    public boolean isShowing() {
        AppMethodBeat.i(111350);
        ToolbarPopup toolbarPopup = this.mainHelper;
        // Reads the field directly instead of posting, so work still queued on the handler is not
        // yet reflected in the answer.
        boolean z = toolbarPopup != null && toolbarPopup.isPopupShowing();
        AppMethodBeat.o(111350);
        return z;
    }

    @Override
    public void showCandidate(final ClickableMenuItem item, final int flag) {
        AppMethodBeat.i(111336);
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(145744);
                initHelpers();
                mainHelper.show(item, flag);
                AppMethodBeat.o(145744);
            }
        });
        AppMethodBeat.o(111336);
    }

    @Override
    public void resetMain() {
        AppMethodBeat.i(111348);
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(151101);
                if (mainHelper == null) {
                    AppMethodBeat.o(151101);
                    return;
                }
                mainHelper.refreshPosition();
                AppMethodBeat.o(151101);
            }
        });
        AppMethodBeat.o(111348);
    }

    @Override
    public void postHideDelayed(long delay) {
        AppMethodBeat.i(111341);
        handler.removeCallbacks(hideRunnable);
        // A delay of 0 behaves like postHideAll. A postShowAll before the delay ends removes this
        // pending hide of the sub popup.
        handler.postDelayed(showRunnable, delay);
        AppMethodBeat.o(111341);
    }

    @Override
    public void hideAll() {
        AppMethodBeat.i(111346);
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(83589);
                // The null checks let this run before any popup exists; unlike hideRunnable it
                // never creates them.
                if (mainHelper != null) {
                    mainHelper.hide();
                }
                if (subHelper != null) {
                    subHelper.dismissPopup();
                }
                AppMethodBeat.o(83589);
            }
        });
        AppMethodBeat.o(111346);
    }
}
