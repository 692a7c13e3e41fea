/*
 * Base panel that gives fixed default results for every view callback, so subclasses override only
 * what they handle. It also tracks a panel color that follows night mode.
 */
package com.baidu;

import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.baidu.input_vivo.R;

public abstract class PanelBase implements ViewCallbacks {
   /**
    * Set from resources in night mode and reset to -1 whenever night mode is off.
    */
   public int panelColor = -1;

   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
      return false;
   }

   @Override
   public IBinder getWindowToken() {
      return null;
   }

   @Override
   public void layout(int left, int top, int right, int bottom) {
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      return false;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // Returns true, so the panel consumes touches by default, while dispatch and intercept
      // return false.
      return true;
   }

   @Override
   public boolean interceptTouchEvent(MotionEvent event) {
      return false;
   }

   @Override
   public void onWindowVisibilityChanged(int visibility) {
   }

   public void applyNightTheme(boolean night) {
      if(night) {
         // Reads the night color through the global IME service, which must already be set when
         // night is true.
         this.panelColor = ImeGlobal.imeService.getResources().getColor(R.color.panel_background_color_night);
      } else {
         this.panelColor = -1;
      }

   }

   @Override
   public void onLayoutChanged(boolean changed, int left, int top, int right, int bottom) {
   }
}
