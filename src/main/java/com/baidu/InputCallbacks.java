package com.baidu;

/**
 * The input side that a floating popup was opened for, kept by FloatPopupBase when given. The
 * popups call nothing on it; it marks who receives their results.
 */
public interface InputCallbacks {
}
