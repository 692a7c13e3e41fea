/*
 * Groups int ids for vertical scrollbar colours, one for each thumb, fast-thumb or popup-text
 * variant and each named platform version.
 */
package com.baidu;

public final class VscrollbarColorIds {
   public static final int torviria_vscrollbar_fastThumbDrawable_color_rom13_5;
   
   public static final int torviria_vscrollbar_fastThumbDrawable_color_rom16_0 = 2131100831;

   public static final int torviria_vscrollbar_fastThumbDrawable_color_vos6_0 = 2131100832;

   public static final int torviria_vscrollbar_fastThumbDrawable_color_vos7_0 = 2131100833;
   
   public static final int torviria_vscrollbar_popupView_text_color_rom13_5;

   public static final int torviria_vscrollbar_popupView_text_color_rom16_0 = 2131100835;

   public static final int torviria_vscrollbar_popupView_text_color_special_rom14_0;

   public static final int torviria_vscrollbar_popupView_text_color_vos6_0;

   public static final int torviria_vscrollbar_thumbDrawable_color_rom13_5;
   
   public static final int torviria_vscrollbar_thumbDrawable_color_rom16_0 = 2131100839;

   public static final int torviria_vscrollbar_thumbDrawable_color_vos6_0  = 2131100840;

   static {
      torviria_vscrollbar_fastThumbDrawable_color_rom13_5 = 2131100830;
      torviria_vscrollbar_popupView_text_color_rom13_5 = 2131100834;
      torviria_vscrollbar_popupView_text_color_special_rom14_0 = 2131100836;
      torviria_vscrollbar_popupView_text_color_vos6_0 = 2131100837;
      torviria_vscrollbar_thumbDrawable_color_rom13_5 = 2131100838;
   }
}
