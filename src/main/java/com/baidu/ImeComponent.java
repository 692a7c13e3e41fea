/*
 * Combines ImeLayerA, TraceBootstrap and ImeLayerC into one type and adds no members of its own.
 */
package com.baidu;

public interface ImeComponent extends ImeLayerA, TraceBootstrap, ImeLayerC {
}
