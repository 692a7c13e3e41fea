package com.baidu;

/**
 * 子项数量提供者。
 */
public interface ChildCountProvider {
    /**
     * 获取子项数量。
     *
     * @return 子项数量
     */
    int getChildCount();
}
