/*
 * Listener told when an input range changes or is removed, when a field is selected, and on reset.
 */
package com.baidu;

/**
 * 描述：输入状态变化接口
 */
public interface InputStateListener {

    /***
     * 内容变化
     */
    void onRangeChanged(int start, int end);

    /***
     * 范围内内容移除
     */
    void onRangeRemoved(int start, int end);

    void onSelect(int field);

    /***
     * 重置
     */
    void onReset();
}
