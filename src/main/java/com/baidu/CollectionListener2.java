/*
 * Interface that adds no methods to BaseCallback2.
 */
package com.baidu;

public interface CollectionListener2 extends BaseCallback2 {
}
