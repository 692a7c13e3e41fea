/*
 * Shows an alpha video in an AlphaVideoViewWrapper as a VideoTarget. playVideo adds the view to
 * the given parent at the frame rect's size, starts playback from the path argument on a
 * thread-pool thread, and calls each AnimCallback when the video completes. The removeView call is
 * paired with a join point that is dispatched to TraceDispatcher before it runs. Bounds, rotation,
 * translation, mask colour and stop are forwarded to the wrapped view. The player library's ALog
 * output is sent to Logger5 under "ImeVideo".
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.anim.AlphaVideoViewWrapper;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ALog;
import com.tencent.qgame.animplayer.util.IALog;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class VapVideoViewTarget implements VideoTarget {
   /**
    * Signature of the removeView call, built once in the static initializer and used to create a
    * fresh join point on every playVideo.
    */
   public static JoinPoint.JoinPointSignature joinPointFactory = null;
   /**
    * May be null; onVideoComplete reads it through getListeners when the video ends.
    */
   public List<AnimCallback> listeners;
   public StateListener listener;
   /**
    * Only its getPaths() is used, to decide whether playVideo runs at all.
    */
   public final HevcImageOption playerParams;
   /**
    * Created once in the constructor and reused for every playback, so repeated playVideo calls
    * move the same view.
    */
   public final AlphaVideoViewWrapper videoView;

   static {
      AppMethodBeat.i(96160);
      initJoinPoints();
      AppMethodBeat.o(96160);
   }

   public VapVideoViewTarget(HevcImageOption imageSourceOption) {
      AppMethodBeat.i(96102);
      this.playerParams = imageSourceOption;
      this.videoView = new AlphaVideoViewWrapper(SettingsManager2.getContext());
      AppMethodBeat.o(96102);
   }

   public static void initJoinPoints() {
      AppMethodBeat.i(96165);
      JoinPointFactory joinPointFactory2 = new JoinPointFactory("VapVideoViewTarget.java", VapVideoViewTarget.class);
      // Describes the call ViewGroup.removeView(View view) returning void, which the join point
      // built in playVideo refers to.
      joinPointFactory = joinPointFactory2.createMethodId("method-call", joinPointFactory2.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 163);
      AppMethodBeat.o(96165);
   }

   @Override
   public void adjustBounds(int l, int t, int r, int b) {
      AppMethodBeat.i(96134);
      TargetViewHelper.adjustBounds(this.videoView, l, t, r, b);
      AppMethodBeat.o(96134);
   }

   @Override
   public long getDuration() {
      // Always 0, whatever video is loaded.
      return 0L;
   }

   @Override
   public boolean isRunning() {
      AppMethodBeat.i(96132);
      boolean zIsRunning = this.videoView.isRunning();
      AppMethodBeat.o(96132);
      return zIsRunning;
   }

   @Override
   public void playVideo(final ViewGroup parent, Rect frame, final String path, final int loopCount) {
      try {
         AppMethodBeat.i(96125);
         String[] paths = this.playerParams.getPaths();
         // Playback only starts when getPaths() returns at least one entry; the file played is
         // still the path argument, not one of these paths.
         if (paths != null && paths.length > 0) {
            setupLog();
            this.videoView.setAnimListener(new IAnimListener() {
               @Override // com.tencent.qgame.animplayer.inter.IAnimListener
               public boolean onVideoConfigReady(AnimConfig config) {
                  return true;
               }

               @Override // com.tencent.qgame.animplayer.inter.IAnimListener
               public void onVideoComplete() {
                  AppMethodBeat.i(55292);
                  Logger5.info("ImeVideo", "video complete");
                  // A null or empty listener list means completion is only logged.
                  if (VapVideoViewTarget.getListeners(VapVideoViewTarget.this) != null && VapVideoViewTarget.getListeners(VapVideoViewTarget.this).size() > 0) {
                     Iterator<AnimCallback> it = VapVideoViewTarget.getListeners(VapVideoViewTarget.this).iterator();
                     while (it.hasNext()) {
                        it.next().onComplete();
                     }
                  }
                  AppMethodBeat.o(55292);
               }

               @Override // com.tencent.qgame.animplayer.inter.IAnimListener
               public void onVideoRender(int frameIndex, AnimConfig config) {
               }

               @Override // com.tencent.qgame.animplayer.inter.IAnimListener
               public void onVideoStart() {
               }

               @Override // com.tencent.qgame.animplayer.inter.IAnimListener
               public void onFailed(int errorType, String errorMsg) {
               }

               @Override // com.tencent.qgame.animplayer.inter.IAnimListener
               public void onVideoDestroy() {
               }
            });
            this.videoView.setScaleType(ScaleType.CENTER_CROP);
            // The view is sized to the frame's width and height; the rect's position is not used
            // here.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(frame.width(), frame.height());
            AlphaVideoViewWrapper alphaVideoViewWrapper = this.videoView;
            // The join point is built and dispatched before the real removeView, so the tracer
            // sees the call first.
            JoinPoint joinPointNewInvoker = JoinPointFactory.newInvoker(joinPointFactory, this, parent, alphaVideoViewWrapper);
            TraceDispatcher.getInstance().dispatch(joinPointNewInvoker);
            // Removing the view first lets playVideo be called again with the same parent without
            // addView failing because the view already has a parent.
            parent.removeView(alphaVideoViewWrapper);
            parent.addView(this.videoView, layoutParams);
            // Playback starts on a pool thread; if the view has lost its parent by the time the
            // task runs, nothing is played.
            ThreadPools.getExecutor().execute(() -> {
               AppMethodBeat.i(96155);
               File file = new File(path);
               if (this.videoView.getParent() == null) {
                  AppMethodBeat.o(96155);
                  return;
               }
               this.videoView.setLoop(loopCount);
               this.videoView.startPlay(file);
               AppMethodBeat.o(96155);
            });
            StateListener stateListener = this.listener;
            if (stateListener != null) {
               // The state listener is notified once setup is done, before the background task has
               // started playback.
               stateListener.onPanelChanged(true, false, 1);
            }
         }
         AppMethodBeat.o(96125);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public void remove() {
      AppMethodBeat.i(96143);
      TargetViewHelper.removeFromParent(this.videoView);
      AppMethodBeat.o(96143);
   }

   @Override
   public void seekTo(int position) {
   }

   @Override
   public void setMaskColor(int maskColor) {
      AppMethodBeat.i(96147);
      this.videoView.setMaskColor(maskColor);
      AppMethodBeat.o(96147);
   }

   @Override
   public void setRotation(float degrees, float pivotX, float pivotY) {
      AppMethodBeat.i(96135);
      this.videoView.setRotation(degrees, pivotX, pivotY);
      AppMethodBeat.o(96135);
   }

   @Override
   public void setTranslation(float x, float y) {
      AppMethodBeat.i(96136);
      this.videoView.setTranslation(x, y);
      AppMethodBeat.o(96136);
   }

   @Override
   public void stopPlay() {
      AppMethodBeat.i(96129);
      this.videoView.stopPlay();
      AppMethodBeat.o(96129);
   }

   public void setListener(StateListener listener) {
      this.listener = listener;
   }

   public VapVideoViewTarget setListeners(List<AnimCallback> listeners) {
      this.listeners = listeners;
      return this;
   }

   /**
    * Runs on every playVideo that has paths: it turns off the library's debug flag and replaces
    * its logger each time.
    */
   public final void setupLog() {
      AppMethodBeat.i(96106);
      ALog.INSTANCE.setDebug(false);
      ALog.INSTANCE.setLog(new IALog() {
         @Override
         public void d(String str, String str2) {
            AppMethodBeat.i(26817);
            // The library tag and message are joined with "_____" under the fixed "ImeVideo" tag.
            Logger5.debug("ImeVideo", str + "_____" + str2);
            AppMethodBeat.o(26817);
         }

         @Override
         public void e(String str, String str2) {
            AppMethodBeat.i(26821);
            Logger5.error("ImeVideo", str + "_____" + str2);
            AppMethodBeat.o(26821);
         }

         @Override
         public void i(String str, String str2) {
            AppMethodBeat.i(26810);
            Logger5.info("ImeVideo", str + "_____" + str2);
            AppMethodBeat.o(26810);
         }

         @Override
         public void e(String str, String str2, Throwable th) {
            AppMethodBeat.i(26826);
            Logger5.error("ImeVideo", str + "_____" + str2 + "_____" + th);
            AppMethodBeat.o(26826);
         }
      });
      AppMethodBeat.o(96106);
   }

   /**
    * Static accessor the anonymous animation listener uses to read the listener list.
    */
   public static List getListeners(VapVideoViewTarget target) {
      return target.listeners;
   }

   // Rethrows a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
