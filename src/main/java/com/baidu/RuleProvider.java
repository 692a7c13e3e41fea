/*
 * Abstract matcher over values of type F that also supplies an array of Continuation rules for a
 * value.
 */
package com.baidu;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class RuleProvider<F> {

    public abstract boolean matches(F f);

    public abstract Continuation<Unit>[] getRules(F f);
}
