/*
 * Adapts window-extension split-info updates to a result callback: each list received is
 * translated by the adapter and passed straight to onResults.
 */
package com.baidu;

import android.annotation.SuppressLint;

import androidx.window.extensions.embedding.SplitInfo;

import java.util.List;
import java.util.function.Consumer;

@SuppressLint({"NewApi"})
public final class SplitInfoConsumer implements Consumer<List<? extends SplitInfo>> {
   public final ResultSource.ResultCallback callback;
   public final SplitInfoAdapter adapter;

   public SplitInfoConsumer(ResultSource.ResultCallback callback, SplitInfoAdapter adapter) {
      super();
      this.callback = callback;
      this.adapter = adapter;
   }

   @Override
   public void accept(List<? extends SplitInfo> splitInfoList) {
      // Translation and delivery run on the thread that calls accept; the consumer adds no thread
      // switch.
      this.callback.onResults(this.adapter.translate(splitInfoList));
   }
}
