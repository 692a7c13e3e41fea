package com.baidu;

/**
 * Gives the CTA permission state of a permission type (a permission flag such as 2 for storage or
 * 1024 for SMS), or null when it knows no state for that type.
 */
public interface IndexedProvider {
    PanelState get(int type);
}
