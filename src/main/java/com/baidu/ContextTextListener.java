/*
 * Callback interface that receives a text message together with a Context.
 */
package com.baidu;

import android.content.Context;

public interface ContextTextListener {
  void onMessage(Context ctx, String msg);
}
