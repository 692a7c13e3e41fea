package com.baidu;

import android.content.Context;

import java.util.List;

/**
 * A panel loader that loads nothing and never calls the callback.
 */
public class EmptyMessageDispatcher implements PanelLoader {
    @Override
    public void load(Context context, List<PanelState> panelStates, CtaCallback callback) {
    }
}
