/*
 * Abstract base for Patcher implementations; it adds no members of its own.
 */
package com.vivo.upgradelibrary.common.patch;

public abstract class BasePatcher implements Patcher {}
