package com.baidu;

/**
 * Tagging interface without members.
 */
public interface Tag2 {
}
