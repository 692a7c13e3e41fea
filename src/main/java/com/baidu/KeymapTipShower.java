/*
 * Shows a short tip as a popup toast anchored to the keyboard's keymap view: 1.5 seconds long,
 * gravity 80 (Gravity.BOTTOM), offset 50 dp, with the text wrapped in a TipView. Both arguments
 * must be non-null, and nothing is shown when there is no service, no keymap view manager or no
 * view to anchor to.
 */
package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class KeymapTipShower implements ToastDisplayer {
   @Override
   public void show(Context context, CharSequence content, int duration) {
      AppMethodBeat.i(2226);
      Preconditions4.checkParameterIsNotNull(context, "context");
      Preconditions4.checkParameterIsNotNull(content, "content");
      // The keyboard's keymap view is the anchor; without a keyboard on show there is none.
      if (ImeGlobal.imeService == null || ImeGlobal.imeService.getKeymapViewManager() == null) {
         AppMethodBeat.o(2226);
         return;
      }
      View view = ImeGlobal.imeService.getKeymapViewManager().getKeymapView();
      if (view == null) {
         AppMethodBeat.o(2226);
         return;
      }

      // Each call builds a new toast, so repeated tips are shown as separate popups.
      ToastUtil.PopupToast.Builder builder = ToastUtil.PopupToast.newBuilder();
      builder.setAnchorView(view);
      builder.setDuration(1500);
      builder.setGravity(80);
      builder.setYOffset(AppConfig3.dpToPx(50.0F));
      builder.setContentView(new TipView(context, content));
      ToastUtil.showOnUiThread(builder.build(), 0);
      AppMethodBeat.o(2226);
   }
}
