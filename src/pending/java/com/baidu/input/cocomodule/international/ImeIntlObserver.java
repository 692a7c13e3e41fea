/*
 * International observer that runs the LatinManager engine lifecycle. onCoreInit builds the
 * manager on the calling thread and starts the engine on the intl executor only if the intl
 * feature is on. View, configuration and selection events reach the engine only while isReady
 * holds, and each forward first starts the engine lazily, so the engine can start on its first
 * forwarded event even if it was skipped at init. Start, release and forwarding synchronize on
 * this observer, and the initialized flag records whether the engine was started.
 */
package com.baidu.input.cocomodule.international;

import android.content.res.Configuration;
import android.view.inputmethod.EditorInfo;

import com.baidu.ExecutorPool;
import com.baidu.LatinDictionaryProxy;
import com.baidu.LanguageSwitcher;
import com.baidu.LanguageSettingManager;
import com.baidu.BaseObserver;
import com.baidu.AppContextHolder;
import com.baidu.facemoji.LatinManager;
import com.baidu.facemoji.input.settings.UserSettings;
import com.baidu.input.ImeService;
import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;

/**
 * 国际化服务观察者。
 *
 * <p>托管 {@link LatinManager} 的生命周期，引擎的创建与释放通过 {@link #runAsync} 异步执行。
 */
public class ImeIntlObserver extends BaseObserver {

    private ImeService imeService;
    /**
     * Volatile so the unsynchronized reads in ensureInitialized and the onDestroy task see writes
     * made under the lock on other threads.
     */
    private volatile boolean initialized = false;

    public ImeIntlObserver(ObservableImeService imeService) {
        super(imeService);
        this.imeService = (ImeService) imeService;
    }

    @Override
    protected ExecutorService createExecutor() {
        return ExecutorPool.getIntlExecutor();
    }

    // ---------------- 生命周期 ----------------

    @Override
    public void onCoreInit() {
        // Built synchronously so AppContextHolder.latinManager is non-null before any async task
        // or forward uses it; only the engine's onCreate is deferred.
        AppContextHolder.latinManager = new LatinManager.Builder(imeService)
                .userSettings(UserSettings.getDefault())
                .dictionaryProxy(new LatinDictionaryProxy())
                .build();
        runAsync(() -> {
            // The intl flag is read when the task runs on the executor, not when onCoreInit is
            // called.
            if (AppContextHolder.isIntlEnabled()) {
                initEngine();
            }
        });
    }

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        if (isReady()) {
            // The forward runs on the calling thread, not on the intl executor.
            forwardStartInputView(editorInfo, restarting);
        }
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        if (isReady()) {
            forwardFinishInputView();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (isReady()) {
            forwardOrientationChange(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        runAsync(() -> {
            // Also releases an engine started lazily while the intl flag was off; releaseEngine
            // does nothing if the engine was never started.
            if (AppContextHolder.isIntlEnabled() || initialized) {
                releaseEngine();
            }
        });
    }

    /**
     * IME 处于活动状态且语言切换器已初始化时返回 true。
     */
    private boolean isReady() {
        return AppContextHolder.isImeActive()
                && LanguageSwitcher.getInstance().isInitialized();
    }

    /**
     * 将选区更新转发到英文输入引擎。
     */
    public void updateSelection(int oldSelStart, int oldSelEnd,
                                int newSelStart, int newSelEnd,
                                int candidatesStart, int candidatesEnd) {
        if (isReady()) {
            forwardUpdateSelection(oldSelStart, oldSelEnd,
                    newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        }
    }

    // ---------------- LatinManager 转发 ----------------

    private synchronized void initEngine() {
        // Checked again under the lock, so two racing callers start the engine only once.
        if (!initialized) {
            // LanguageSettingManager 在首次访问时初始化。
            LanguageSettingManager.getInstance();
            AppContextHolder.latinManager.onCreate();
            initialized = true;
        }
    }

    private synchronized void releaseEngine() {
        if (initialized) {
            AppContextHolder.latinManager.onDestroy();
            initialized = false;
        }
    }

    private void ensureInitialized() {
        // Unlocked fast path; initEngine re-checks under the lock, and because Java monitors are
        // reentrant the synchronized forwarders can call it safely.
        if (!initialized) {
            initEngine();
        }
    }

    /**
     * Synchronized with start and release, so a forward cannot interleave with releaseEngine on
     * another thread.
     */
    private synchronized void forwardStartInputView(EditorInfo editorInfo,
                                                    boolean restarting) {
        ensureInitialized();
        AppContextHolder.latinManager.onStartInputView(editorInfo, restarting);
    }

    private synchronized void forwardFinishInputView() {
        ensureInitialized();
        AppContextHolder.latinManager.onFinishInputView();
    }

    private synchronized void forwardOrientationChange(Configuration newConfig) {
        ensureInitialized();
        AppContextHolder.latinManager.onOrientationChange(newConfig);
    }

    private synchronized void forwardUpdateSelection(int oldSelStart, int oldSelEnd,
                                                     int newSelStart, int newSelEnd,
                                                     int candidatesStart, int candidatesEnd) {
        ensureInitialized();
        AppContextHolder.latinManager.onUpdateSelection(oldSelStart, oldSelEnd,
                newSelStart, newSelEnd, candidatesStart, candidatesEnd);
    }
}
