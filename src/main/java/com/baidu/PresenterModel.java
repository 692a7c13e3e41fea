package com.baidu;

/**
 * The model of the default presenter; it holds no state of its own.
 */
public final class PresenterModel {
}
