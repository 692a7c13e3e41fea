/*
 * Holds a menu item's icon, title and display order, with equality over all three fields and a
 * readable debug string.
 */
package com.baidu;

import android.graphics.drawable.Drawable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class MenuItemData2 {
   public Drawable icon;
   public String title;
   public int order;

   public MenuItemData2(Drawable icon, String title, int order) {
      this.icon = icon;
      this.title = title;
      this.order = order;
   }

   public Drawable getIcon() {
      return this.icon;
   }

   public int getOrder() {
      return this.order;
   }

   public String getTitle() {
      return this.title;
   }

   /**
    * Requires exactly the same class, so a subclass instance never equals this one, even when its
    * fields match.
    */
   @Override
   public boolean equals(Object other) {
      AppMethodBeat.i(2819);
      if (this == other) {
         AppMethodBeat.o(2819);
         return true;
      } else if (other != null && MenuItemData2.class == other.getClass()) {
         MenuItemData2 item = (MenuItemData2)other;
         boolean equal;
         // Order is compared first, then icon, then title. A null icon or title on this object
         // throws NullPointerException once the earlier checks pass.
         if (this.order == item.order && this.icon.equals(item.icon)) {
            equal = this.title.equals(item.title);
         } else {
            equal = false;
         }

         AppMethodBeat.o(2819);
         return equal;
      } else {
         AppMethodBeat.o(2819);
         return false;
      }
   }

   @Override
   public String toString() {
      AppMethodBeat.i(2825);
      String text = "MenuView{icon=" + this.icon + ", title='" + this.title + '\'' + ", order=" + this.order + '}';
      AppMethodBeat.o(2825);
      return text;
   }
}
