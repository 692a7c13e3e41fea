package com.baidu;

/**
 * A node of the language tree (language, input type, layout) that knows the node it hangs under.
 *
 * @param <P> the kind of the parent node
 */
public interface ParentAware<P> {

    void setParent(P parent);

    /** The node this one was added to, or null before it was added. */
    P getParent();
}
