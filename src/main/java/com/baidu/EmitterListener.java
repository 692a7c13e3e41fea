/*
 * Empty interface with no methods, so implementing it adds no behaviour.
 */
package com.baidu;

public interface EmitterListener {}
