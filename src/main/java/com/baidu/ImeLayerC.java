package com.baidu;

/**
 * The third of the layer types that an ImeComponent is. No caller uses a member of it yet, so it
 * declares none.
 */
public interface ImeLayerC {
}
