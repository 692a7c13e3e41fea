/*
 * Creates a view for a sticker category and later binds a StickerCategoryBean to it, reporting
 * through an AnchorBoundsCallback.
 */
package com.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface ItemViewFactory {

  View createView(Context context, ViewGroup parent);

  void bindView(StickerCategoryBean stickerCategoryBean, View view, AnchorBoundsCallback callback);

}
