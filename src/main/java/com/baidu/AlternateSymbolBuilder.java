package com.baidu;

/**
 * The key light of a keyboard type in its alternate (full) layout: like
 * {@link DefaultSymbolBuilder}, but the keys are grouped into columns and the light sweeps over
 * them from left to right.
 */
public class AlternateSymbolBuilder extends DefaultSymbolBuilder {

    @Override
    protected int lineOf(KeyItem2 key) {
        return key.bounds.left;
    }

    @Override
    protected int lineEndOf(KeyItem2 key) {
        return key.bounds.right;
    }

    /** Version 1: lines are columns. */
    @Override
    public int getVersion() {
        return 1;
    }
}
