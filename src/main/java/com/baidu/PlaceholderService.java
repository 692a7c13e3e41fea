package com.baidu;

/** A module that only holds its place in the module table (DefaultPlaceholder serves it). */
public interface PlaceholderService {
}
