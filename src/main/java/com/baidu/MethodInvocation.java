/*
 * Exposes a method call: its source, its arguments as one object and as an array, and the object
 * it was made on.
 */
package com.baidu;

public abstract interface MethodInvocation {
    public abstract Named2 getInvocationSource();

    public abstract Object getArgs();

    public abstract Object[] getArgArray();

    public abstract Object getTarget();

    public static abstract interface InvocationSource {
        public abstract Named2 getSourceMethod();

        @Override
        public abstract String toString();
    }
}
