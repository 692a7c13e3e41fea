/*
 * Adapts a Call carrying R into some other type T and reports the response type; the nested
 * abstract factory picks an adapter for a requested type and hands generic-type inspection to
 * TypeUtils.
 */
package com.baidu;

import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {
    T adapt(Call<R> call);

    Type responseType();

    public abstract class CallAdapterFactory {
        public abstract CallAdapter<?, ?> get(Type type, Annotation[] annotationArr, Retrofit retrofit);

        public static Type getParameterUpperBound(int i, ParameterizedType parameterizedType) {
            return TypeUtils.getParameterUpperBound(i, parameterizedType);
        }

        public static Class<?> getRawType(Type type) {
            return TypeUtils.getRawType(type);
        }
    }
}
