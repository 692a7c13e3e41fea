/*
 * Core input observer that sets up and tears down process-wide input objects held mostly in
 * AppContextHolder. onCoreInit, onStartInput and onInitializeInterface push their setup onto the
 * core executor, so callers return before that setup finishes. Later callbacks such as
 * onInitFinish depend on that setup and read the InputAssistant created there. onWindowShown
 * records a static timestamp and lazily creates the cloud helpers on the calling thread. onDestroy
 * queues engine release on the same executor and waits a bounded time for it.
 */
package com.baidu.input.cocomodule.core;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.baidu.ExecutorPool;
import com.baidu.PredictCloudHelper;
import com.baidu.NetworkSyncTask;
import com.baidu.EngineHelper;
import com.baidu.CloudHelper;
import com.baidu.InputAssistant;
import com.baidu.AssistantEvent;
import com.baidu.MmsInputHelper;
import com.baidu.BaseObserver;
import com.baidu.NetworkStateCallback;
import com.baidu.NetworkStatus;
import com.baidu.InterfaceResources;
import com.baidu.AppContextHolder;
import com.baidu.EditorState;
import com.baidu.EngineLock;
import com.baidu.RuntimeEnv;
import com.baidu.input.ImeService;
import com.baidu.input.emojis.EmojiPkgManager;
import com.baidu.input.modular.ObservableImeService;
import com.baidu.input.network.util.NetworkStateReceiver;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 输入核心观察者。
 */
public class ImeInputObserver extends BaseObserver {

    /**
     * Holds the same object as the base service, cast to ImeService so its concrete fields
     * (inputAssistant, inputState, currentEditor) are reachable; the cast in the constructor
     * throws ClassCastException for any other ObservableImeService.
     */
    private ImeService imeService;
    /**
     * Static, so every instance shares one value; it stays 0 until the first onWindowShown.
     */
    private static long lastWindowShownTime = 0;

    public ImeInputObserver(ObservableImeService service) {
        super(service);
        this.imeService = (ImeService) service;
    }

    @Override
    protected ExecutorService createExecutor() {
        return ExecutorPool.getCoreExecutor();
    }

    @Override
    public void onCoreInit() {
        // The whole block runs asynchronously, so when onCoreInit returns the assistant and engine
        // helper may not exist yet.
        runAsync(() -> {
            AppContextHolder.attach(imeService);
            RuntimeEnv.setActive(true);
            // Passes the application context instead of the service itself.
            RuntimeEnv.init(context.getApplicationContext());

            // The engine helper is created and initialized only once per process; later core inits
            // keep the existing one and do not re-init it with the new service.
            if (AppContextHolder.engineHelper == null) {
                AppContextHolder.engineHelper = new EngineHelper();
                AppContextHolder.engineHelper.init(imeService);
            }

            // Unlike the engine helper, a fresh assistant replaces any earlier one on every core
            // init, and its config is loaded right away.
            imeService.inputAssistant = new InputAssistant();
            imeService.inputAssistant.getConfig().load();

            // Runs last, after the assistant is in place.
            requestNetworkStatus();
        });
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
    }

    @Override
    public void onViewClicked(boolean focusChanged) {
        super.onViewClicked(focusChanged);
    }

    @Override
    public void onStartInput(EditorInfo info, boolean restarting) {
        runAsync(() -> {
            // Created at most once and shared through AppContextHolder; later starts reuse it.
            if (AppContextHolder.emojiPkgManager == null) {
                AppContextHolder.emojiPkgManager = new EmojiPkgManager(context);
            }
        });
    }

    @Override
    public void onInitializeInterface() {
        runAsync(() -> InterfaceResources.getInstance().init());
    }

    @Override
    public void onFinishInput() {
    }

    @Override
    public void onWindowHidden() {
    }

    @Override
    public void onDestroy() {
        try {
            // Submitting release to the same executor queues it behind any pending setup tasks;
            // the get call blocks onDestroy for at most 2000 ms, and a timeout or failure is
            // swallowed.
            submitAsync(() -> {
                // Locks EngineLock first and then the engine object, so code that synchronizes on
                // either is excluded; the null check inside the locks keeps a second destroy from
                // releasing twice.
                synchronized (EngineLock.class) {
                    if (AppContextHolder.inputEngine != null) {
                        synchronized (AppContextHolder.inputEngine) {
                            AppContextHolder.releaseInputEngine();
                            AppContextHolder.inputEngine = null;
                        }
                    }
                }
            }).get(2000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // 释放超时也不阻塞...
        }
    }

    @Override
    public void onInitFinish(EditorInfo info, boolean restarting) {
        // Assumes onCoreInit's async task has already set inputAssistant. The hint manager is
        // refreshed on every init finish, restarts included, with the current editor, input type
        // and the editor's hint text.
        imeService.inputAssistant.getHintManager().update(imeService.currentEditor, EditorState.getInputType(), info.hintText);
        // The event is dispatched only for a fresh start, not a restart, and only while the
        // assistant is showing; it carries code 1 and the current input state.
        if (!restarting && imeService.inputAssistant.isShowing()) {
            AssistantEvent data = new AssistantEvent(1, imeService.inputState, null, null);
            imeService.inputAssistant.dispatch(data);
        }
    }

    @Override
    public void onWindowShown() {
        // Wall-clock milliseconds, read elsewhere through getLastWindowShownTime without needing
        // an instance.
        lastWindowShownTime = System.currentTimeMillis();

        // Each helper is created once for each inputState object and runs here on the calling
        // thread, not on the executor.
        if (imeService.inputState.cloudHelper == null) {
            imeService.inputState.cloudHelper = new CloudHelper(imeService, imeService.inputState);
        }

        if (imeService.inputState.predictCloudHelper == null) {
            imeService.inputState.predictCloudHelper = new PredictCloudHelper(imeService);
        }

        // 短信应用特殊处理
        if (TextUtils.equals(AppContextHolder.getEditorPackageName(), "com.android.mms")) {
            // Binds through the global AppContextHolder.imeService rather than this observer's
            // field.
            MmsInputHelper.getInstance().bind(AppContextHolder.imeService, null);
        }
    }

    public static long getLastWindowShownTime() {
        // Returns 0 if no window has been shown yet in this process.
        return lastWindowShownTime;
    }

    private void requestNetworkStatus() {
        // The request is made only when feature switch 2439 is on.
        if (AppContextHolder.featureSwitches.isEnabled(2439)) {
            NetworkStateReceiver.requestNetworkState(new NetworkStateCallback() {
                @Override
                public void onNetworkAvailable() {
                    // Re-checks availability before each sync, so every callback that passes the
                    // check starts a new NetworkSyncTask.
                    if (NetworkStatus.isAvailable()) {
                        new NetworkSyncTask().execute(null);
                    }
                }

                @Override
                public void onNetworkLost() {
                    // 网络断开，无额外操作
                }
            });
        }
    }
}
