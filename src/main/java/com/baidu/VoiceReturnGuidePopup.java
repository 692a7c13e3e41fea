/*
 * Shows a small voice guide popup that closes itself 3 seconds after its content is added, or at
 * once when the popup moves. onPrepare sums two dimension resources into popHeight, which also
 * gives the negative vertical offset. When hidden, it clears its views, cancels the pending
 * dismissal and stores the "tiny_voice_return_hint" preference as true. The static block prepares
 * an AspectJ join-point description, and onHidden reports it to TraceDispatcher just before
 * removeAllViews.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

public class VoiceReturnGuidePopup
  extends BaseVoicePopupView
{
  /**
   * Built once in the static block; onHidden uses it to describe the removeAllViews call it
   * reports.
   */
  public static JoinPoint.StaticPart tracePoint = null;
  public Runnable dismissTask;
  public int popHeight;
  
  static
  {
    AppMethodBeat.i(31921);
    initTrace();
    AppMethodBeat.o(31921);
  }
  
  public VoiceReturnGuidePopup()
  {
    AppMethodBeat.i(31856);
    this.dismissTask = new Runnable()
    {
      public void run()
      {
        AppMethodBeat.i(2928);
        // The popup closes only if the popup VoiceGlobal reports as current is of this class, so a
        // later, different popup is left open.
        if ((VoiceGlobal.getCurrentPopup() instanceof VoiceReturnGuidePopup)) {
          VoiceReturnGuidePopup.this.dismiss();
        }
        AppMethodBeat.o(2928);
      }
    };
    AppMethodBeat.o(31856);
  }
  
  public static void initTrace()
  {
    AppMethodBeat.i(31929);
    Factory factory = new Factory("TinyVoiceReturnGuideDelegate.java", VoiceReturnGuidePopup.class);
    tracePoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "com.baidu.input.ime.voicerecognize.popview.VoicePopupViewParent", "", "", "", "void"), 56);
    AppMethodBeat.o(31929);
  }
  
  public void addContentView(View view)
  {
    AppMethodBeat.i(31906);
    // Full parent width, height fitting the content, centered horizontally.
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
    layoutParams.addRule(14);
    this.popupView.addView(view, layoutParams);
    // The dismissal is posted on the popup view, and onHidden removes it again so a stale timer
    // cannot fire.
    this.popupView.postDelayed(this.dismissTask, 3000L);
    AppMethodBeat.o(31906);
  }
  
  public View createContentView()
  {
    AppMethodBeat.i(31884);
    View view = LayoutInflater.from(AppConfig3.getApplication()).inflate(com.baidu.input_vivo.R.layout.tiny_voice_return_guide, null);
    AppMethodBeat.o(31884);
    return view;
  }
  
  public boolean isActive()
  {
    return isShowing();
  }

  public int getPopupHeight()
  {
    return this.popHeight;
  }
  
  public int getVerticalOffset()
  {
    // Negates the popup height. For example, a 120 px body plus a 16 px arrow gives -136.
    return -this.popHeight;
  }
  
  public void onHidden()
  {
    AppMethodBeat.i(31878);
    super.onHidden();
    ViewGroup parent = this.popupView;
    // join point reported to the trace aspect before removeAllViews()
    JoinPoint joinPoint = Factory.makeJP(tracePoint, this, parent);
    // The join point is dispatched before the views are removed, so the tracer sees the call as it
    // is about to happen.
    TraceDispatcher.getInstance().dispatch(joinPoint);
    parent.removeAllViews();
    this.popupView.removeCallbacks(this.dismissTask);
    // Written on every hide, whether the popup timed out, moved or was closed another way.
    AppPrefs.legacyLog.putBoolean("tiny_voice_return_hint", true).apply();
    AppMethodBeat.o(31878);
  }
  
  public void onMove(int x, int y)
  {
    AppMethodBeat.i(31863);
    dismiss();
    AppMethodBeat.o(31863);
  }
  
  public void onPrepare()
  {
    AppMethodBeat.i(31895);
    Resources resources = AppConfig3.getApplication().getResources();
    // The height counts both the body and the arrow, so the offset clears both.
    this.popHeight = (resources.getDimensionPixelSize(com.baidu.input_vivo.R.dimen.tiny_voice_return_guide_pop_height) + resources.getDimensionPixelSize(com.baidu.input_vivo.R.dimen.tiny_voice_return_guide_arrow_height));
    AppMethodBeat.o(31895);
  }
}
