/*
 * Keeps the screen layout state for one listener and tells it when a configuration change alters
 * the layout. attach stores the listener, computes the state from the listener's Activity or else
 * its Context, copies it into snapshot and binds once. onConfigurationChanged copies the old state
 * into snapshot and recomputes, and then dispatchLayout passes along whether the two match.
 * Without a listener neither source is available, so nothing is recomputed or dispatched.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

/**
 * 应用内响应式布局管理类，管理响应式布局的刷新与绑定。
 */
public class ResponsiveManager {

    /**
     * 更新事件订阅者
     */
    public ResponsiveListener responsiveListener;

    /**
     * 上一次的屏幕配置状态快照，用于判断布局类别是否发生变化
     */
    public final ResponsiveState snapshot = new ResponsiveState();

    /**
     * 屏幕的配置的当前状态
     */
    public ResponsiveState currentState;


    public void attach(ResponsiveListener listener) {
        this.responsiveListener = listener;
        Activity activity = getActivity();
        if (activity != null) {
            // The Activity is preferred; when neither it nor a Context is available, currentState
            // keeps its previous value.
            currentState = ResponsiveCalculator.getDeviceByActivity(activity);
        } else {
            Context hostContext = getContext();
            if (hostContext != null) {
                currentState = ResponsiveCalculator.calculateDeviceByContextWindow(hostContext);
            }
        }
        this.snapshot.copyFrom(currentState);
        // 应进行一次优先刷新
        if (responsiveListener != null) {
            responsiveListener.onBindResponsive(currentState);
        }
    }

    /**
     * 订阅者提供的Context，没有订阅者时为null
     *
     * @return Context
     */
    public Context getContext() {
        return responsiveListener != null ? responsiveListener.getResponsiveContext() : null;
    }

    public void onConfigurationChanged(Configuration configuration) {
        // Copied before recomputing, so the snapshot holds the pre-change state for the
        // comparison.
        this.snapshot.copyFrom(currentState);
        if (getActivity() != null) {// 可取Activity上下文
            currentState = ResponsiveCalculator.getDeviceByActivity(getActivity());
        } else {
            Context hostContext = getContext();
            if (hostContext != null) {//可取自定义Context
                currentState = ResponsiveCalculator.calculateDeviceByContextWindow(hostContext);
            }
        }
        dispatchLayout(configuration, currentState);
    }

    /**
     * 订阅者绑定的Activity上下文，没有订阅者时为null
     *
     * @return Activity
     */
    public Activity getActivity() {
        return responsiveListener != null ? responsiveListener.getResponsiveSubject() : null;
    }


    /**
     * 响应重布局
     *
     * @param configuration 系统配置
     * @param newConfig     新的屏幕布局配置
     */
    public void dispatchLayout(Configuration configuration, ResponsiveState newConfig) {
        if (responsiveListener != null) {
            // Compares the currentState field, which onConfigurationChanged has just set to
            // newConfig, against the snapshot.
            boolean isSameLayout = isSameLayout(this.currentState, this.snapshot);
            this.responsiveListener.onResponsiveLayout(configuration, newConfig, isSameLayout);
        }
    }

    /**
     * 布局是不是相同的
     *
     * @param oldState 待比较的配置
     * @param newState 另一个配置
     * @return true 如果布局是相同的
     */
    public boolean isSameLayout(ResponsiveState oldState, ResponsiveState newState) {
        // A null on either side counts as a changed layout; otherwise all five getters must match
        // with ==.
        return oldState != null
                && newState != null
                && oldState.getWindow() == newState.getWindow()
                && oldState.getDevice() == newState.getDevice()
                && oldState.getRom() == newState.getRom()
                && oldState.getCategory() == newState.getCategory()
                && oldState.getModel() == newState.getModel();
    }
}
