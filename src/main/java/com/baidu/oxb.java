/*
 * Single-method interface whose a takes an RxJava Observer of T or of any supertype of T.
 */
package com.baidu;

public interface oxb<T> {
    void a(io.reactivex.Observer<? super T> observer);
}
