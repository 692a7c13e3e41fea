/*
 * A view that draws the candidate bar, plus its overlay when that is visible, and is hosted in a
 * popup placed relative to an anchor view. createPopup picks an AnchoredPopup or a
 * FloatPopupWindow-backed LegacyPopupWindow by skin mode, and showAt rebuilds the popup if that
 * mode has changed since. While the popup is shown, a LayoutListener on the host container view
 * re-measures the candidate bar after each global layout and moves the popup through updateOffset.
 * The last anchor and height are kept so show can repeat the last placement.
 */
package com.baidu;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewTreeObserver;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public final class ImePopupView extends View {
   /**
    * Built once in the static initializer and passed to TraceManager2 with each first
    * showAtLocation call.
    */
   public static JoinPoint.StaticPart joinPoint = null;
   /**
    * Non-null only while registered on the container view; addLayoutListener and
    * removeLayoutListener keep that pairing.
    */
   public LayoutListener layoutListener;
   /**
    * useNewPopup records which kind createPopup built, so showAt can detect a skin-mode switch.
    */
   public CloudPopup popupWindow = null;
   /**
    * Shared across draws; its alpha is changed for the candidate bar and set back to 255 before
    * the overlay.
    */
   public Paint paint = new TypefacePaint();
   public boolean useNewPopup;

   static {
      AppMethodBeat.i(151730);
      initJoinPoints();
      AppMethodBeat.o(151730);
   }

   public ImePopupView(View anchor, int height) {
      super(anchor.getContext());
      AppMethodBeat.i(151721);
      this.lastAnchor = anchor;
      this.lastHeight = height;
      // popupWindow is still null from its initializer, so each construction creates the popup;
      // nothing is shown until showAt or show.
      if(this.popupWindow == null) {
         this.createPopup();
      }

      AppMethodBeat.o(151721);
   }

   public static void updateOffsetFor(ImePopupView view, int height) {
      AppMethodBeat.i(151729);
      view.updateOffset(height);
      AppMethodBeat.o(151729);
   }

   public static void initJoinPoints() {
      AppMethodBeat.i(151731);
      JoinPointFactory factory = new JoinPointFactory("ThemeOrnView.java", ImePopupView.class);
      // Describes the showAtLocation call so TraceManager2 can record each show with its arguments.
      joinPoint = factory.createMethodId("method-call", factory.parseMethod("401", "showAtLocation", "com.baidu.input.ime.viewmanager.softpopwm.ISoftPopupWindow", "android.view.View:int:int:int", "arg0:arg1:arg2:arg3", "", "void"), 104);
      AppMethodBeat.o(151731);
   }

   public final void dismissPopup() {
      AppMethodBeat.i(151725);
      // Does nothing unless the popup exists and is showing; the layout listener is stopped before
      // the popup is dismissed.
      if(this.popupWindow != null && this.popupWindow.isShowing()) {
         this.popupWindow.update(0, 0);
         this.removeLayoutListener();
         this.popupWindow.dismiss();
      }

      AppMethodBeat.o(151725);
   }

   public final void createPopup() {
      AppMethodBeat.i(151722);
      this.useNewPopup = ImeGlobal.isInSkinMode();
      if(!this.useNewPopup) {
         this.popupWindow = new AnchoredPopup(ModuleManager.get(ImeHost.class).getLayoutSettings(), this);
      } else {
         FloatPopupWindow floatWindow = new FloatPopupWindow(this);
         floatWindow.setAnimationStyle(0);
         floatWindow.setTouchable(false);
         floatWindow.setInterceptTouch(false);
         this.popupWindow = new LegacyPopupWindow(floatWindow);
      }

      AppMethodBeat.o(151722);
   }

   public final void removeLayoutListener() {
      AppMethodBeat.i(151728);
      if(this.layoutListener != null) {
         this.layoutListener.setDismissed(true);
         ModuleManager.get(ImeHost.class).getLayoutSettings().getContainerView().getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
         this.layoutListener = null;
      }

      AppMethodBeat.o(151728);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      AppMethodBeat.i(151723);
      // Alpha is 255 when featureFlags[4] is set and 204 otherwise; in skin mode it is scaled by
      // getScreenTop()/255 in integer math, e.g. 204 * 128 / 255 = 102.
      if(ImeGlobal.featureFlags[4]) {
         this.paint.setAlpha(255);
      } else {
         this.paint.setAlpha(204);
      }

      if(ImeGlobal.isInSkinMode()) {
         this.paint.setAlpha(this.paint.getAlpha() * ScreenCapability.getScreenTop() / 255);
      }

      ImeGlobal.imeService.getCandViewWrapper().getCandBar().draw(canvas, this.paint);
      this.paint.setAlpha(255);
      if(ImeGlobal.imeService.getCandViewWrapper().getOverlay().isVisible()) {
         ImeGlobal.imeService.getCandViewWrapper().getOverlay().draw(canvas, 0, this.getHeight());
      }

      AppMethodBeat.o(151723);
   }

   public final void showAt(View anchor, int height) {
      try {
         AppMethodBeat.i(151724);
         this.lastAnchor = anchor;
         this.lastHeight = height;
         if(this.popupWindow != null) {
            // After a skin-mode change since createPopup, the wrong popup kind is in place, so it
            // is dismissed and rebuilt.
            if(this.useNewPopup != ImeGlobal.isInSkinMode()) {
               this.dismissPopup();
               this.createPopup();
            }

            // Only an anchor with a window token that is shown gets the popup; otherwise this call
            // just records anchor and height.
            if(anchor != null && anchor.getWindowToken() != null && anchor.isShown()) {
               int x = 0;
               // y is the negated height, e.g. height 120 gives -120; in split-screen mode x moves
               // by the left offset.
               int y = -height;
               if(SettingsManager.getInstance().isSplitScreenMode()) {
                  x = 0 + SettingsManager.getInstance().getLeftOffset();
               }

               // First show only: bind an input connection if none is bound, register the layout
               // listener, then trace and show; later calls go straight to the update.
               if(!this.popupWindow.isShowing()) {
                  // Connection type 0: the controller holds no editor connection yet.
                  if(ImeGlobal.imeService.inputHandler.candidateView.boundConnection == null) {
                     ImeGlobal.imeService.inputHandler.refreshInputConnection();
                  }

                  this.addLayoutListener();
                  CloudPopup popup = this.popupWindow;
                  JoinPoint invocation = JoinPointFactory.newInvoker(joinPoint, this, popup, new Object[]{anchor, Boxing.boxInt(0), Boxing.boxInt(x), Boxing.boxInt(y)});
                  TraceManager2.getInstance().onShowPopup(invocation);
                  popup.showAtLocation(anchor, 0, x, y);
               }

               // Runs on every accepted call, so a popup already showing is moved and resized to
               // the new height, then the view is redrawn.
               this.popupWindow.update(x, y, AppConfig3.minHeight, height);
               this.postInvalidate();
            }
         }

         AppMethodBeat.o(151724);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * The existing listener object is reused when present and is not registered a second time.
    */
   public final void addLayoutListener() {
      AppMethodBeat.i(151726);
      if(this.layoutListener == null) {
         this.layoutListener = new LayoutListener();
         ModuleManager.get(ImeHost.class).getLayoutSettings().getContainerView().getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
      }

      AppMethodBeat.o(151726);
   }

   public final void updateOffset(int height) {
      AppMethodBeat.i(151727);
      // Same placement as showAt, but only for a popup already showing; it never creates or shows
      // one.
      if(this.popupWindow != null && this.popupWindow.isShowing()) {
         int x = 0;
         if(SettingsManager.getInstance().isSplitScreenMode()) {
            x = 0 + SettingsManager.getInstance().getLeftOffset();
         }

         this.popupWindow.update(x, -height, AppConfig3.minHeight, height);
      }

      AppMethodBeat.o(151727);
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
      public boolean dismissed = false;

      public void setDismissed(boolean dismissed) {
         this.dismissed = dismissed;
      }

      @Override
      public void onGlobalLayout() {
         AppMethodBeat.i(131152);
         // Set by removeLayoutListener, after which callbacks do nothing.
         if(this.dismissed) {
            AppMethodBeat.o(131152);
         } else {
            if(ImeGlobal.imeService.isInputViewShown()) {
               // The popup moves only while the input view is shown, using the candidate bar's
               // freshly measured height.
               int height = ImeGlobal.imeService.getCandViewWrapper().getCandBar().measure(true);
               ImePopupView.updateOffsetFor(ImePopupView.this, height);
            }

            AppMethodBeat.o(131152);
         }
      }
   }

   /** The anchor and height of the last {@link #showAt} (at first those given to the constructor). */
   public View lastAnchor;
   public int lastHeight;

   /** Shows the popup again at the anchor and height it was last shown with. */
   public final void show() {
      showAt(this.lastAnchor, this.lastHeight);
   }
}
