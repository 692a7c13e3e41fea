/*
 * Abstract queue base that pairs the JDK AbstractQueue skeleton with Pollable and declares no
 * members of its own.
 */
package com.baidu;

import java.util.AbstractQueue;

public abstract class AbstractBoundedQueue<E> extends AbstractQueue<E> implements Pollable<E> {
}
