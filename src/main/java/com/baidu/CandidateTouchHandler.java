/*
 * Extends the node hit test so that each index lookup also updates the voice-input panel state and
 * the candidate highlighting. It returns the index the parent class found, unchanged, after using
 * that index to set the current panel's hovered item and its candidate view's selection.
 */
package com.baidu;

import android.view.MotionEvent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class CandidateTouchHandler extends NodeDelegate {
    public CandidateTouchHandler(HoverDelegate hoverDelegate) {
        super(hoverDelegate);
    }

    @Override
    public int getIndexAt(float f, float f2) {
        AppMethodBeat.i(149840);
        int indexAt = super.getIndexAt(f, f2);
        // For a kind-Z panel the skin renderer is cast to both BaseVoiceView and
        // PopupTouchHandler, so such panels need a renderer that is both. Recording is cancelled
        // unless it is running and the point lies inside the touch area.
        if (!(ImeGlobal.imeService == null || ImeGlobal.imeService.keyboardView == null || ImeGlobal.imeService.keyboardView.currentKeymap == null)) {
            KeyboardPanel keyboardPanel = ImeGlobal.imeService.keyboardView.currentKeymap;
            if (CardUtilsKt.isKindZ(keyboardPanel)) {
                if (!((BaseVoiceView) keyboardPanel.getSkinRenderer()).isRecording() || !((PopupTouchHandler) keyboardPanel.getSkinRenderer()).getTouchArea().contains((int) f, (int) f2)) {
                    ((BaseVoiceView) keyboardPanel.getSkinRenderer()).cancelRecording();
                } else {
                    // Action 10 is MotionEvent.ACTION_HOVER_EXIT. The synthetic event at the touch
                    // point lets the helper treat the end of the hover as a tap, and a spoken
                    // announcement follows.
                    MotionEvent event = MotionEvent.obtain(0, 0, 10, f, f2, 0);
                    CandidateHelper.dispatchTapOnHoverExit(ImeGlobal.imeService.keyboardView.getView(), event);
                    ImeGlobal.currentInputState.announce("说完了");
                }
            }
        }
        ImeService service = ImeGlobal.imeService;
        if (!(service == null || service.keyboardView == null || service.keyboardView.currentKeymap == null)) {
            // The hovered item is set only for an in-range index with a non-null entry. The
            // selection below is resolved from the index even when it is out of range, such as -1.
            if (indexAt >= 0 && indexAt < candidateItems.size() && candidateItems.get(indexAt) != null) {
                ImeGlobal.imeService.keyboardView.currentKeymap.setHoveredItem(candidateItems.get(indexAt));
            }
            KeyboardPanel keyboardPanel = ImeGlobal.imeService.keyboardView.currentKeymap;
            CandidateView3 candidateView = keyboardPanel.candidateView;
            if (candidateView != null) {
                candidateView.setSelectedItem(resolveCandidate(keyboardPanel, indexAt));
            }
        }
        AppMethodBeat.o(149840);
        return indexAt;
    }
}
