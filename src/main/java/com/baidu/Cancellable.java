/*
 * Contract for work that can be cancelled and asked whether it has been.
 */
package com.baidu;

public interface Cancellable {

    boolean isCancelled();

    void cancel();
}
