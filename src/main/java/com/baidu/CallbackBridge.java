package com.baidu;

/**
 * Gives the BaseCallback2 contract another name and adds no methods of its own.
 */
public interface CallbackBridge extends BaseCallback2 {}
