package com.baidu.input.optimization;

import com.baidu.CandidateView3;

/**
 * The candidate list of the list keyboards when the optimised main/sub list is on (the keyboard
 * picks it over the plain list through ImeGlobal.useMainSubList()). It lays out and draws as the
 * plain candidate list does; the one difference is that it remembers which entries of the main
 * list lead to a sub-list, so the keyboard can tell the two apart.
 */
public class MainSubListWrapper extends CandidateView3 {
    /** The positions of the main list whose entries open a sub-list. */
    private final java.util.BitSet subListEntries = new java.util.BitSet();

    public MainSubListWrapper() {
        super();
    }

    /** Marks whether the entry at the position opens a sub-list. */
    public void setHasSubList(int position, boolean hasSubList) {
        if (position >= 0) {
            subListEntries.set(position, hasSubList);
        }
    }

    /** Whether the entry at the position opens a sub-list. */
    public boolean hasSubList(int position) {
        return position >= 0 && subListEntries.get(position);
    }

    /** Forgets every sub-list mark (a new list came in). */
    public void clearSubLists() {
        subListEntries.clear();
    }
}
