/*
 * A FloatWindowController that forwards every call to two ToolbarPanelController instances built
 * in the constructor, one given a ModeRegistry and one a TriggerHandlerRegistry. Each gets a
 * lifecycle listener that adds the panel's container view to the ImeService's keymap view manager
 * when it is added, and removes it when it is removed. Commands reach the controllers in list
 * order, layout controller first, and isSupported and isActive return true as soon as either
 * controller does. After releaseAll empties the list, forwarded calls do nothing and both queries
 * return false.
 */
package com.baidu;

import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;

public class CompositeImeListener implements FloatWindowController {
    /**
     * Holds the two child controllers in insertion order; emptied by releaseAll.
     */
    public Collection<FloatWindowController> listeners;

    public CompositeImeListener(ImeService imeService) {
        AppMethodBeat.i(140538);
        // First controller: its container is added with addKeymapView on every onAdded, with no
        // further conditions.
        FloatWindowController layoutListener = new ToolbarPanelController(imeService, new LifecycleListener4() {
            public final WeakReference<ImeService> serviceRef;

            {
                AppMethodBeat.i(146765);
                // Held weakly so this listener does not keep the service reachable; once the
                // service is collected, onAdded and onRemoved return without touching any view.
                serviceRef = new WeakReference<>(imeService);
                AppMethodBeat.o(146765);
            }

            @Override
            public void onAdded(ContainerView containerView) {
                AppMethodBeat.i(146766);
                // Both a live service and a non-null container are required before the keymap view
                // manager is used.
                if (this.serviceRef.get() == null || containerView == null) {
                    AppMethodBeat.o(146766);
                    return;
                }
                this.serviceRef.get().getKeymapViewManager().addKeymapView(containerView.getContainer());
                AppMethodBeat.o(146766);
            }

            @Override
            public void onRemoved(ContainerView containerView) {
                AppMethodBeat.i(146767);
                if (this.serviceRef.get() == null || containerView == null) {
                    AppMethodBeat.o(146767);
                    return;
                }
                this.serviceRef.get().getKeymapViewManager().removeKeymapView(containerView.getContainer());
                AppMethodBeat.o(146767);
            }
        }, new ModeRegistry());
        // Second controller: its container is added with addKeymapViewWithFlags and flags 0,
        // except in the case that onAdded checks below.
        FloatWindowController triggerView = new ToolbarPanelController(imeService, new LifecycleListener4() {
            public final WeakReference<ImeService> serviceRef;

            {
                AppMethodBeat.i(140090);
                serviceRef = new WeakReference<>(imeService);
                AppMethodBeat.o(140090);
            }

            @Override
            public void onAdded(ContainerView containerView) {
                AppMethodBeat.i(140093);
                if (this.serviceRef.get() == null || containerView == null) {
                    AppMethodBeat.o(140093);
                    return;
                }
                // Editor info comes from the global ImeGlobal.imeService, not from serviceRef, and
                // may be null.
                EditorInfo editorInfo = ImeGlobal.imeService.getCurrentInputEditorInfo();
                // Adding is skipped when the ROM version is at least 16, the editor belongs to the
                // package named here, and the IME is in special input mode or the editor has null
                // extras, zero imeOptions or zero inputType. For example, ROM 16 with inputType 0
                // in that package adds nothing, while a null editorInfo always goes on to the add.
                if (VRomVersion.getRomVersion() >= 16.0f && editorInfo != null && editorInfo.packageName.equals("com.vivo.ai.copilot") && (ImeGlobal.isSpecialInputMode() || editorInfo.extras == null || editorInfo.imeOptions == 0 || editorInfo.inputType == 0)) {
                    AppMethodBeat.o(140093);
                } else {
                    this.serviceRef.get().getKeymapViewManager().addKeymapViewWithFlags(containerView.getContainer(), 0);
                    AppMethodBeat.o(140093);
                }
            }

            @Override
            public void onRemoved(ContainerView containerView) {
                AppMethodBeat.i(140095);
                if (this.serviceRef.get() == null || containerView == null) {
                    AppMethodBeat.o(140095);
                    return;
                }
                this.serviceRef.get().getKeymapViewManager().removeKeymapView(containerView.getContainer());
                AppMethodBeat.o(140095);
            }
        }, new TriggerHandlerRegistry());
        // ArrayList keeps the order of the two adds below, which fixes the order in which calls
        // reach the controllers.
        this.listeners = new ArrayList();
        this.listeners.add(layoutListener);
        this.listeners.add(triggerView);
        AppMethodBeat.o(140538);
    }

