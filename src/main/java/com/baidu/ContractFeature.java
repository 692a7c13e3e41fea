package com.baidu;

/**
 * Adds no members to ItemViewHolder8 and only gives the type a distinct name.
 */
public interface ContractFeature extends ItemViewHolder8 {}
