/*
 * Adds no members; implementers take on only BaseCallback2's contract.
 */
package com.baidu;

public interface PluginListener extends BaseCallback2 {
}
