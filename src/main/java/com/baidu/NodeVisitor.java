package com.baidu;

/**
 * A generic visitor over the supported node types.
 */
public interface NodeVisitor<T> {
    /**
     * Visits a {@link DataSourceProvider} node.
     * @param source the node to visit
     * @return the result of visiting this node
     */
    T visit(DataSourceProvider source);

    /**
     * Visits a {@link SmearTrailApi} node.
     * @param source the node to visit
     * @return the result of visiting this node
     */
    T visit(SmearTrailApi source);

    /**
     * Visits a {@link StickerPackSource} node.
     * @param stickerPackSource the node to visit
     * @return the result of visiting this node
     */
    T visit(StickerPackSource stickerPackSource);
}
