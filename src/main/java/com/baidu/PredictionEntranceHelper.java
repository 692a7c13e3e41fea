package com.baidu;

import android.view.View;

/**
 * Makes an entrance bar the speech (prediction) entrance of its style: it attaches itself to the
 * bar as its presenter, shows the bar while it is attached and binds to it the voice info that
 * {@link #setConfig} gives.
 */
public class PredictionEntranceHelper implements Presenter {
    private final BaseEntranceBar bar;
    private Object config;

    /** Attaches itself to the bar as its presenter, so bar must be non-null. */
    public PredictionEntranceHelper(BaseEntranceBar bar) {
        this.bar = bar;
        bar.setPresenter(this);
    }

    /** Keeps the voice info and shows it in the bar. */
    public void setConfig(Object config) {
        this.config = config;
        bar.setData(config);
    }

    @Override
    public void onAttach() {
        bar.setVisibility(View.VISIBLE);
        bar.setData(config);
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onReset() {
        bar.setData(null);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRelease() {
        config = null;
    }
}
