package com.baidu;

import android.content.Context;

import java.util.List;

public class EmptyMessageDispatcher implements PanelLoader {
    @Override
    public void load(Context context, List<PanelState> panelStates, CtaCallback callback) {
    }
}
