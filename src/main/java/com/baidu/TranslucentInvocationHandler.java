/*
 * Forwards any proxied call's first argument to the listener as a boolean, whatever the method.
 */
package com.baidu;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class TranslucentInvocationHandler implements InvocationHandler {

    public TranslucentListener listener;

    public TranslucentInvocationHandler(TranslucentListener listener) {
        this.listener = listener;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (listener != null) {
            try {
                // Null args, a null or non-Boolean value make the listener get false instead.
                boolean translucent = (Boolean) args[0];
                listener.onTranslucent(translucent);
            } catch (Exception ex) {
                ex.printStackTrace();
                listener.onTranslucent(false);
            }
        }
        return null;
    }
}
