/*
 * A holder built around a given View and typed as a LoadMoreFooter; it adds no behaviour of its
 * own.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.view.View;

@SuppressLint({"ViewConstructor"})
public class ViewBasedHolder extends BaseViewHolder4 implements LoadMoreFooter {
  public ViewBasedHolder(View view) {
    super(view);
  }
}
