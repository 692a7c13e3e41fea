/*
 * Implements PagerUpdateListener with an empty onUpdate that ignores every update.
 */
package com.baidu;

public class NoOpListener3 implements PagerUpdateListener {
    @Override // com.baidu.PagerUpdateListener
    public void onUpdate(PagerState pagerState, int i, float f) {
    }
}
