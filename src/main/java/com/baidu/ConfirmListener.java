/*
 * Delete-confirmation callback for an EmotionManageView: confirming deletes the selection through
 * its presenter and then leaves edit mode, while cancelling does nothing.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ConfirmListener implements EmojiManagerView.DeleteCallback {
  public final EmotionManageView owner;

  public ConfirmListener(EmotionManageView owner) {
    this.owner = owner;
  }

  @Override
  public void onConfirmDelete() {
    AppMethodBeat.i(133125);
    EmotionManageView.getPresenter(owner).deleteSelected();
    EmotionManageView.getPresenter(owner).exitEditMode();
    AppMethodBeat.o(133125);
  }

  @Override
  public void onCancel() {
  }
}
