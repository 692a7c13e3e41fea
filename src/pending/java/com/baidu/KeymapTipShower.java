package com.baidu;

import android.content.Context;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Shows a tip as a popup toast anchored to a view picked from the current keyboard state.
 */
public final class KeymapTipShower implements ToastDisplayer {
   @Override
   public void show(Context context, CharSequence content, int duration) {
      AppMethodBeat.i(2226);
      Preconditions4.checkParameterIsNotNull(context, "context");
      Preconditions4.checkParameterIsNotNull(content, "content");
      View view;
      // The fake soft view is the anchor when the host toggle is on or the layout metrics use it;
      // otherwise the keymap input container view is used.
      if (ModuleManager2.get(ImeHost.class).getToggle().isOn()) {
         view = ModuleManager2.get(PluginUiContract.class).getViewController().getFakeSoftView();
         Preconditions4.checkExpressionValueIsNotNull(view, "findModule(ITemporary::c\u2026ava).iKeymap.fakeSoftView");
      } else if (ModuleManager2.get(PluginUiContract.class).getLayoutMetrics().usesFakeSoftView()) {
         view = ModuleManager2.get(PluginUiContract.class).getViewController().getFakeSoftView();
         Preconditions4.checkExpressionValueIsNotNull(view, "findModule(ITemporary::c\u2026ava).iKeymap.fakeSoftView");
      } else {
         view = ModuleManager2.get(ImeHost.class).getLayoutSettings().getKeymapInputContainerView();
         Preconditions4.checkExpressionValueIsNotNull(view, "findModule(IPanel::class\u2026.keymapInputContainerView");
      }

      ToastUtil.PopupToast.Builder builder = ToastUtil.PopupToast.newBuilder();
      builder.setAnchorView(view);
      // The duration argument is not read; the tip always lasts 1500 ms.
      builder.setDuration(1500);
      // 80 is Gravity.BOTTOM, applied together with a 50 dp Y offset.
      builder.setGravity(80);
      builder.setYOffset(DensityUtils2.dpToPx(50.0F));
      builder.setContentView(new TipView(context, content, ModuleManager2.get(PluginUiContract.class).getSettings().getTipStyle()));
      ToastUtil.showOnUiThread(builder.build(), 0);
      AppMethodBeat.o(2226);
   }
}
