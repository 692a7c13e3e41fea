/*
 * Passes input-method service lifecycle events to a VoiceLifecycleObserver. Each override first
 * calls the base-class handler. It then logs the event name under VoiceRecognizeLifecycle when the
 * voice config's debug flag is on. Finally it forwards the same arguments to every observer in the
 * list. getExecutor supplies ThreadPool2's work executor, and isCritical reports false.
 */
package com.baidu;

import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.modular.ObservableImeService;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class VoiceLifecycle extends ImeServiceBase {
    /**
     * Holds exactly one observer; the singleton list cannot be added to or removed from.
     */
    public final List<VoiceLifecycleObserver> observers;

    public VoiceLifecycle(ObservableImeService observableImeService) {
        super(observableImeService);
        AppMethodBeat.i(37760);
        this.observers = java.util.Collections.singletonList(new VoiceLifecycleObserver());
        AppMethodBeat.o(37760);
    }

    @Override // com.baidu.ImeServiceBase
    public ExecutorService getExecutor() {
        AppMethodBeat.i(37764);
        ExecutorService executor = ThreadPool2.getWorkExecutor();
        AppMethodBeat.o(37764);
        return executor;
    }

    @Override // com.baidu.ImeServiceBase
    public void onAfterCreate() {
        AppMethodBeat.i(37771);
        super.onAfterCreate();
        // Logging depends on the voice config's debug flag, read again on each event.
        if (VoiceGlobal.getConfig().isDebug()) {
            Logger5.log("VoiceRecognizeLifecycle", "afterOnCreate");
        }
        Iterator<VoiceLifecycleObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            it.next().afterOnCreate();
        }
        AppMethodBeat.o(37771);
    }

    @Override // com.baidu.ImeServiceBase
    public boolean isCritical() {
        return false;
    }

    @Override // com.baidu.ImeServiceBase
    public void onInitFinish(EditorInfo editorInfo, boolean z) {
        AppMethodBeat.i(37793);
        super.onInitFinish(editorInfo, z);
        if (VoiceGlobal.getConfig().isDebug()) {
            Logger5.log("VoiceRecognizeLifecycle", "onInitFinish");
        }
        Iterator<VoiceLifecycleObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            it.next().onInitFinish(editorInfo, z);
        }
        AppMethodBeat.o(37793);
    }

    @Override // com.baidu.ImeServiceBase
    public void onStartInput(EditorInfo editorInfo, boolean z) {
        AppMethodBeat.i(37780);
        super.onStartInput(editorInfo, z);
        if (VoiceGlobal.getConfig().isDebug()) {
            Logger5.log("VoiceRecognizeLifecycle", "onStartInput");
        }
        Iterator<VoiceLifecycleObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            it.next().onStartInput(editorInfo, z);
        }
        AppMethodBeat.o(37780);
    }

    @Override // com.baidu.ImeServiceBase
    public void onStartInputView(EditorInfo editorInfo, boolean z) {
        AppMethodBeat.i(37786);
        super.onStartInputView(editorInfo, z);
        if (VoiceGlobal.getConfig().isDebug()) {
            Logger5.log("VoiceRecognizeLifecycle", "onStartInputView");
        }
        Iterator<VoiceLifecycleObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            it.next().onStartInputView(editorInfo, z);
        }
        AppMethodBeat.o(37786);
    }

    @Override // com.baidu.ImeServiceBase
    public void onWindowHidden() {
        AppMethodBeat.i(37807);
        super.onWindowHidden();
        if (VoiceGlobal.getConfig().isDebug()) {
            Logger5.log("VoiceRecognizeLifecycle", "onWindowHidden");
        }
        Iterator<VoiceLifecycleObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            it.next().onWindowHidden();
        }
        AppMethodBeat.o(37807);
    }

    @Override // com.baidu.ImeServiceBase
    public void onWindowShown() {
        AppMethodBeat.i(37801);
        super.onWindowShown();
        if (VoiceGlobal.getConfig().isDebug()) {
            Logger5.log("VoiceRecognizeLifecycle", "onWindowShown");
        }
        Iterator<VoiceLifecycleObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            it.next().onWindowShown();
        }
        AppMethodBeat.o(37801);
    }
}
