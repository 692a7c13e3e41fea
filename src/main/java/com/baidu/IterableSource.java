package com.baidu;

import java.util.Iterator;

/**
 * 数据源表达式
 *
 */
public interface IterableSource<T> {
    /**
     * @return 获取数据流
     *
     */
    Iterator<T> iterator();
}
