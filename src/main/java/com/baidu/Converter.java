/*
 * Declares a conversion from T to R, also typed as a Kotlin Function.
 */
package com.baidu;

public interface Converter<T, R> extends kotlin.Function<R> {
    R convert(T source);
}
