/*
 * Empty interface that declares no methods, so implementers take on no obligations.
 */
package com.baidu;

public interface ResultListener {
}
