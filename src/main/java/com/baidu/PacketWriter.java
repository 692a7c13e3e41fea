/*
 * Plays a scene by running the base play and resetting. It then loads the overlay's front layer,
 * prepares the animation on the back layer, and loads the back and side layers. That order places
 * the animation setup between the front and back loads.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PacketWriter extends SceneLoader {
    public PacketWriter(int level) {
        super(level);
    }

    @Override // com.baidu.SceneLoader
    public void play(OverlayController fake, boolean labelContent, boolean labelChars, StateListener listener) {
        AppMethodBeat.i(46076);
        super.play(fake, labelContent, labelChars, listener);
        reset();
        loadLayer((byte) 5, (byte) 1, fake.getFrontLayer(), labelContent, labelChars);
        prepareAnim(fake.getBackLayer(), listener);
        loadLayer((byte) 6, (byte) 2, fake.getBackLayer(), labelContent, labelChars);
        loadLayer((byte) 6, (byte) 3, fake.getSideLayer(), labelContent, labelChars);
        AppMethodBeat.o(46076);
    }
}