    @Override
    public void refresh() {
        AppMethodBeat.i(140539);
        for (FloatWindowController listener : this.listeners) {
            listener.refresh();
        }
        AppMethodBeat.o(140539);
    }

    @Override
    public void startAnimation() {
        AppMethodBeat.i(140540);
        for (FloatWindowController listener : this.listeners) {
            listener.startAnimation();
        }
        AppMethodBeat.o(140540);
    }

    @Override
    public void stopAnimation() {
        AppMethodBeat.i(140541);
        for (FloatWindowController listener : this.listeners) {
            listener.stopAnimation();
        }
        AppMethodBeat.o(140541);
    }

    @Override
    public void hide() {
        AppMethodBeat.i(140542);
        for (FloatWindowController listener : this.listeners) {
            listener.hide();
        }
        AppMethodBeat.o(140542);
    }

    @Override
    public void onDetach2() {
        AppMethodBeat.i(140543);
        for (FloatWindowController listener : this.listeners) {
            listener.onDetach2();
        }
        AppMethodBeat.o(140543);
    }

    @Override
    public void setMode(int mode) {
        AppMethodBeat.i(140544);
        for (FloatWindowController listener : this.listeners) {
            listener.setMode(mode);
        }
        AppMethodBeat.o(140544);
    }

    /**
     * Any-match: stops at the first controller that supports the mode, so the second is not asked
     * if the first says yes; an empty list gives false.
     */
    @Override
    public boolean isSupported(int mode) {
        AppMethodBeat.i(140549);
        for (FloatWindowController listener : this.listeners) {
            if (listener.isSupported(mode)) {
                AppMethodBeat.o(140549);
                return true;
            }
        }
        AppMethodBeat.o(140549);
        return false;
    }

    @Override
    public void release() {
        AppMethodBeat.i(140545);
        for (FloatWindowController listener : this.listeners) {
            listener.release();
        }
        AppMethodBeat.o(140545);
    }

    @Override
    public void setVisible(boolean visible) {
        AppMethodBeat.i(140546);
        for (FloatWindowController listener : this.listeners) {
            listener.setVisible(visible);
        }
        AppMethodBeat.o(140546);
    }

    @Override
    public void setModeWithData(int mode, Object data) {
        AppMethodBeat.i(140547);
        for (FloatWindowController listener : this.listeners) {
            listener.setModeWithData(mode, data);
        }
        AppMethodBeat.o(140547);
    }

    @Override
    public void onAttach() {
        AppMethodBeat.i(140548);
        for (FloatWindowController listener : this.listeners) {
            listener.onAttach();
        }
        AppMethodBeat.o(140548);
    }

    /**
     * Same any-match rule as isSupported: active if either controller is, false once the list is
     * empty.
     */
    @Override
    public boolean isActive() {
        AppMethodBeat.i(140550);
        for (FloatWindowController listener : this.listeners) {
            if (listener.isActive()) {
                AppMethodBeat.o(140550);
                return true;
            }
        }
        AppMethodBeat.o(140550);
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        AppMethodBeat.i(140552);
        for (FloatWindowController listener : this.listeners) {
            listener.setEnabled(enabled);
        }
        AppMethodBeat.o(140552);
    }

    @Override
    public void show() {
        AppMethodBeat.i(140551);
        for (FloatWindowController listener : this.listeners) {
            listener.show();
        }
        AppMethodBeat.o(140551);
    }

    /**
     * Unlike release, also clears the list, so the controllers are released here and later calls
     * on this object reach none of them.
     */
    public void releaseAll() {
        AppMethodBeat.i(140553);
        for (FloatWindowController listener : this.listeners) {
            listener.release();
        }
        this.listeners.clear();
        AppMethodBeat.o(140553);
    }
}
