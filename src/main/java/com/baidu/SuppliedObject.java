package com.baidu;

/**
 * The object that {@link SuppliedObjectFactory} hands out, a new one on each call; it holds no
 * state.
 */
public class SuppliedObject {
}
