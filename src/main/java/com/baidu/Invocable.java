/*
 * A MethodInvocation that can be called with an argument array or with none, and that holds a
 * JoinPointBase handler.
 */
package com.baidu;

public interface Invocable extends MethodInvocation {
    Object invoke(Object[] objArr) throws Throwable;

    Object invokeWithoutArgs() throws Throwable;

    void setHandler(JoinPointBase joinPointBase);
}
