/*
 * Lays out, draws and hit-tests a horizontal tab bar and keeps track of a pressed tab and a
 * selected tab. setTabBarInfo must run before setTabs, because setTabs calls layoutTabs, which
 * reads the bar bounds, tab size and spacing from tabBarInfo. draw also needs textStyle from
 * setTabBarInfo. A touch goes through onTouchDown, which records the tab under the finger, then
 * onTouchMove, which selects that tab if the finger is still inside it and then clears the press.
 * selectTab passes the chosen id to the platform environment unless the id is -1; selectTabById
 * changes only the local selection.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;
import com.baidu.input.ime.keymap.keyaction.more.MoreCandTab;
import com.baidu.input.ime.params.enumtype.FacadeState;
import com.baidu.input_vivo.R;

public class MoreCandTabView implements TabBarInterface {
   /**
    * Drawer for the bar background, looked up from tabBarInfo.backgroundStyle.
    */
   public FacadeDrawer normalDrawer;
   /**
    * Drawer for each tab's background, drawn in PRESSED state when the tab is active.
    */
   public FacadeDrawer pressedDrawer;
   /**
    * Supplies the text size and the normal and pressed text colors; draw reads it without a null
    * check.
    */
   public FacadeDrawer textStyle;
   public LayoutInfo tabBarInfo;
   public MoreCandTabView.Tab[] tabs;
   /**
    * A copy of the pressed tab's bounds taken at touch down; it is null whenever pressedTab is
    * null, since both are set together and cleared together.
    */
   public Rect hitRect;
   public Paint paint;
   public MoreCandTabView.Tab pressedTab;
   public MoreCandTabView.Tab selectedTab;

   public MoreCandTabView() {
      AppMethodBeat.i(148018);
      this.pressedTab = null;
      this.selectedTab = null;
      this.paint = new TypefacePaint();
      this.paint.setAntiAlias(true);
      AppMethodBeat.o(148018);
   }

   public void draw(Canvas canvas, int offset) {
      AppMethodBeat.i(148019);
      // Nothing is drawn until setTabs has run and the tab count reaches the minimum from the
      // more-candidates config.
      if (this.tabs != null && this.tabs.length >= ImeEnvironment.getInstance().getMoreCandConfig().getMinTabCount()) {
         Rect rect = new Rect(this.tabBarInfo.bounds);
         // The offset shifts copies of the bounds horizontally, so the stored bounds used for hit
         // tests stay where they are.
         rect.offset(offset, 0);
         if (this.normalDrawer != null) {
            this.normalDrawer.draw(canvas, this.paint, rect, FacadeState.NORMAL, (byte)0);
         }

         for(int i = 0; i < this.tabs.length; ++i) {
            String label = this.tabs[i].title;
            Rect tabRect = new Rect(this.tabs[i].bounds);
            tabRect.offset(offset, 0);
            FacadeState state;
            if (this.pressedDrawer != null) {
               if (this.isTabActive(this.tabs[i])) {
                  state = FacadeState.PRESSED;
               } else {
                  state = FacadeState.NORMAL;
               }

               this.pressedDrawer.draw(canvas, this.paint, tabRect, state, (byte)0);
            }

            int tabColor;
            if (this.isTabActive(this.tabs[i])) {
               tabColor = this.textStyle.pressedTextColor;
            } else {
               tabColor = this.textStyle.textColor;
            }

            float textSize = this.textStyle.textSize;
            this.paint.setTextSize(textSize);
            this.paint.setColor(tabColor);
            this.paint.setTextAlign(Paint.Align.CENTER);
            // Adding a third of the text size to the center y moves the baseline down so the text
            // sits near the middle. With a text size of 30, the baseline lands 10 px below the
            // tab's center.
            canvas.drawText(label, tabRect.centerX(), tabRect.centerY() + textSize / 3.0F, this.paint);
         }
      }

      AppMethodBeat.o(148019);
   }

   public boolean onTouchMove(int x, int y) {
      AppMethodBeat.i(148023);
      // A selection only happens with two or more tabs, when the finger is still inside the rect
      // recorded at touch down, and when the pressed tab differs from the selected one. The method
      // always returns false.
      if (this.tabs != null && this.tabs.length > 1 && this.hitRect != null && this.hitRect.contains(x, y) && (this.selectedTab == null || this.pressedTab.id != this.selectedTab.id)) {
         this.selectTab(this.pressedTab);
      }

      // The press is cleared whether or not a tab was selected.
      this.clearPressed();
      AppMethodBeat.o(148023);
      return false;
   }

   public final void layoutTabs() {
      AppMethodBeat.i(148027);
      int[] tabSize = this.tabBarInfo.tabSize;
      int tabWidth = tabSize[0];
      int tabHeight = tabSize[1];
      int segmentSpan = this.tabBarInfo.tabSpacing;
      Rect tabBarRect = new Rect(this.tabBarInfo.bounds);
      tabBarRect.width();
      int tabX = tabBarRect.left;
      int tabY = tabBarRect.top;
      // a fixed tab size is centered in the bar, otherwise the tabs share its width
      if (tabHeight > 0 && tabWidth > 0) {
         // Example: a bar 300 wide with three tabs 80 wide and spacing 10 has a total of 260, so
         // the first tab starts 20 px in from the left and the row is centered.
         int totalWidth = this.tabs.length * tabWidth + (this.tabs.length - 1) * segmentSpan;
         tabX += (tabBarRect.width() - totalWidth) / 2;
         tabY = tabBarRect.top + (tabBarRect.height() - tabHeight) / 2;
      } else {
         // Example: a bar 300 wide with three tabs and spacing 10 gives (300 - 20) / 3 = 93 per
         // tab; integer division leaves 1 px unused at the right end.
         tabWidth = (tabBarRect.width() - (this.tabs.length - 1) * segmentSpan) / this.tabs.length;
         tabHeight = tabBarRect.height();
      }

      for(int i = 0; i < this.tabs.length; ++i) {
         Rect segmentRect = new Rect(tabX, tabY, tabX + tabWidth, tabY + tabHeight);
         this.tabs[i].bounds.set(segmentRect);
         // Each tab starts one tab width plus the spacing after the previous one.
         tabX += segmentRect.width() + segmentSpan;
      }

      AppMethodBeat.o(148027);
   }

   public void clearPressed() {
      this.hitRect = null;
      this.pressedTab = null;
   }

   public boolean selectNextTab() {
      AppMethodBeat.i(148030);
      // Returns false without changes when nothing is selected or there are fewer than two tabs.
      if (this.selectedTab != null && this.tabs != null && this.tabs.length > 1) {
         for(int i = 0; i < this.tabs.length; ++i) {
            if (this.selectedTab.id == this.tabs[i].id) {
               // The search wraps around: with three tabs and the last one selected, the first
               // becomes selected. If no tab matches the selected id, the selection stays as it is
               // but is still passed to selectTab.
               if (i < this.tabs.length - 1) {
                  this.selectedTab = this.tabs[i + 1];
               } else {
                  this.selectedTab = this.tabs[0];
               }
               break;
            }
         }

         this.selectTab(this.selectedTab);
         AppMethodBeat.o(148030);
         return true;
      } else {
         AppMethodBeat.o(148030);
         return false;
      }
   }

   public boolean hasMultipleTabs() {
      return this.tabs != null && this.tabs.length > 1;
   }

   public final void selectTab(MoreCandTabView.Tab tab) {
      AppMethodBeat.i(148024);
      this.selectedTab = tab;
      // The tab must not be null. The placeholder tab that setTabs creates has id -1 and is never
      // sent to the platform environment.
      if (this.selectedTab.id != -1) {
         IptCoreManager.getPlatformEnv().setMoreCandTab(tab.id);
      }

      AppMethodBeat.o(148024);
   }

   public int getHeight() {
      AppMethodBeat.i(148028);
      int height;
      // Gives 0 until layout info with bounds has been set.
      if (this.tabBarInfo != null && this.tabBarInfo.bounds != null) {
         height = this.tabBarInfo.bounds.height();
         AppMethodBeat.o(148028);
         return height;
      } else {
         height = 0;
         AppMethodBeat.o(148028);
         return height;
      }
   }

   /**
    * With DeviceRomInfo enabled and input state type 35, every tab draws as active. Otherwise a tab
    * is active if it matches the pressed or the selected tab by id.
    */
   public final boolean isTabActive(MoreCandTabView.Tab tab) {
      AppMethodBeat.i(148020);
      if (DeviceRomInfo.isEnabled() && ImeGlobal.imeService.inputModeController.currentType == 35) {
         AppMethodBeat.o(148020);
         return true;
      } else {
         boolean active;
         if (this.pressedTab != null && this.pressedTab.id == tab.id) {
            active = true;
            AppMethodBeat.o(148020);
            return active;
         } else {
            if (this.selectedTab != null && tab.id == this.selectedTab.id) {
               active = true;
            } else {
               active = false;
            }

            AppMethodBeat.o(148020);
            return active;
         }
      }
   }

   public void setTabBarInfo(LayoutInfo layoutInfo) {
      AppMethodBeat.i(148021);
      this.tabBarInfo = layoutInfo;
      // Each drawer is the first item StyleIndex finds for that style.
      this.normalDrawer = StyleIndex.findFirstItem(this.tabBarInfo.backgroundStyle);
      this.pressedDrawer = StyleIndex.findFirstItem(this.tabBarInfo.tabStyle);
      this.textStyle = StyleIndex.findFirstItem(this.tabBarInfo.textStyle);
      // A refresh is requested so the bar redraws with the new layout and styles.
      ImeGlobal.imeService.uiController.refresh();
      AppMethodBeat.o(148021);
   }

   public boolean onTouchDown(int x, int y) {
      AppMethodBeat.i(148022);
      // Any earlier press is dropped before a new hit test.
      this.clearPressed();
      if (this.tabs != null && this.tabs.length > 1) {
         int i = 0;

         while(i < this.tabs.length) {
            // The first tab whose bounds contain the point wins; returning true claims the touch.
            if (this.tabs[i].bounds.contains(x, y)) {
               // A copy is taken, so a later layoutTabs does not move the area checked in
               // onTouchMove.
               this.hitRect = new Rect(this.tabs[i].bounds);
               this.pressedTab = this.tabs[i];
               AppMethodBeat.o(148022);
               return true;
            }

            ++i;
         }
      }

      boolean result = false;
      AppMethodBeat.o(148022);
      return result;
   }

   public void setTabs(MoreCandTab[] tabs) {
      AppMethodBeat.i(148025);
      // Real tabs copy their title and id, but selectedTab is left alone. isTabActive compares by
      // id, so an earlier selection still shows if a tab with the same id exists.
      if (tabs != null && tabs.length != 0) {
         this.tabs = new MoreCandTabView.Tab[tabs.length];

         for(int i = 0; i < this.tabs.length; ++i) {
            this.tabs[i] = new MoreCandTabView.Tab();
            this.tabs[i].title = tabs[i].getTitle();
            this.tabs[i].id = tabs[i].getId();
            this.tabs[i].bounds = new Rect();
         }
      } else {
         // With no tabs given, one placeholder tab with id -1 is created, titled for the input
         // mode, and selected.
         this.tabs = new MoreCandTabView.Tab[1];
         this.tabs[0] = new MoreCandTabView.Tab();
         this.tabs[0].title = this.getDefaultTabTitle();
         this.tabs[0].bounds = new Rect();
         this.tabs[0].id = -1;
         this.selectedTab = this.tabs[0];
      }

      this.layoutTabs();
      AppMethodBeat.o(148025);
   }

   public final String getDefaultTabTitle() {
      AppMethodBeat.i(148026);
      ImeService imeService = ImeGlobal.imeService;
      // Input type 33 uses R.string.py, type 35 uses R.string.wb, and every other type falls back
      // to R.string.py.
      if (imeService.inputModeController.currentType == 33) {
         String pinyinTitle = imeService.getResources().getString(R.string.py);
         AppMethodBeat.o(148026);
         return pinyinTitle;
      } else if (imeService.inputModeController.currentType == 35) {
         String wubiTitle = imeService.getResources().getString(R.string.wb);
         AppMethodBeat.o(148026);
         return wubiTitle;
      } else {
         String defaultTitle = imeService.getResources().getString(R.string.py);
         AppMethodBeat.o(148026);
         return defaultTitle;
      }
   }

   /**
    * Unlike selectTab, this does not notify the platform environment. If several tabs share the
    * id, the last one wins; if none matches, the selection is unchanged.
    */
   public void selectTabById(MoreCandTab tab) {
      AppMethodBeat.i(148029);
      if (this.tabs != null) {
         MoreCandTabView.Tab[] tabs = this.tabs;
         int count = tabs.length;

         for(int index = 0; index < count; ++index) {
            MoreCandTabView.Tab t = tabs[index];
            if (t.id == tab.getId()) {
               this.selectedTab = t;
            }
         }
      }

      AppMethodBeat.o(148029);
   }

   /**
    * The bounds are filled in by layoutTabs and read by draw and onTouchDown.
    */
   public static class Tab {
      public String title;
      public Rect bounds;
      public int id;
   }
}
