/*
 * Predicate over Gson field attributes and over classes, each answered separately.
 */
package com.baidu;

public interface TypeMatcher {
    boolean matches(com.google.gson.FieldAttributes target);

    boolean matchesClass(Class<?> cls);
}
