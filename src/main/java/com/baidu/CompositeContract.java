package com.baidu;

/**
 * Declares no members of its own beyond those of ItemViewHolder8.
 */
public interface CompositeContract extends ItemViewHolder8 {
}
