/*
 * Input-method service layer over ImeServiceBase that adds app-wide work to lifecycle callbacks.
 * Start-input callbacks run the base first, then forward to the GlobalState singleton; window
 * hiding and configuration changes both clear ComponentCache, reset the draft manager and post an
 * event through EngineProvider. Key handling returns 1 when handled and -1 otherwise.
 */
package com.baidu;

import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;

public class ImeServiceImpl extends ImeServiceBase {
    /**
     * AppContext.init runs after the base constructor, as Java requires the super call to come
     * first.
     */
    public ImeServiceImpl(ObservableImeService service) {
        super(service);
        AppMethodBeat.i(137090);
        AppContext.init(service);
        AppMethodBeat.o(137090);
    }

    @Override
    public void onCreate() {
        AppMethodBeat.i(137092);
        super.onCreate();
        AppMethodBeat.o(137092);
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        AppMethodBeat.i(137093);
        super.onStartInput(attribute, restarting);
        GlobalState.getQwSingleton().onStartInput(attribute, restarting);
        AppMethodBeat.o(137093);
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        AppMethodBeat.i(137095);
        super.onStartInputView(attribute, restarting);
        GlobalState.getQwSingleton().onStartInputView(attribute, restarting);
        AppMethodBeat.o(137095);
    }

    public void setVisible(boolean visible) {
    }

    @Override
    public void onWindowHidden() {
        AppMethodBeat.i(137097);
        ComponentCache.getInstance().clear();
        AppContext.getDraftManager().reset();
        // On hide the event is posted after clearing the cache and resetting drafts, and the
        // GlobalState singleton is told last.
        EngineProvider.getInstance().post(new WindowHiddenEvent());
        GlobalState.getQwSingleton().onWindowHidden();
        AppMethodBeat.o(137097);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(137098);
        super.onConfigurationChanged(newConfig);
        // Here the event is posted before the cache is cleared and drafts reset, the reverse of
        // the order in onWindowHidden.
        EngineProvider.getInstance().post(new EmptyPlaceholder2());
        ComponentCache.getInstance().clear();
        AppContext.getDraftManager().reset();
        AppMethodBeat.o(137098);
    }

    @Override
    public ExecutorService getExecutor() {
        AppMethodBeat.i(137099);
        ExecutorService executor = ThreadPool2.getDefaultExecutor();
        AppMethodBeat.o(137099);
        return executor;
    }

    public int getDefaultMode() {
        return -1;
    }

    public int getDefaultFlags() {
        return -1;
    }

    @Override
    public int onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(137101);
        // Only a result of exactly 1 from ArManager counts as handled; any other result, including
        // other positive values, becomes -1.
        if (ArManager.getInstance().handleKeyDown(keyCode, event) == 1) {
            AppMethodBeat.o(137101);
            return 1;
        }
        AppMethodBeat.o(137101);
        return -1;
    }

    @Override
    public int onKeyUp(int keyCode, KeyEvent event) {
        // Key-up is never handled here.
        return -1;
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(137102);
        super.onDestroy();
        AppMethodBeat.o(137102);
    }

    @Override
    public boolean isCritical() {
        return true;
    }

    @Override
    public void onUpdateSelection(int i, int i2, int i3, int i4, int i5, int i6) {
    }
}
