package com.baidu;

/**
 * Declares no members of its own beyond those of SkinPreviewContract.
 */
public interface CompositeContract extends SkinPreviewContract {
}
