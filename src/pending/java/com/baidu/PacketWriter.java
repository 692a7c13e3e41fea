package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PacketWriter extends BasePacketWriter {
    public PacketWriter(int level) {
        super(level);
    }

    /**
     * After the base write and a reset, layers are written front, back, then side; the listener is
     * applied to the back layer before that layer is written.
     */
    @Override // com.baidu.BasePacketWriter
    public void write(OverlayController fake, boolean labelContent, boolean labelChars, StateListener listener) {
        AppMethodBeat.i(46076);
        super.write(fake, labelContent, labelChars, listener);
        reset();
        writeLayer((byte) 5, (byte) 1, fake.getFrontLayer(), labelContent, labelChars);
        applyListener(fake.getBackLayer(), listener);
        writeLayer((byte) 6, (byte) 2, fake.getBackLayer(), labelContent, labelChars);
        writeLayer((byte) 6, (byte) 3, fake.getSideLayer(), labelContent, labelChars);
        AppMethodBeat.o(46076);
    }
}
