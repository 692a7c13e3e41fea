package com.baidu;

/**
 * The component that ComponentImplProvider supplies, a fresh one per call; it holds no state.
 */
public class ComponentImpl {
}
