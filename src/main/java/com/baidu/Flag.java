/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.baidu;

public abstract interface Flag
{
}
