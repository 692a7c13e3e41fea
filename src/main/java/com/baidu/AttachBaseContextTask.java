/*
 * Wraps a captured argument array as a JoinPointBase; run ignores its own parameter and passes
 * state entries 0, 1 and 2, cast to ImeApplicationLike, Application and MethodInvocation, to
 * onBaseContextAttached_aroundBody2, then returns null.
 */
package com.baidu;

import android.app.Application;

import com.baidu.input.ImeApplicationLike;

public class AttachBaseContextTask extends JoinPointBase {
    public AttachBaseContextTask(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        final Object[] state = this.state;
        ImeApplicationLike.onBaseContextAttached_aroundBody2((ImeApplicationLike) state[0], (Application) state[1], (MethodInvocation) state[2]);
        return null;
    }
}
