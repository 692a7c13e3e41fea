/*
 * Keeps one process-wide map from integer event types to lists of callbacks. register appends a
 * callback under its type, and dispatch calls every callback stored for that type, in registration
 * order, with the same arguments. The map is a static field created once in the static
 * initializer, so all callers share it.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 事件注册与广播
 */
public class EventBus {


    /**
     * 事件回调接口
     */
    public interface EventCallback {
        void onEvent(Object... args);
    }

    /**
     * 事件监听器
     */
    public static final HashMap<Integer, ArrayList<EventCallback>> listenersByType;

    static {
        AppMethodBeat.i(88247);
        //事件监听器初始化
        listenersByType = new HashMap<>();
        AppMethodBeat.o(88247);
    }

    /**
     * 分发事件，广播
     *
     * @param eventType 事件类型
     * @param args      参数
     */
    public static void dispatch(int eventType, Object... args) {
        AppMethodBeat.i(88240);
        ArrayList<EventCallback> list = listenersByType.get(eventType);
        if (list != null) {
            // Callbacks run one after another on the dispatching thread; a type with no
            // registrations does nothing.
            for (EventCallback callback : list) {
                callback.onEvent(args);
            }
        }
        AppMethodBeat.o(88240);
    }

    /**
     * 注册监听器
     *
     * @param eventType 事件类型
     * @param callback  事件回调
     */
    public static void register(int eventType, EventCallback callback) {
        AppMethodBeat.i(88245);
        ArrayList<EventCallback> list = listenersByType.get(eventType);
        // Registering the same callback twice stores it twice, so it is called twice per dispatch.
        if (list == null) {
            list = new ArrayList<EventCallback>();
            listenersByType.put(eventType, list);
        }
        list.add(callback);
        AppMethodBeat.o(88245);
    }
}
