/*
 * Touch controller that forwards calls to keyboard panels. Each call picks the render engine
 * again, looks up the panel by its byte index, and casts it to KeyboardPanel. When the lookup
 * gives null, the call does nothing or returns null. getTouchState instead reads the current panel
 * from the global service's keyboard.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ItemViewManager implements PluginUiContract.TouchController {
    @Override // com.baidu.PluginUiContract.TouchController
    public KeyMapParams getTouchAt(byte index) {
        AppMethodBeat.i(141116);
        // The engine and panel are looked up on every call, so no panel reference is kept between
        // calls. A non-KeyboardPanel element would fail the cast.
        KeyboardPanel view = (KeyboardPanel) RenderEngineManager.chooseEngine().getPanels().get(index);
        if (view != null) {
            KeyMapParams params = view.getCurrentPanel();
            AppMethodBeat.o(141116);
            return params;
        }
        AppMethodBeat.o(141116);
        return null;
    }

    @Override // com.baidu.PluginUiContract.TouchController
    public void onTouchUp(byte index) {
        AppMethodBeat.i(141115);
        KeyboardPanel view = (KeyboardPanel) RenderEngineManager.chooseEngine().getPanels().get(index);
        // A missing panel makes the release a no-op.
        if (view != null) {
            view.releaseTouch();
        }
        AppMethodBeat.o(141115);
    }

    @Override // com.baidu.PluginUiContract.TouchController
    public KeyMapParams getTouchState() {
        AppMethodBeat.i(141117);
        // Goes through the global service chain with no null check, unlike the index-based
        // methods.
        KeyMapParams params = ImeGlobal.imeService.canvas.keyboard.getCurrentPanel();
        AppMethodBeat.o(141117);
        return params;
    }

    @Override // com.baidu.PluginUiContract.TouchController
    public void setTouchEnabled(byte index, boolean isEnabled) {
        AppMethodBeat.i(141118);
        // Declared as the base type, but the cast still requires the element to be a
        // KeyboardPanel.
        BaseCandidateView view = (KeyboardPanel) RenderEngineManager.chooseEngine().getPanels().get(index);
        if (view != null) {
            view.setTouchEnabled(isEnabled);
        }
        AppMethodBeat.o(141118);
    }

    @Override // com.baidu.PluginUiContract.TouchController
    public void onTouchDown(byte index) {
        AppMethodBeat.i(141119);
        KeyboardPanel view = (KeyboardPanel) RenderEngineManager.chooseEngine().getPanels().get(index);
        // Touching down on a known panel clears its selection first.
        if (view != null) {
            view.clearSelection();
        }
        AppMethodBeat.o(141119);
    }
}
