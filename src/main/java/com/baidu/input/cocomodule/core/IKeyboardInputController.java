package com.baidu.input.cocomodule.core;

import android.view.View;

/**
 * 键盘输入控制器接口。
 */
public interface IKeyboardInputController {

    /**
     * 获取输入键盘视图。
     */
    View getInputView();

    /**
     * 刷新候选词展示。
     */
    void flushCandidates();

    /**
     * 保存当前输入设置并应用语言设置。
     */
    void applyInputState();

    /**
     * 重置输入会话。
     */
    void resetSession();

    /**
     * IME 是否处于活动状态。
     */
    boolean isImeActive();

    /**
     * 键盘面板是否可展示。
     */
    boolean canShowKeyboardPanel();

    /**
     * 设置键位变化拦截器。
     *
     * @param interceptor 拦截器，传 null 取消拦截
     */
    void setKeymapChangeInterceptor(OnKeymapChangeInterceptor interceptor);

    /**
     * 恢复 applyInputState 时保存的设置。
     *
     * @param restoreInputState 是否同时恢复保存的输入模式
     */
    void restoreDefaults(boolean restoreInputState);

    /**
     * 设置键位标志位，值变化时刷新键位。
     * @param enabled true=启用，false=禁用
     */
    void setKeymapFlag(boolean enabled);

    /**
     * 设置预测是否启用。
     * @param enabled true=启用，false=禁用
     */
    void setPredictionEnabled(boolean enabled);

    /**
     * 设置纠错是否启用。
     * @param enabled true=启用，false=禁用
     */
    void setCorrectionEnabled(boolean enabled);

    /**
     * 显示或隐藏键盘面板。
     */
    void setPanelVisible(boolean visible);

    /**
     * 键位变化拦截器。
     */
    interface OnKeymapChangeInterceptor {
        /**
         * 是否拦截键位变化。
         *
         * @return true=拦截 false=不拦截
         */
        boolean shouldInterceptKeymapChange();
    }

    /**
     * 候选态变化监听。
     */
    interface OnCandModeChangeListener {
        /**
         * 候选态变化回调。
         */
        void onCandModeChanged(boolean candMode);
    }
}
