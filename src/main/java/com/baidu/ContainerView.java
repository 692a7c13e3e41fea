/*
 * Contract for a view presented by a PanelPresenter that exposes its ViewGroup container, a status
 * code, and attach, detach, release and reset lifecycle hooks.
 */
package com.baidu;

import android.content.Context;
import android.view.ViewGroup;

public interface ContainerView extends BaseView<PanelPresenter> {

    // 第一步做初始化
    void initialize(Context context);

    // 给响应的布局进行数据绑定
    void bind(Object listener);

    // 改变控件的状态
    void setEnabled(boolean enabled);

    // view可见时去做的动作和事情
    void show();

    // view不可可见的时候取做的动作和事情
    void hide();

    int getStatus();

    ViewGroup getContainer();

    void onAttach();

    void onDetach();

    void release();

    void reset();


}
