package com.baidu;

/**
 * Error handler over Throwable; subclasses supply handleError.
 */
public abstract class ThrowableConsumer extends LinkedNode implements UnaryFunction<Throwable, UnitValue> {
    public abstract void handleError(Throwable th);
}
