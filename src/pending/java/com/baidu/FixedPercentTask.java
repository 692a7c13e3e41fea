/*
 * Action that, when bound, stops the manager's presenter and sets its skin id to a quarter of the
 * stored percent; the other hooks do nothing and getFlags returns 0.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.skin.diy.SkinDiyConfigResultInfo;

public class FixedPercentTask implements ActionProvider2 {
   public int percent;

   public FixedPercentTask(int i) {
      this.percent = i;
   }

   @Override // com.baidu.ActionProvider2
   public void bind(KeyboardPanel keyboardPanel, DiySkinApplyManager diySkinApplyManager) {
      AppMethodBeat.i(143620);
      // With a null manager, binding does nothing.
      if (diySkinApplyManager != null) {
         diySkinApplyManager.stopPresenter();
         // Integer division truncates: a percent of 50 gives id 12, and anything below 4 gives 0.
         diySkinApplyManager.setSkinId(this.percent / 4);
      }
      AppMethodBeat.o(143620);
   }

   @Override // com.baidu.ActionProvider2
   public int getFlags() {
      return 0;
   }

   @Override // com.baidu.ActionProvider2
   public void attach(DiySkinApplyManager diySkinApplyManager) {
   }

   @Override // com.baidu.ActionProvider2
   public void fillResult(SkinDiyConfigResultInfo skinDiyConfigResultInfo) {
   }

   @Override // com.baidu.ActionProvider2
   public void load() throws Exception {
   }
}
