/*
 * Contract for a checkable view wrapper. It exposes its view, checked state and enabled state, and
 * reports changes to the listener set through setOnCheckedChangeListener, passing the view and the
 * new state.
 */
package com.baidu;

import android.view.View;

public interface CheckableItem {

    void setOnCheckedChangeListener(CheckedChangeListener listener);

    boolean isChecked();

    void setChecked(boolean flag);

    View getView();

    boolean isEnabled();

    /**
     * 选中状态改变的回调
     */
    interface CheckedChangeListener {

        /**
         * 选中状态改变时调用
         *
         * @param cell 状态改变的视图
         * @param flag 新的选中状态
         */
        void onCheckedChanged(View cell, boolean flag);
    }

}
