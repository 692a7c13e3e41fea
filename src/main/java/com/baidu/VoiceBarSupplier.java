package com.baidu;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

/**
 * Supplies the voice bar whose buttons a keymap panel announces and hit-tests: the voice view on
 * screen when it is one with buttons, else a bar without buttons.
 */
public class VoiceBarSupplier implements Supplier3<VoiceBarBounds> {
    @Override
    public VoiceBarBounds get() {
        Object view = VoiceGlobal.getVoiceView();
        return view instanceof VoiceBarBounds ? (VoiceBarBounds) view : VoiceBarBounds.NONE;
    }
}
