/*
 * Passes preview lifecycle callbacks first to a DiyPreviewView and then to a PreviewStateListener,
 * so the listener runs after the view has already changed state. onCreate forwards nothing.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LifecycleDelegate implements PreviewLifecycle {
    public DiyPreviewView controller;
    public PreviewStateListener listener;

    public LifecycleDelegate(DiyPreviewView diyPreviewView, PreviewStateListener previewStateListener) {
        this.controller = diyPreviewView;
        this.listener = previewStateListener;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        // The view receives pause() here, while the listener receives onDestroy.
        AppMethodBeat.i(148197);
        this.controller.pause();
        this.listener.onDestroy();
        AppMethodBeat.o(148197);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(148195);
        this.controller.resume();
        this.listener.onResume();
        AppMethodBeat.o(148195);
    }

    @Override
    public void onStop() {
        AppMethodBeat.i(148196);
        this.controller.stop();
        this.listener.onStop();
        AppMethodBeat.o(148196);
    }
}
