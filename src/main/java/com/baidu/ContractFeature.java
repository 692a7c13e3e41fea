package com.baidu;

/**
 * Adds no members to SkinPreviewContract and only gives the type a distinct name.
 */
public interface ContractFeature extends SkinPreviewContract {}
