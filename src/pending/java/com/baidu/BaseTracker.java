/*
 * Abstract base that implements Provider2 and declares no members of its own.
 */
package com.baidu;

public abstract class BaseTracker implements Provider2 {
}
