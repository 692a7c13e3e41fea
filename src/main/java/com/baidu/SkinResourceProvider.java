package com.baidu;

/**
 * Answers whether a resource of the current skin (an image, a light frame, a sound) is at hand, for
 * the readiness checks ({@link ResultCheckTask}) that items drawn from the skin wait on.
 */
public interface SkinResourceProvider {
    /** True when the resource that the task names is at hand. */
    boolean process(ResultCheckTask task);
}
