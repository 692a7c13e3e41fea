package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Plays a scene by running the base play, resetting, and then loading two layers, the controller's
 * front layer and its side layer, each with its own pair of byte codes. After the layers are
 * loaded, the listener, if one is given, is told of a panel change.
 */
public class SyncMessageHandler extends SceneLoader {
  public SyncMessageHandler(int type) {
    super(type);
  }

  @Override
  public void play(OverlayController controller, boolean show, boolean animate, StateListener listener) {
    AppMethodBeat.i(127042);
    super.play(controller, show, animate, listener);
    this.reset();
    this.loadLayer(((byte) 5), ((byte) 1), controller.getFrontLayer(), show, animate);
    this.loadLayer(((byte) 6), ((byte) 3), controller.getSideLayer(), show, animate);
    if(listener != null) {
      listener.onPanelChanged(true, false, 0);
    }

    AppMethodBeat.o(127042);
  }
}
