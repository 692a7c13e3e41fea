package com.baidu;

/**
 * Single abstract method, so a lambda can serve as the predicate.
 */
@FunctionalInterface
public interface ItemPredicate<T> {

    /**
     * 根据给定的参数，测试该谓词是否为真
     *
     * @param t 输入参数
     * @return 如果输入参数与谓词匹配，则返回true，否则为false
     */
    boolean test(T t);
}
