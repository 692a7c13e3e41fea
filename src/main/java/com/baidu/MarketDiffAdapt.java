package com.baidu;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Adapts what differs between the app's market builds. The cloud panel asks it for the
 * keyboard panel that its popup type 7 shows (the keyboard height editor).
 */
public final class MarketDiffAdapt {
    private static final MarketDiffAdapt INSTANCE = new MarketDiffAdapt();

    private MarketDiffAdapt() {
    }

    public static MarketDiffAdapt getInstance() {
        return INSTANCE;
    }

    /**
     * Makes the keyboard panel shown in the given popup view. The panel keeps the selection source
     * (whether editing is on, and the {@link SelectionPanel} that takes the edits) as its tag, for
     * the views that a market build puts into it.
     */
    public View createPanel(Announcement parent, ValueSource<SelectionPanel> source) {
        FrameLayout panel = new FrameLayout(parent.getContext());
        panel.setTag(source);
        return panel;
    }
}
