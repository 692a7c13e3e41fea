/*
 * Returns the same text style resource whatever context is passed.
 */
package com.baidu;

import android.content.Context;

public class PopupTextStyle {
   public static int getTextStyleRes(Context context) {
      return LayoutIds12.torviria_tipspopupwindow_text_rom14_0;
   }
}
