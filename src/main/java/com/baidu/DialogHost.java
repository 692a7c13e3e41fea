package com.baidu;

import android.app.Dialog;
import android.content.Context;

/**
 * The host supplies this bridge. Dialogs are created from a guid and shown or dismissed through
 * it. It also exposes the enabled, login and debug state, the app name, CUID, account and context.
 */
public interface DialogHost {

    /**
     * 创建一个对话框。
     *
     * @param context 上下文对象
     * @param guid    对话框对应的标识
     * @return 对话框实例
     */
    Dialog createDialog(Context context, String guid);

    /**
     * 显示一个对话框。
     *
     * @param context 上下文对象
     * @param dialog  需要显示的对话框
     * @return 如果对话框被成功显示，则返回true；否则返回false。
     */
    boolean showDialog(Context context, Dialog dialog);

    /**
     * 关闭对话框
     *
     * @param context 上下文对象
     * @param dialog  需要关闭的对话框对象
     * @return 如果对话框被成功关闭，则返回true；否则返回false
     */
    boolean dismissDialog(Context context, Dialog dialog);

    /**
     * 检查功能是否启用。
     *
     * @return 如果功能被启用，返回true；否则返回false。
     */
    boolean isEnabled();

    /**
     * 检查用户是否已登录。
     *
     * @return 如果用户已登录，返回true；否则返回false。
     */
    boolean isLoggedIn();

    /**
     * 获取当前App的名称。
     *
     * @return 当前App的名称
     */
    String getAppName();

    /**
     * 获取CUID。
     *
     * @return 字符串形式的CUID
     */
    String getCuid();

    /**
     * 获取用户信息提供者实例。
     *
     * @return UserInfoProvider 实例
     */
    UserInfoProvider getAccount();

    /**
     * 检查是否处于调试模式。
     *
     * @return 如果处于调试模式，则返回 true；否则返回 false。
     */
    boolean isDebug();

    /**
     * 获取当前环境的上下文对象。
     *
     * @return 当前环境的 Context 对象。
     */
    Context getContext();
}
