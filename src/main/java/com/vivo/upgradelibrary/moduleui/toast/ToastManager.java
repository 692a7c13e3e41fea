/*
 * Shows short toast messages for the upgrade library, either from literal text or from a toast id
 * mapped to a string resource. showToastById turns the id into text and hands it to showToast.
 * showToast uses the topmost Activity as the context when there is one and posts a
 * ToastShowRunnable to the main looper. The runnable reads and replaces this manager's toast and
 * vToast fields, so the previous toast is cancelled before a new one appears. The static listener
 * is shared by every instance.
 */
package com.vivo.upgradelibrary.moduleui.toast;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.toast.VToast;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.interfaces.ToastListener;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.bridge.ToastService;


/**
 * 实现 {@link ToastService} 接口
 */
public final class ToastManager implements ToastService {

    /**
     * Static, so one callback applies to every ToastManager; ToastShowRunnable asks it before each
     * toast, and a false return suppresses that toast.
     */
    public static ToastListener listener;
    /**
     * The last plain Toast and VToast shown through this manager; ToastShowRunnable cancels the
     * matching one before replacing it, so toasts from this manager do not stack.
     */
    public Toast toast;
    public VToast vToast;

    /**
     * 通过指定的Context和文本内容显示Toast
     * @param context 上下文环境，用于获取系统服务和资源
     * @param text 需要显示的Toast文本内容
     * @param toastId toast标识符，用于区分不同业务类型的toast
     */
    @Override
    public void showToast(Context context, String text, int toastId) {
        AppMethodBeat.i(110893);

        // 获取当前活动的Activity作为Toast的显示上下文
        Context currentContext = context;
        // 获取当前的Activity实例
        Activity currentActivity =
                ModuleBridge.instance.getLifecycleCallback().getTopActivity();
        // The top Activity replaces the caller's context when present; otherwise the passed
        // context is kept and handed to the runnable unchanged.
        if (currentActivity != null) {
            Logger2.info("ToastManager", "currentActivity =" + currentActivity);
            currentContext = currentActivity;
        }
        // 记录Activity为空的情况
        if (currentActivity == null) {
            Logger2.info("ToastManager", "currentActivity == null");
        }

        // 检查Toast功能是否启用
        if (UpgradeModleBuilder.issToastEnabled()) {
            // 检查文本内容是否有效
            if (null == text) {
                AppMethodBeat.o(110893);
                return;
            }

            // 创建并启动Toast展示任务
            Handler handler = new Handler(Looper.getMainLooper());
            // Posting to the main looper lets callers on any thread request a toast; the enabled
            // and null-text checks run on the caller's thread before posting.
            handler.post(new ToastShowRunnable(this, toastId, currentContext, text));
        }
        AppMethodBeat.o(110893);
    }

    /**
     * 根据Toast ID显示对应的Toast消息
     * @param context 上下文环境
     * @param toastId Toast消息的资源ID
     */
    @Override
    public void showToastById(Context context, int toastId) {
        AppMethodBeat.i(110901);
        if (UpgradeModleBuilder.issToastEnabled()) {
            if (null == context) {
                // 上下文为空则直接返回
                AppMethodBeat.o(110901);
                return;
            }

            // 通过资源ID获取对应的字符串消息
            String toastText = "";
            try {
                // Any exception from the id mapping or from getString leaves toastText empty, so
                // the method returns below without showing a toast.
                int stringResId = BridgeRegistry.holder.resourceMapper.getResId(toastId);
                // 通过资源ID获取对应的字符串
                toastText = context.getString(stringResId);
            } catch (Exception e) {
                // 获取失败时保持为空字符串
            }

            // 检查消息是否有效
            if (TextUtils.isEmpty(toastText)) {
                AppMethodBeat.o(110901);
                return;
            }

            // 显示Toast消息
            showToast(context, toastText, toastId);
        }
        AppMethodBeat.o(110901);
    }
}
