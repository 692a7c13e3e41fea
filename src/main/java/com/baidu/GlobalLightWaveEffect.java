/*
 * A BaseGlobalEffect with no members of its own.
 */
package com.baidu;

public class GlobalLightWaveEffect extends BaseGlobalEffect {
}
