package com.baidu;

/**
 * The root of the message-or-builder types; BaseCallback2 extends it.
 */
public abstract interface BaseCallback
{}
