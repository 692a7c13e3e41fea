package com.baidu;

/**
 * Declares no members, so implementing it requires no methods.
 */
public abstract interface Marker
{
}
