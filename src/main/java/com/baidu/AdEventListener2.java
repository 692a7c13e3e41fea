/*
 * Callbacks for an ad's show, load, error, click and skip events, each with a code, plus close.
 */
package com.baidu;

public interface AdEventListener2 {
   void onAdShow(int code);

   void onAdLoad(int code);

   void onAdError(int code);

   void onAdClick(int code);

   void onAdSkip(int code);

   void onAdClose();
}
