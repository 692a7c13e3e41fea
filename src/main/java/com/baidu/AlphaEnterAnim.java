package com.baidu;

/**
 * An alpha (fade-in) entrance animation that a caller hands to a light effect to configure it.
 */
public interface AlphaEnterAnim {

    /** Applies this entrance animation's settings. */
    void apply();
}
