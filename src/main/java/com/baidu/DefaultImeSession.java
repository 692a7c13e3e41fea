package com.baidu;

/** The session that {@link ImeProviders} makes while no host sets its own factory. */
public class DefaultImeSession implements ImeSession {
}
