/*
 * Contract for showing CharSequence content in a given context for a given duration value.
 */
package com.baidu;

import android.content.Context;

public interface ToastDisplayer {

  void show(Context context, CharSequence content, int duration);
}
