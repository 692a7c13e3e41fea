/*
 * Runs on the main thread to display one toast for ToastManager. It first lets the static
 * ToastManager.listener veto the toast, then chooses between a plain Android Toast and a VToast.
 * It reads and replaces the manager's toast or vToast field, so the previous toast of that kind is
 * cancelled. A VToast is used only when its class loads and UpgradeModleBuilder allows it; a
 * non-zero icon id from ModuleBridge selects the icon variant.
 */
package com.vivo.upgradelibrary.moduleui.toast;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.toast.VToast;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

/** 实际执行Toast展示的Runnable */
public final class ToastShowRunnable implements Runnable {
    // toast标识，传给ToastListener回调
    public final int toastId;
    // 持有ToastManager引用，用于核心toast操作
    public final ToastManager manager;
    // 展示Toast使用的Context
    public final Context context;
    // 实际需要展示的Toast文本内容
    public final String text;

    /**
     * 构造函数，初始化必要参数
     *
     * @param manager  ToastManager实例引用
     * @param toastId  toast标识ID
     * @param context  上下文环境
     * @param text     需要显示的文本内容
     */
    public ToastShowRunnable(ToastManager manager, int toastId,
                      Context context, String text) {
        AppMethodBeat.i(105299);
        this.manager = manager;
        this.toastId = toastId;
        this.context = context;
        this.text = text;
        AppMethodBeat.o(105299);
    }

    /**
     * 线程执行逻辑，处理Toast显示的核心流程
     *
     * 1. 查询外部回调
     * 2. 根据条件使用VToast或普通Toast显示
     */
    @Override
    public void run() {
        AppMethodBeat.i(105343);
        // 处理外部监听回调
        if (ToastManager.listener != null) {
            Logger2.info("ToastManager", "ToastListener not null ,onShowToast call back");
            // A false return from onShowToast skips the toast entirely; a true return, or no
            // listener at all, continues to display.
            if (!ToastManager.listener.onShowToast(toastId)) {
                AppMethodBeat.o(105343);
                return;
            }
        }

        // 获取VToast使用的图标资源ID
        int moduleResourceId = ModuleBridge.instance.toastIconResId;
        boolean useIntlUiTwo = BuildFlags.overseas;
        // 动态检测VToast类是否存在
        boolean vToastExist = true;
        // Touching VToast.class makes the runtime load the class; if it cannot be loaded, the
        // error (a Throwable, not an Exception) is caught and the plain Toast path is taken.
        try {
            if (!TextUtils.isEmpty(VToast.class.getName())) {
                Logger2.debug("ExtendUtils", "VToast class find");
            }
        } catch (Throwable e) {
            Logger2.error("ExtendUtils", "VToast class not find");
            vToastExist = false;
        }

        // Plain path: only the previous plain Toast is cancelled, and the new one is stored in
        // manager.toast so the next run can cancel it.
        if (!vToastExist || !UpgradeModleBuilder.issIsAllowVToast()) {
            // 不支持或不允许VToast，使用普通Toast
            if (manager.toast != null) {
                manager.toast.cancel();
            }
            (manager.toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)).show();
            AppMethodBeat.o(105343);
            return;
        }

        // Cancelling the previous VToast first keeps a rapid second request from queuing behind
        // the first.
        if (manager.vToast != null) {
            manager.vToast.cancel();
        }

        // A zero icon id means no icon, so the text-only VToast is made; any other value is passed
        // to VToast.make as the icon resource.
        if (moduleResourceId == 0) {
            // 使用VToast带文本显示
            manager.vToast = VToast.make(context, text, Toast.LENGTH_SHORT);
            if (context instanceof Activity) {
                Logger2.info("ToastManager", "finalCurrentContext instanceof Activity");
                try {
                    // The Activity-only restriction is attempted only for Activity contexts; a
                    // Throwable here, such as the method being absent from the loaded VToast
                    // class, is logged and the toast is still shown.
                    manager.vToast.setOnlyUseActivity(true);
                } catch (Throwable e) {
                    Logger2.error("ToastManager", "setOnlyUseActivity not exist");
                }
            }
            manager.vToast.show();
            AppMethodBeat.o(105343);
            return;
        }

        // 创建带图标的VToast
        manager.vToast = VToast.make(context, moduleResourceId, text, Toast.LENGTH_SHORT);
        // Same flow as the text-only branch but with the icon resource; manager.vToast already
        // holds the new toast, so the next run can cancel it.
        if (context instanceof Activity) {
            Logger2.info("ToastManager", "finalCurrentContext instanceof Activity");
            try {
                manager.vToast.setOnlyUseActivity(true);
            } catch (Throwable e) {
                Logger2.error("ToastManager", "setOnlyUseActivity not exist");
            }
        }
        manager.vToast.show();
        AppMethodBeat.o(105343);
    }
}
