package com.baidu;

/**
 * Implements Placeholder2 and adds no members of its own.
 */
public final class EmptyPlaceholder implements Placeholder2 {

    /**
     * Instances can only be created within this package. (The other version of this class passed
     * null to a base class, PlaceholderBase, that the program does not have.)
     */
    protected EmptyPlaceholder() {
    }
}
