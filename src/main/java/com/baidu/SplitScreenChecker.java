/*
 * Decides whether the screen is split by asking the window manager service, reached by reflection
 * on hidden classes, for its docked stack side; any value but -1 means split.
 */
package com.baidu;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * @ClassName SplitScreenChecker
 * @Description 输入法分屏信息获取实现类
 */
public class SplitScreenChecker extends ImeWindowChecker {
   @Override
   public boolean isSplitScreenActive(Context context, EditorInfo editorInfo) {
      AppMethodBeat.i(116249);
      boolean isSplitScreenActive = false;
      try {
         Object wmService = Class.forName("android.view.WindowManagerGlobal").getMethod("getWindowManagerService").invoke(null);
         Object dockedStackSide = Class.forName("android.view.IWindowManager").getMethod("getDockedStackSide").invoke(wmService);
         // A reply that is not an Integer makes cast throw, which the catch maps to false.
         isSplitScreenActive = Integer.class.cast(dockedStackSide).intValue() != -1;
      } catch (Exception e) {
         // hidden API not available: treat as not split
      }
      AppMethodBeat.o(116249);
      return isSplitScreenActive;
   }
}
