/*
 * Sends shortcut analytics through the StreamStats service obtained from ServiceLocator5. The
 * dialog expose and click, add success and failure, and click loggers each build a parameter map
 * holding the strategy kind from strategyType and the config type id. Each logs that map under the
 * shortcut page and then calls flush. logAllShortcutStatus instead emits one status value per
 * matched shortcut type through logPageStatus, without flushing. AppMethodBeat.i and
 * AppMethodBeat.o calls with the same numeric id bracket each method body.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shortcut.model.ActionType;
import com.baidu.input.shortcut.model.ShortcutType;
import com.baidu.input.shortcut.strategy.WidgetShortcutStrategy;
import com.baidu.input.shortcut.util.ShortcutUtils;
import com.baidu.stats.impl.StreamStats;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ShortcutStats {
    private static final String EVENT_CLICK = "BISEventClick";
    private static final String EVENT_STATUS = "BISEventStatus";
    /**
     * The single shared instance, created in the static initializer; the class holds no state
     * beyond constants.
     */
    public static final ShortcutStats INSTANCE;
    private static final String PAGE_SHORTCUT = "BICPageShortcut";
    private static final String PAGE_STATUS = "BISPageStatus";
    private static final String PARAM_CONFIG_TYPE = "BISParamConfigType";
    private static final String PARAM_DIALOG_CLICK_BTN = "BISParamDialogClickBtn";
    private static final String PARAM_SHORTCUT_ACTION = "BISParamShortcutAction";
    private static final String PARAM_SHORTCUT_STATUS = "BISParamShortCutStatus";
    private static final String PARAM_SHORTCUT_TYPE = "BISParamShortcutType";
    /**
     * These are the only two values strategyType reports under PARAM_SHORTCUT_TYPE.
     */
    private static final int TYPE_HELPER = 2;
    private static final int TYPE_WIDGET = 1;

    static {
        AppMethodBeat.i(95598);
        INSTANCE = new ShortcutStats();
        AppMethodBeat.o(95598);
    }

    public final void logDialogExpose(ActionType actionType, CallbackRegistrar shortcutCallback, ShortcutType shortcutType) {
        AppMethodBeat.i(95579);
        // The action id is sent as an Integer, whereas logDialogClick sends its first parameter as
        // a String.
        ServiceLocator5.get(StreamStats.class).logWithMap(PAGE_SHORTCUT, EVENT_CLICK, "BISElementShortcutDialogExpose", MapsKt.mapOf(TuplesKt.to(PARAM_SHORTCUT_ACTION, Integer.valueOf(actionType.getId())), TuplesKt.to(PARAM_SHORTCUT_TYPE, Integer.valueOf(strategyType(shortcutCallback))), TuplesKt.to(PARAM_CONFIG_TYPE, Integer.valueOf(shortcutType.getTypeId()))));
        flush();
        AppMethodBeat.o(95579);
    }

    public final void logDialogClick(int i, CallbackRegistrar shortcutCallback, ShortcutType shortcutType) {
        AppMethodBeat.i(95583);
        // The int i is sent as a decimal string, so 1 becomes "1".
        ServiceLocator5.get(StreamStats.class).logWithMap(PAGE_SHORTCUT, EVENT_CLICK, "BISElementShortcutDialogClick", MapsKt.mapOf(TuplesKt.to(PARAM_DIALOG_CLICK_BTN, String.valueOf(i)), TuplesKt.to(PARAM_SHORTCUT_TYPE, Integer.valueOf(strategyType(shortcutCallback))), TuplesKt.to(PARAM_CONFIG_TYPE, Integer.valueOf(shortcutType.getTypeId()))));
        flush();
        AppMethodBeat.o(95583);
    }

    public final void logAddSuccess(CallbackRegistrar shortcutCallback, ShortcutType shortcutType) {
        AppMethodBeat.i(95588);
        ServiceLocator5.get(StreamStats.class).logWithMap(PAGE_SHORTCUT, EVENT_STATUS, "BISElementShortcutAddSuccess", MapsKt.mapOf(TuplesKt.to(PARAM_SHORTCUT_TYPE, Integer.valueOf(strategyType(shortcutCallback))), TuplesKt.to(PARAM_CONFIG_TYPE, Integer.valueOf(shortcutType.getTypeId()))));
        flush();
        AppMethodBeat.o(95588);
    }

    public final void logAddFailure(CallbackRegistrar shortcutCallback, ShortcutType shortcutType) {
        AppMethodBeat.i(95592);
        ServiceLocator5.get(StreamStats.class).logWithMap(PAGE_SHORTCUT, EVENT_STATUS, "BISElementShortcutAddFailure", MapsKt.mapOf(TuplesKt.to(PARAM_SHORTCUT_TYPE, Integer.valueOf(strategyType(shortcutCallback))), TuplesKt.to(PARAM_CONFIG_TYPE, Integer.valueOf(shortcutType.getTypeId()))));
        flush();
        AppMethodBeat.o(95592);
    }

    public final void logClick(CallbackRegistrar shortcutCallback, ShortcutType shortcutType) {
        AppMethodBeat.i(95596);
        ServiceLocator5.get(StreamStats.class).logWithMap(PAGE_SHORTCUT, EVENT_CLICK, "BISElementShortcutClick", MapsKt.mapOf(TuplesKt.to(PARAM_SHORTCUT_TYPE, Integer.valueOf(strategyType(shortcutCallback))), TuplesKt.to(PARAM_CONFIG_TYPE, Integer.valueOf(shortcutType.getTypeId()))));
        flush();
        AppMethodBeat.o(95596);
    }

    public final void logAllShortcutStatus() {
        AppMethodBeat.i(95576);
        // Each type is looked up twice in ShortcutUtils, once for whether it is added and once for
        // whether it is supported.
        for (ShortcutType shortcutType : ShortcutType.values()) {
            boolean added = ShortcutUtils.INSTANCE.isAdded(shortcutType);
            boolean supported = ShortcutUtils.INSTANCE.isSupported(shortcutType);
            ShortcutStats shortcutStats;
            // Suffix: 2 if added, 1 if only supported, 0 otherwise
            switch (shortcutType) {
                case GuQuan:
                    shortcutStats = INSTANCE;
                    // Added takes priority over supported: added true gives the _2 label whatever
                    // supported is, and added false with supported true gives _1.
                    String str = added ? "\u8c37\u5708_2" : supported ? "\u8c37\u5708_1" : "\u8c37\u5708_0";
                    shortcutStats.logPageStatus(PARAM_SHORTCUT_STATUS, str);
                default:
                    break;
                case AILook:
                    shortcutStats = INSTANCE;
                    str = added ? "AI\u4f83\u4f83_2" : supported ? "AI\u4f83\u4f83_1" : "AI\u4f83\u4f83_0";
                    shortcutStats.logPageStatus(PARAM_SHORTCUT_STATUS, str);
                    break;
                case BaiduInput:
                    shortcutStats = INSTANCE;
                    str = added ? "DemoKeyboard_2" : supported ? "DemoKeyboard_1" : "DemoKeyboard_0";
                    shortcutStats.logPageStatus(PARAM_SHORTCUT_STATUS, str);
                    break;
            }
        }
        AppMethodBeat.o(95576);
    }

    /**
     * Passes str and obj straight to StreamStats.logWithValue under the status page and status
     * event. Unlike the event loggers, it does not call flush.
     */
    public final void logPageStatus(String str, Object obj) {
        AppMethodBeat.i(95574);
        ServiceLocator5.get(StreamStats.class).logWithValue(PAGE_STATUS, EVENT_STATUS, "BICElementStatus", str, obj);
        AppMethodBeat.o(95574);
    }

    /**
     * Only a WidgetShortcutStrategy instance counts as TYPE_WIDGET. Any other callback, including
     * null because instanceof is false for null, yields TYPE_HELPER.
     */
    public final int strategyType(CallbackRegistrar shortcutCallback) {
        if (shortcutCallback instanceof WidgetShortcutStrategy) {
            return TYPE_WIDGET;
        }
        return TYPE_HELPER;
    }

    /**
     * Delegates to AdRequestTracker.flush; each event logger calls it right after logging.
     */
    public final void flush() {
        AppMethodBeat.i(95571);
        AdRequestTracker.flush();
        AppMethodBeat.o(95571);
    }
}
