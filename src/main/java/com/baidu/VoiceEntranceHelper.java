package com.baidu;

import android.view.View;

/**
 * Makes an entrance bar the voice entrance of the home style: it attaches itself to the bar as
 * its presenter and shows the bar while it is attached.
 */
public class VoiceEntranceHelper implements Presenter {
    private final BaseEntranceBar bar;

    /** Attaches itself to the bar as its presenter, so bar must be non-null. */
    public VoiceEntranceHelper(BaseEntranceBar bar) {
        this.bar = bar;
        bar.setPresenter(this);
    }

    @Override
    public void onAttach() {
        bar.setVisibility(View.VISIBLE);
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
    }
}
