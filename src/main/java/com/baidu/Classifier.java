package com.baidu;

/**
 * Marks a type that classifies values; it asks for no member.
 */
public interface Classifier {
}
