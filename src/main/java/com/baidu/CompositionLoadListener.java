/*
 * Single-method callback that receives a loaded LottieComposition.
 */
package com.baidu;

public interface CompositionLoadListener {
  void onCompositionLoaded ( LottieComposition lottieComposition );
}
