/*
 * Process-wide singleton that forwards listener registration to the ComponentManager for a given
 * Context, together with the Looper that delivers callbacks. The main-looper variants delegate
 * with Looper.getMainLooper(). Two kinds of listener exist: one for a single Placeholder4 result
 * and one for a list of ResultItem.
 */
package com.baidu;

import android.content.Context;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

/// 注册结果监听器的管理器
public final class InputManager3 {


    // 实例对象
    public static InputManager3 instance = null;

    /// 获取实例
    public static InputManager3 getInstance() {
        AppMethodBeat.i(81420);
        // The second check inside the lock stops a thread that waited on it from creating another
        // instance.
        if (instance == null) {
            synchronized (InputManager3.class) {
                if (instance == null) {
                    instance = new InputManager3();
                }
            }
        }
        AppMethodBeat.o(81420);
        return instance;
    }

    /// 注册操作对外返回的结果，回调在主线程
    public void registerListener(Context context, ResultCallback<Placeholder4> listener) {
        AppMethodBeat.i(81428);
        registerListenerOn(context, listener, Looper.getMainLooper());
        AppMethodBeat.o(81428);
    }

    /// 注册操作对外返回的结果，回调在指定 looper
    public void registerListenerOn(Context context, ResultCallback<Placeholder4> listener, Looper looper) {
        AppMethodBeat.i(81432);
        // The ComponentManager is looked up per call for the given context, so this class keeps no
        // listener state of its own.
        ComponentManager.get(context)
                .registerListener(listener, looper);
        AppMethodBeat.o(81432);
    }

    /// 结果列表监听器，回调在主线程
    public void registerListListener(Context context, ResultCallback<List<ResultItem>> listener) {
        AppMethodBeat.i(81440);
        registerListListenerOn(context, listener, Looper.getMainLooper());
        AppMethodBeat.o(81440);
    }

    /// 结果列表监听器，回调在指定 looper
    public void registerListListenerOn(Context context, ResultCallback<List<ResultItem>> listener, Looper looper) {
        AppMethodBeat.i(81445);
        ComponentManager.get(context)
                .registerListListener(listener, looper);
        AppMethodBeat.o(81445);
    }

    /**
     * A fixed string returned as is.
     */
    public String getVersion() {
        return "0.8.49.1-input";
    }
}
