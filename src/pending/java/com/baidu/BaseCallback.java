package com.baidu;

/**
 * Adds no members of its own. Everything comes from BaseCallback2.
 */
public abstract interface BaseCallback
  extends BaseCallback2
{}
