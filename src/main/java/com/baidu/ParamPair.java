package com.baidu;

/**
 * A place on the main screen: a tab (its key) and the inner tab shown in it (-1 for none).
 */
public class ParamPair {
    public final int tab;
    public final int subTab;

    public ParamPair(int tab, int subTab) {
        this.tab = tab;
        this.subTab = subTab;
    }
}
