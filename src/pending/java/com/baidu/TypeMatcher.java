package com.baidu;

public interface TypeMatcher {
    boolean matches(MatchTarget target);

    boolean matchesClass(Class<?> cls);
}
