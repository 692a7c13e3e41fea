/*
 * Plays a text animation across an OverlayController's layers, on top of SceneLoader's base play.
 * After the front layer is loaded, play checks whether the back layer holds an animation. If it
 * does, the back layer is loaded first, and the center and side layers follow through playSegment
 * only once the back layer's listener reports a global panel change. Otherwise the center layer is
 * prepared with the caller's listener and playSegment runs at once. playSegment loads the center
 * layer with the chosen segment and the side layer with segment 3.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.facebook.common.logging.FLog;

public class TextAnimPlayer extends SceneLoader {
    private static final String TAG = "TextAnimPlayer";

    public TextAnimPlayer(int folderType) {
        super(folderType);
    }

    @Override
    public void play(final OverlayController overlayController, final boolean isAsc, final boolean isReceivedMsgMode, final StateListener stateListener) {
        AppMethodBeat.i(69271);
        super.play(overlayController, isAsc, isReceivedMsgMode, stateListener);
        loadLayer((byte) 5, (byte) 1, overlayController.getFrontLayer(), isAsc, isReceivedMsgMode);
        if (SceneLoader.hasAnim(overlayController.getBackLayer())) {
            // A one-element array lets the anonymous listener flip the flag. onPanelChanged and
            // onPanelUpdated share it, so whichever first sees a global panel claims it and later
            // global events from either are ignored. If onPanelUpdated claims it first, this
            // listener never loads the center and side layers.
            final boolean[] hasHandleState = {false};
            prepareAnim(overlayController.getBackLayer(), new StateListener() {
                @Override
                public void onPanelChanged(boolean isPanelGlobal, boolean isCurPanel, int layerIndex) {
                    AppMethodBeat.i(107394);
                    FLog.d(TextAnimPlayer.TAG, " foreAnim is ready ");
                    if (isPanelGlobal && !hasHandleState[0]) {
                        hasHandleState[0] = true;
                        TextAnimPlayer.this.reset();
                        // Segment 3 is used in this delayed path, while the branch without a back
                        // animation uses segment 2.
                        TextAnimPlayer.playTextAnim(TextAnimPlayer.this, overlayController, isAsc, isReceivedMsgMode, (byte) 3);
                        if (stateListener != null) {
                            stateListener.onPanelChanged(isPanelGlobal, isCurPanel, layerIndex);
                        }
                    }
                    AppMethodBeat.o(107394);
                }

                @Override
                public void onReset() {
                    AppMethodBeat.i(107369);
                    if (stateListener != null) {
                        // Resets are forwarded every time, regardless of the flag.
                        stateListener.onReset();
                    }
                    AppMethodBeat.o(107369);
                }

                @Override
                public void onPanelUpdated(boolean isPanelGlobal, boolean isCurPanel, int layerIndex) {
                    AppMethodBeat.i(107378);
                    if (isPanelGlobal && !hasHandleState[0] && stateListener != null) {
                        hasHandleState[0] = true;
                        stateListener.onPanelUpdated(isPanelGlobal, isCurPanel, layerIndex);
                    }
                    AppMethodBeat.o(107378);
                }
            });
            // The listener is attached by prepareAnim above before this call starts loading the
            // back layer.
            loadLayer((byte) 6, (byte) 2, overlayController.getBackLayer(), isAsc, isReceivedMsgMode);
        } else {
            FLog.d(TAG, " foreAnim is not exist ");
            // Without a back animation, the caller's listener goes to the center layer directly,
            // with no once-only filtering.
            prepareAnim(overlayController.getCenterLayer(), stateListener);
            playSegment(overlayController, isAsc, isReceivedMsgMode, (byte) 2);
        }
        AppMethodBeat.o(69271);
    }

    public final void playSegment(OverlayController overlayController, boolean isAsc, boolean isReceivedMsgMode, byte segment) {
        AppMethodBeat.i(69277);
        loadLayer((byte) 6, segment, overlayController.getCenterLayer(), isAsc, isReceivedMsgMode);
        loadLayer((byte) 6, (byte) 3, overlayController.getSideLayer(), isAsc, isReceivedMsgMode);
        AppMethodBeat.o(69277);
    }

    /**
     * A static form of playSegment on the given player, called from the anonymous listener in
     * play.
     */
    public static void playTextAnim(TextAnimPlayer textAnimPlayer, OverlayController overlayController, boolean isAsc, boolean isReceivedMsgMode, byte segment) {
        AppMethodBeat.i(69282);
        textAnimPlayer.playSegment(overlayController, isAsc, isReceivedMsgMode, segment);
        AppMethodBeat.o(69282);
    }
}
