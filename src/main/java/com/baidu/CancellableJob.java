/*
 * Coroutine Job that can also produce the CancellationException describing its cancellation.
 */
package com.baidu;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public abstract interface CancellableJob
  extends Job
{
  public abstract CancellationException createCancellation();
}
