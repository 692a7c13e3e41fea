package com.baidu;

/**
 * 过滤谓词接口
 * 用于测试对象是否满足某个条件
 *
 */
public interface FilterPredicate<T> {
    /**
     * 判断对象是否满足条件
     *
     * @param input 输入对象
     * @return 是否满足条件
     */
    boolean apply(T input);

    /**
     * 判断两个对象是否相等
     *
     * @param obj 对比对象
     * @return 是否相等
     */
    @Override
    boolean equals(Object obj);
}
