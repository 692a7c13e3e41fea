package com.baidu;

import android.view.View;

import com.baidu.input.ime.voicerecognize.customize.SwitchLayout;

/**
 * The long voice switch of the voice settings, as a checkable item over the row's switch.
 */
public class LongVoiceController implements CheckableItem {
    private final SwitchLayout switchLayout;

    public LongVoiceController(SwitchLayout switchLayout) {
        this.switchLayout = switchLayout;
    }

    @Override
    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        switchLayout.getSwitch().setOnCheckedChangeListener(listener == null ? null
                : (button, checked) -> listener.onCheckedChanged(switchLayout, checked));
    }

    @Override
    public boolean isChecked() {
        return switchLayout.getSwitch().isChecked();
    }

    @Override
    public void setChecked(boolean flag) {
        switchLayout.getSwitch().setChecked(flag);
    }

    @Override
    public View getView() {
        return switchLayout;
    }

    @Override
    public boolean isEnabled() {
        return switchLayout.getSwitch().isEnabled();
    }
}
