/*
 * Key-sound player whose volume follows a selected index, and which wraps a new InputViewDelegate
 * around the given text drawer as its candidate view.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScaleController extends KeySoundPlayer {

    public float scale;
    public PredictorHolder source;
    public TextDrawer options;
    public ImeCandidateHost processor;

    public ScaleController(PredictorHolder source, TextDrawer options) {
        AppMethodBeat.i(149502);
        this.source = source;
        this.options = options;
        this.processor = new InputViewDelegate();
        this.processor.setTextDrawer(options);
        AppMethodBeat.o(149502);
    }

    @Override
    public void onIndexChanged(int selectedIndex) {
        // Maps the index to volume at 0.01 per step, so 50 gives 0.5f; the value is also written
        // to the static AbsTouchEffect.volume, which all instances share.
        this.scale = selectedIndex * 0.01f;
        AbsTouchEffect.volume = scale;
    }

    @Override
    public float getVolume() {
        return scale;
    }

    @Override
    public ImeCandidateHost getCandView() {
        return processor;
    }

    @Override
    public PredictorHolder getInputData() {
        return source;
    }

    @Override
    public boolean isServiceIdle() {
        // Idle whenever either constructor argument is null.
        return source == null || options == null;
    }

    @Override
    public boolean hasSound() {
        return true; // 提供音效
    }
}
