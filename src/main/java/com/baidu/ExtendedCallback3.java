/*
 * Subtype of EffectCallback that declares no members of its own.
 */
package com.baidu;

public interface ExtendedCallback3 extends EffectCallback {
}
