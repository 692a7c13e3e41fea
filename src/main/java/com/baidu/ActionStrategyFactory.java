/*
 * Picks which SceneLoader subclass to build from the layers an OverlayController exposes. It
 * checks each present layer with SceneLoader.isSupported and passes a small integer code to the
 * chosen constructor. Each branch emits the AppMethodBeat exit marker before returning, so the i/o
 * calls stay paired on every path.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ActionStrategyFactory {
    /**
     * The center layer wins whenever present: supported gives TextAnimPlayer(1), otherwise
     * ForwardingHandler(4). Without a center or back layer the result is SyncMessageHandler(0),
     * even if a front layer exists.
     */
    public SceneLoader createStrategy(OverlayController overlayController) {
        AppMethodBeat.i(43755);
        if (overlayController.getCenterLayer() != null) {
            if (SceneLoader.isSupported(overlayController.getCenterLayer())) {
                TextAnimPlayer textAnimPlayer = new TextAnimPlayer(1);
                AppMethodBeat.o(43755);
                return textAnimPlayer;
            }
            ForwardingHandler forwardingHandler = new ForwardingHandler(4);
            AppMethodBeat.o(43755);
            return forwardingHandler;
        } else if (overlayController.getBackLayer() != null) {
            // With both a back layer and a front layer, both must be supported to get
            // PacketWriter(3). If either one is unsupported, the result falls back to
            // ForwardingHandler(4).
            if (overlayController.getFrontLayer() != null) {
                if (SceneLoader.isSupported(overlayController.getFrontLayer()) && SceneLoader.isSupported(overlayController.getBackLayer())) {
                    PacketWriter packetWriter = new PacketWriter(3);
                    AppMethodBeat.o(43755);
                    return packetWriter;
                }
                ForwardingHandler forwardingHandler2 = new ForwardingHandler(4);
                AppMethodBeat.o(43755);
                return forwardingHandler2;
            } else if (SceneLoader.isSupported(overlayController.getBackLayer())) {
                PacketWriter packetWriter2 = new PacketWriter(2);
                AppMethodBeat.o(43755);
                return packetWriter2;
            } else {
                ForwardingHandler forwardingHandler3 = new ForwardingHandler(4);
                AppMethodBeat.o(43755);
                return forwardingHandler3;
            }
        } else {
            SyncMessageHandler emptyStrategy = new SyncMessageHandler(0);
            AppMethodBeat.o(43755);
            return emptyStrategy;
        }
    }
}
