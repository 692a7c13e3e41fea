/*
 * Maps a touch point to a candidate index through the inherited lookup. Each lookup also pushes
 * that candidate's text to the current keyboard panel as its hover text. An index that is out of
 * range, or that points at a null entry, gives an empty string rather than an exception.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

public class CandidateStrip extends NodeDelegate {

    public CandidateStrip(HoverDelegate delegate) {
        super(delegate);
    }

    @Override
    public int getCharIndexAt(float x, float y) {
        AppMethodBeat.i(142652);
        // Every hit test also refreshes the hover text, so an index outside candidateItems sets it
        // to an empty string.
        int charIndex = super.getCharIndexAt(x, y);
        updateCandidate(charIndex);
        AppMethodBeat.o(142652);
        return charIndex;
    }

    public void updateCandidate(int charIndex) {
        AppMethodBeat.i(142653);
        ImeService service = ImeGlobal.imeService;
        // The update is skipped without error when the service, its keyboard view or the current
        // keymap is not yet available.
        if (service != null && service.keyboardView != null && service.keyboardView.currentKeymap != null) {
            KeyboardPanel panel = service.keyboardView.currentKeymap;
            panel.updateHoverText(getCandidateText(panel, charIndex));
        }
        AppMethodBeat.o(142653);
    }

    // 这个方法不是静态的
    @Override
    public String getCandidateText(KeyboardPanel predictor, int charIndex) {
        AppMethodBeat.i(142654);
        if (charIndex >= 0 && charIndex < candidateItems.size()
                && candidateItems.get(charIndex) != null) {
            String candidateText =  candidateItems.get(charIndex).getText();
            AppMethodBeat.o(142654);
            return candidateText;
        }
        AppMethodBeat.o(142654);
        return "";
    }
}
