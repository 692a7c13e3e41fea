/*
 * Abstract type that is both a lock-free linked-list node from the coroutines library and a
 * Throwable-to-Unit function. Subclasses supply handleError and invoke.
 */
package com.baidu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class ThrowableConsumer extends LockFreeLinkedListNode implements Function1<Throwable, Unit> {
    public abstract void handleError(Throwable th);
}
