/*
 * Contract for a request that is begun, paused or cleared, and queried for its state and its
 * equivalence to another request.
 */
package com.baidu;

public interface ImageRequest {
    void begin();

    void clear();

    boolean isEquivalentTo(ImageRequest other);

    boolean isRunning();

    boolean isComplete();

    boolean isResourceSet();

    boolean isCancelled();

    void pause();
}
