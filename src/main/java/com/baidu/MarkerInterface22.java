package com.baidu;

/**
 * Declares no methods, so implementing it adds no code.
 */
public interface MarkerInterface22 {
}
