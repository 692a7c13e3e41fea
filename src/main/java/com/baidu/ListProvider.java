package com.baidu;

/**
 * Declares no members of its own and only extends ItemViewHolder8.
 */
public interface ListProvider extends ItemViewHolder8{

}
