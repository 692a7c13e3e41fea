/*
 * Handles the confirmation to delete the selected emotion items in an edit list. Each selected
 * item is removed from the item store. Items of source type 0 are also deleted locally and dropped
 * from the emotion list, while the keys of all other items are joined with commas and sent in one
 * cancel-publish request. The edit UI is reset right away without waiting for that request, and
 * the empty view is shown if the store ends up empty.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class PublishConfirmListener
  implements ConfirmDialog.OnConfirmListener
{
  public final ArMyEmotionPresenter presenter;
  
  public PublishConfirmListener(ArMyEmotionPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  @Override
  public void onConfirm()
  {
    AppMethodBeat.i(136262);
    // Collects the keys of items not of source type 0; for example, keys 12, 34 and 56 become
    // 12,34,56.
    String keys = "";
    for (ContentItem2 item : (List<ContentItem2>) ArMyEmotionPresenter.getSelectedItems(this.presenter))
    {
      ArMyEmotionPresenter.getItemStore(this.presenter).removeItem(item);
      if (item.getSourceType() == 0)
      {
        EmotionPublishManager.getInstance(ArMyEmotionPresenter.getDeleteContext(this.presenter)).deleteLocal(item.getKey());
        ArMyEmotionPresenter.getEmotionList(this.presenter).remove(item);
      }
      else if (TextUtils.isEmpty(keys))
      {
        // First key, so no comma is placed before it.
        keys = keys + item.getKey();
      }
      else
      {
        // Each later key is preceded by a comma separator.
        StringBuilder builder = new StringBuilder();
        builder.append(keys);
        builder.append(",");
        builder.append(item.getKey());
        keys = builder.toString();
      }
    }
    if (!TextUtils.isEmpty(keys))
    {
      // Copy for the lambda, since keys is reassigned inside the loop.
      String publishedKeys = keys;
      // Published items are removed locally only after the server confirms the cancellation.
      EmotionPublishManager.getInstance(ArMyEmotionPresenter.getPublishContext(this.presenter)).cancelPublish(keys, AccountUtils2.getUserName(), success -> {
        AppMethodBeat.i(136263);
        if (success)
        {
          if (!TextUtils.isEmpty(publishedKeys))
          {
            for (String key : publishedKeys.split(",")) {
              // Each key is parsed as a long id for removal.
              EmotionPublishManager.getInstance(ArMyEmotionPresenter.getRemoveContext(this.presenter)).removeById(Long.parseLong(key));
            }
          }
        }
        else
        {
          // On failure only a toast is shown; the items already removed from the store stay
          // removed.
          ToastUtils.show(ArMyEmotionPresenter.getToastContext(this.presenter), StringRes.cancel_publish_fail_tip, 0);
        }
        AppMethodBeat.o(136263);
      });
    }
    ArMyEmotionPresenter.getEditBar(this.presenter).setEditMode(false);
    ArMyEmotionPresenter.getAdapter(this.presenter).setEditMode(false);
    // Rebinds all but the last two adapter positions with the "edit" payload; with 10 items,
    // positions 0 to 7 are refreshed.
    ArMyEmotionPresenter.getAdapter(this.presenter).notifyItemRangeChanged(0, ArMyEmotionPresenter.getAdapter(this.presenter).getItemCount() - 2, "edit");
    ArMyEmotionPresenter.updateState(this.presenter);
    ArMyEmotionPresenter.getEditBar(this.presenter).getDeleteButton().setEnabled(false);
    // Checked after the removals above, so deleting every item switches to the empty view.
    if (ArMyEmotionPresenter.getItemStore(this.presenter).getCount() == 0) {
      ((EmotionView)this.presenter.getView()).showEmptyView();
    }
    AppMethodBeat.o(136262);
  }
  
  @Override
  public void onCancel() {}
}
