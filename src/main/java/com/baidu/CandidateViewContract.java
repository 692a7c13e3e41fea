/*
 * Contract for a candidate view: it exposes bar and content views, switches candidate mode and
 * reports changes to a listener, controls visibility, compact and sticky flags, and takes key and
 * action filters.
 */
package com.baidu;

import android.view.View;

public interface CandidateViewContract {

    interface ActionFilter {
        boolean allow();
    }

    interface CandModeListener {
        void onCandModeChange(boolean z);
    }

    interface KeyFilter {
        boolean accept(int i);
    }

    View getBarView();

    View getContentView();

    boolean isCandMode();

    boolean isVisible();

    void setActionFilter(ActionFilter actionFilter);

    void setCandMode(boolean z);

    void setCompact(boolean z);

    void setKeyFilter(KeyFilter keyFilter);

    void setModeListener(CandModeListener candModeListener);

    void setSticky(boolean z);

    void setVisible(boolean z);

    void show();

    void dismiss();

    void refresh();

    void addKeyFilter(KeyFilter filter);
}
