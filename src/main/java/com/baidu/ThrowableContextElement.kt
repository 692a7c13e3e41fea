/*
 * Carries a Throwable in a coroutine context; the companion is the key, so
 * context[ThrowableContextElement] returns it.
 */
package com.baidu

import kotlin.coroutines.CoroutineContext

/**
 * Throwable element for coroutine context.
 */
internal class ThrowableContextElement(
    val t: Throwable
) : CoroutineContext.Element {

    companion object Companion : CoroutineContext.Key<ThrowableContextElement>

    override val key: CoroutineContext.Key<*> = Companion
}
