/*
 * Coroutine context element whose value of type S is read and written per context.
 */
package com.baidu;

import kotlin.coroutines.CoroutineContext;

public interface ContextValueElement<S> extends CoroutineContext.Element {
   S getValue(CoroutineContext context);

   void setValue(CoroutineContext context, S value);
}
