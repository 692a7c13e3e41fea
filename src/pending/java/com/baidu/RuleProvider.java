package com.baidu;

public abstract class RuleProvider<F> {

    public abstract boolean matches(F f);

    public abstract Continuation2<KotlinUnit>[] getRules(F f);
}
