package com.baidu;

/**
 * Members of {@link LayoutHost} that name classes still pending (the candidate area's layout);
 * they move into LayoutHost when these classes come into the build.
 */
public interface LayoutHost {

    /** The candidate area's layout that the host shows now (its styles, animation and sound), or null. */
    CandLayout getLayout();
}
