package com.baidu;

/**
 * Declares no members of its own and only extends SkinPreviewContract.
 */
public interface ListProvider extends SkinPreviewContract{

}
