/*
 * Disposable coroutine handle that exposes its parent Job and accepts error causes.
 */
package com.baidu;

public abstract interface ChildHandle
  extends kotlinx.coroutines.DisposableHandle
{
  public abstract boolean handleError(Throwable cause);
  
  public abstract kotlinx.coroutines.Job getParent();
}
